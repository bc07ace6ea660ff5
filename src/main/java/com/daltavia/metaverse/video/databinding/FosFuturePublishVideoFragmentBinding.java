/*
 * Binds the views of the fos_future_publish_video_fragment layout to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required id and
 * builds the binding only when all of them are found; otherwise it throws, naming the first id
 * that is missing.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

/**
 * Holds the root LinearLayout and eleven child views; instances come only from bind, because the
 * constructor is private.
 */
public final class FosFuturePublishVideoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvReleaseWorks;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final TextView tvVisible;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vClickType;

  private FosFuturePublishVideoFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etVideo, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivVisible, @NonNull TextView tvAll, @NonNull TextView tvDrafts, @NonNull TextView tvPrivate, @NonNull TextView tvReleaseWorks, @NonNull TextView tvVideoType, @NonNull TextView tvVisible, @NonNull View vClickType) {
    this.rootView = rootView;
    this.etVideo = etVideo;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivVisible = ivVisible;
    this.tvAll = tvAll;
    this.tvDrafts = tvDrafts;
    this.tvPrivate = tvPrivate;
    this.tvReleaseWorks = tvReleaseWorks;
    this.tvVideoType = tvVideoType;
    this.tvVisible = tvVisible;
    this.vClickType = vClickType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static FosFuturePublishVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePublishVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fos_future_publish_video_fragment, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePublishVideoFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name it.
    int id;
    // Any missing view breaks out of this labeled block to the throw; if every lookup succeeds,
    // the method returns inside the block.
    missingId: {
      // Lookups run in this fixed order: if both iv_back and tv_all are absent, the error names
      // iv_back.
      id = R.id.et_video;
      EditText etVideo = ViewBindings.findChildViewById(rootView, id);
      if (etVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_visible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_drafts;
      TextView tvDrafts = ViewBindings.findChildViewById(rootView, id);
      if (tvDrafts == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_release_works;
      TextView tvReleaseWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseWorks == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      TextView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      id = R.id.vClickType;
      View vClickType = ViewBindings.findChildViewById(rootView, id);
      if (vClickType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FosFuturePublishVideoFragmentBinding((LinearLayout) rootView, etVideo, ivBack, ivCover, ivVisible, tvAll, tvDrafts, tvPrivate, tvReleaseWorks, tvVideoType, tvVisible, vClickType);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/ followed
    // by the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
