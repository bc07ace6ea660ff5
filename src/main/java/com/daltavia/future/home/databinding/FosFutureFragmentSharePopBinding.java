/*
 * Binds the views of the fos_future_fragment_share_pop layout into one object of typed, non-null
 * references. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up each required child by id in a fixed order and builds the binding only when all thirteen are
 * found. Otherwise it throws with the name of the first id it could not find. All fields are final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.daltavia.future.home.databinding;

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

import com.daltavia.future.home.R;

public final class FosFutureFragmentSharePopBinding implements ViewBinding {
  /**
   * The layout root as cast in bind; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FosFutureFragmentSharePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivReport,
      @NonNull ImageView ivShare, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvDown, @NonNull TextView tvReport, @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDown = tvDown;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater takes no layout params from a container and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root gets layout params made for it, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fos_future_fragment_share_pop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentSharePopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Every break jumps past the return to the throw, with id still holding the id of the failed
    // lookup.
    missingId: {
      id = R.id.gl_h_03;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what sends control to the error path.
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters, because several share a type and a swap would still compile.
      return new FosFutureFragmentSharePopBinding((ConstraintLayout) rootView, glH03, glV5, glV95,
          ivDelete, ivDownload, ivReport, ivShare, tvCancel, tvDelete, tvDown, tvReport, tvShare,
          tvTitle);
    }
    // Example: if tv_cancel is absent, id holds R.id.tv_cancel and the message ends with its full
    // resource name in package:id/tv_cancel form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing required view shows up as a null-reference
    // error that carries the id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
