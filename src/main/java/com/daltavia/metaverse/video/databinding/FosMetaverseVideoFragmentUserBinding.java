/*
 * Binds the views of the user page layout, whose root is a LinearLayout, to typed final fields so
 * callers can reach them without looking each one up. Each inflate overload inflates the layout
 * and hands its root to bind. bind looks up every required child by id in a fixed order. The first
 * one it cannot find stops the search and raises an error that names that id, so any binding that
 * is returned has all twelve child fields set.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoFragmentUserBinding implements ViewBinding {
  /**
   * The layout's own root is kept private and reached only through getRoot, which fixes its type
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoNull;

  @NonNull
  public final ImageView fosMetaverseVideoIvVideoLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final RecyclerView rvUserVideo;

  @NonNull
  public final RecyclerView rvVideoLabel;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserLike;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserWorks;

  @NonNull
  public final TextView tvVideoUpload;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of these views is null.
   */
  private FosMetaverseVideoFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clVideoNull, @NonNull ImageView fosMetaverseVideoIvVideoLoading, @NonNull ImageView ivBack, @NonNull ImageView ivUserPhoto, @NonNull RecyclerView rvUpload, @NonNull RecyclerView rvUserVideo, @NonNull RecyclerView rvVideoLabel, @NonNull TextView tvUserId, @NonNull TextView tvUserLike, @NonNull TextView tvUserName, @NonNull TextView tvUserWorks, @NonNull TextView tvVideoUpload) {
    this.rootView = rootView;
    this.clVideoNull = clVideoNull;
    this.fosMetaverseVideoIvVideoLoading = fosMetaverseVideoIvVideoLoading;
    this.ivBack = ivBack;
    this.ivUserPhoto = ivUserPhoto;
    this.rvUpload = rvUpload;
    this.rvUserVideo = rvUserVideo;
    this.rvVideoLabel = rvVideoLabel;
    this.tvUserId = tvUserId;
    this.tvUserLike = tvUserLike;
    this.tvUserName = tvUserName;
    this.tvUserWorks = tvUserWorks;
    this.tvVideoUpload = tvVideoUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by hand with addView so that bind receives the layout's own root; if the inflater
    // attached it, it would return the parent instead.
    View root = inflater.inflate(R.layout.fos_metaverse_video_fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoFragmentUserBinding bind(@NonNull View rootView) {
    // id holds the id being searched, so after a break the error can name exactly the view that
    // was not found.
    int id;
    // The labelled block gives one exit for failure: each failed lookup breaks out to the error
    // below, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.cl_video_null;
      // findChildViewById searches the views below the root for the id and returns null when none
      // has it, which is the only failure checked here.
      ConstraintLayout clVideoNull = ViewBindings.findChildViewById(rootView, id);
      if (clVideoNull == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_video_iv_video_loading;
      ImageView fosMetaverseVideoIvVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseVideoIvVideoLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rv_upload;
      RecyclerView rvUpload = ViewBindings.findChildViewById(rootView, id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.rv_user_video;
      RecyclerView rvUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserVideo == null) {
        break missingId;
      }

      id = R.id.rv_video_label;
      RecyclerView rvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_like;
      TextView tvUserLike = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLike == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_works;
      TextView tvUserWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWorks == null) {
        break missingId;
      }

      id = R.id.tv_video_upload;
      TextView tvVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUpload == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; a root of another type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FosMetaverseVideoFragmentUserBinding((LinearLayout) rootView, clVideoNull, fosMetaverseVideoIvVideoLoading, ivBack, ivUserPhoto, rvUpload, rvUserVideo, rvVideoLabel, tvUserId, tvUserLike, tvUserName, tvUserWorks, tvVideoUpload);
    }
    // The numeric id is turned into its resource name in the package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because a required non-null field could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
