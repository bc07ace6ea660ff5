/*
 * Holds typed references to the views of the fos_future_page_video layout, so callers reach them
 * without repeated lookups. Callers can inflate the layout through either inflate overload, both
 * of which end in bind, or they can pass an already inflated root to bind directly. bind resolves
 * each required child by id in a fixed order. It then either builds the holder or throws an
 * exception naming the first id it could not find. The root must be a ConstraintLayout, and the
 * empty-state section is exposed as its own nested binding rather than as a plain view.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.future.home.view.ShortVideoControlView;
import com.daltavia.future.home.view.ShortVideoView;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

public final class FosFuturePageVideoBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding that wraps the view with id empty_view, so that view's own children are reached
   * through this object rather than through fields here.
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
  public final PlayerView playView;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private FosFuturePageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FosResAppNoDataLayoutBinding emptyView, @NonNull Guideline glH03,
      @NonNull Guideline glH4, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull Group groupSpaceFeaturePersonal, @NonNull ImageView ivPause,
      @NonNull PlayerView playView, @NonNull ShortVideoControlView shortControllerView,
      @NonNull ShortVideoView shortView, @NonNull Space spaceBottomFeaturePersonal,
      @NonNull TextView tvNum, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.glH03 = glH03;
    this.glH4 = glH4;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.groupSpaceFeaturePersonal = groupSpaceFeaturePersonal;
    this.ivPause = ivPause;
    this.playView = playView;
    this.shortControllerView = shortControllerView;
    this.shortView = shortView;
    this.spaceBottomFeaturePersonal = spaceBottomFeaturePersonal;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout root; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fos_future_page_video, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated roots and roots supplied by callers go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static FosFuturePageVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step assigns id before it searches, so when a view is absent the break leaves id
    // holding exactly that view's id.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view found above is wrapped by its own binding's bind before the remaining
      // twelve lookups run.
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

      id = R.id.playView;
      PlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.shortControllerView;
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

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FosFuturePageVideoBinding((ConstraintLayout) rootView, binding_emptyView, glH03,
          glH4, glV5, glV95, groupSpaceFeaturePersonal, ivPause, playView, shortControllerView,
          shortView, spaceBottomFeaturePersonal, tvNum, tvStatus);
    }
    // Turns the numeric id into its full resource name. For example, a missing tv_status gives a
    // message ending in the package name followed by :id/tv_status, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
