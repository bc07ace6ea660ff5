/*
 * Binds the views of the fos_future_fragment_short_video_item2 layout: four Guidelines, a Group, a
 * Space, an ImageView, two TextViews, a FrameLayout, a ShortVideoControlView, a ShortVideoView and
 * an included layout. inflate creates the tree and passes its root to bind. bind looks up all
 * thirteen children in a fixed order and builds the binding only when each one is present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The included
 * layout under empty_view is wrapped in its own FosResAppNoDataLayoutBinding before the lookups
 * continue.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.future.home.view.ShortVideoControlView;
import com.daltavia.future.home.view.ShortVideoView;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

public final class FosFutureFragmentShortVideoItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the view at R.id.empty_view, not the raw view.
   */
  @NonNull
  public final FosResAppNoDataLayoutBinding emptyView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH4;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final Group groupSpaceFeaturePersonal;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ShortVideoControlView shortControllerView;

  @NonNull
  public final ShortVideoView shortView;

  @NonNull
  public final Space spaceBottomFeaturePersonal;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final FrameLayout videoFrameContent;

  /**
   * Private; all fourteen arguments, root included, have passed their null checks by the time bind
   * calls this.
   */
  private FosFutureFragmentShortVideoItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FosResAppNoDataLayoutBinding emptyView, @NonNull Guideline glH03,
      @NonNull Guideline glH4, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull Group groupSpaceFeaturePersonal, @NonNull ImageView ivPause,
      @NonNull ShortVideoControlView shortControllerView, @NonNull ShortVideoView shortView,
      @NonNull Space spaceBottomFeaturePersonal, @NonNull TextView tvNum,
      @NonNull TextView tvStatus, @NonNull FrameLayout videoFrameContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.glH03 = glH03;
    this.glH4 = glH4;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.groupSpaceFeaturePersonal = groupSpaceFeaturePersonal;
    this.ivPause = ivPause;
    this.shortControllerView = shortControllerView;
    this.shortView = shortView;
    this.spaceBottomFeaturePersonal = spaceBottomFeaturePersonal;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.videoFrameContent = videoFrameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentShortVideoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no container supplies layout params; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentShortVideoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent is passed only so the inflater can build fitting layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fos_future_fragment_short_video_item2, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentShortVideoItem2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Fetched as a plain View; the nested binding deals with its concrete type.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null, and it runs
      // before any Guideline is looked up.
      FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_4;
      Guideline glH4 = ViewBindings.findChildViewById(rootView, id);
      if (glH4 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.group_space_feature_personal;
      Group groupSpaceFeaturePersonal = ViewBindings.findChildViewById(rootView, id);
      if (groupSpaceFeaturePersonal == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.shortControllerView;
      // findChildViewById is generic, so the cast to ShortVideoControlView happens at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // taking the null path.
      ShortVideoControlView shortControllerView = ViewBindings.findChildViewById(rootView, id);
      if (shortControllerView == null) {
        break missingId;
      }

      id = R.id.shortView;
      ShortVideoView shortView = ViewBindings.findChildViewById(rootView, id);
      if (shortView == null) {
        break missingId;
      }

      id = R.id.space_bottom_feature_personal;
      // The Space is required and null-checked the same way as the visible views.
      Space spaceBottomFeaturePersonal = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomFeaturePersonal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.videoFrameContent;
      FrameLayout videoFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContent == null) {
        break missingId;
      }

      // The order must match the constructor. The four Guidelines and the two TextViews share
      // types, so a swapped argument would still compile.
      return new FosFutureFragmentShortVideoItem2Binding((ConstraintLayout) rootView,
          binding_emptyView, glH03, glH4, glV5, glV95, groupSpaceFeaturePersonal, ivPause,
          shortControllerView, shortView, spaceBottomFeaturePersonal, tvNum, tvStatus,
          videoFrameContent);
    }
    // Example: if both shortView and tv_num are absent, the lookup breaks at shortView. Only
    // R.id.shortView's name appears in the message, and tv_num is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
