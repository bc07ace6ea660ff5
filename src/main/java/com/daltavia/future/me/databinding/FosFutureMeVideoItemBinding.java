/*
 * Inflates the fos_future_me_video_item layout and collects fifteen required child views into
 * public final fields. These are one container, three guidelines, two image views, a
 * CircleWithProgressView, seven text views and a CustomProgressBar. Both inflate overloads end in
 * bind, which checks each id in field order and stops at the first one that is absent. That id
 * becomes the resource name in a NullPointerException. The constructor runs only with all fifteen
 * present, and the root must be a ConstraintLayout, since bind casts it.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.CustomProgressBar;
import com.daltavia.future.me.R;
import com.daltavia.future.me.fragment.me.video.CircleWithProgressView;

public final class FosFutureMeVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consWait;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final CircleWithProgressView progressCircular;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOss;

  @NonNull
  public final TextView tvWaitStatus;

  @NonNull
  public final TextView tvWaitTitle;

  @NonNull
  public final CustomProgressBar uploadProgressBar;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private FosFutureMeVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consWait, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView iv, @NonNull ImageView ivPause,
      @NonNull CircleWithProgressView progressCircular, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDraft, @NonNull TextView tvFail, @NonNull TextView tvNum,
      @NonNull TextView tvOss, @NonNull TextView tvWaitStatus, @NonNull TextView tvWaitTitle,
      @NonNull CustomProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.consWait = consWait;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivPause = ivPause;
    this.progressCircular = progressCircular;
    this.tvCreateTime = tvCreateTime;
    this.tvDraft = tvDraft;
    this.tvFail = tvFail;
    this.tvNum = tvNum;
    this.tvOss = tvOss;
    this.tvWaitStatus = tvWaitStatus;
    this.tvWaitTitle = tvWaitTitle;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes from XML are not
    // applied. Prefer the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: inflating with attach true would return the parent, not this
    // layout's root.
    View root = inflater.inflate(R.layout.fos_future_me_video_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMeVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each failed lookup breaks out of this block with id set, so execution skips the constructor
    // and reaches the error path.
    missingId: {
      id = R.id.cons_wait;
      ConstraintLayout consWait = ViewBindings.findChildViewById(rootView, id);
      if (consWait == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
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

      // If this view is missing, none of the later lookups run. The error names only the first
      // absent view, even when several are absent.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // The assignment is typed, so a view with this id that is not a CircleWithProgressView
      // throws a ClassCastException instead of the missing-view error.
      CircleWithProgressView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_oss;
      TextView tvOss = ViewBindings.findChildViewById(rootView, id);
      if (tvOss == null) {
        break missingId;
      }

      id = R.id.tv_wait_status;
      TextView tvWaitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitStatus == null) {
        break missingId;
      }

      id = R.id.tv_wait_title;
      TextView tvWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTitle == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      // This is the last lookup. Passing this check means all fifteen views were found and the
      // return below runs.
      CustomProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // Throws a ClassCastException when rootView is not a ConstraintLayout, after all child
      // lookups have passed.
      return new FosFutureMeVideoItemBinding((ConstraintLayout) rootView, consWait, glH03, glV5,
          glV95, iv, ivPause, progressCircular, tvCreateTime, tvDraft, tvFail, tvNum, tvOss,
          tvWaitStatus, tvWaitTitle, uploadProgressBar);
    }
    // Example: if everything up to tv_create_time is found but tv_draft is missing, id is
    // R.id.tv_draft, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
