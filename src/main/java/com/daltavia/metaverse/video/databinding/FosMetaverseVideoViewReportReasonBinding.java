/*
 * Wraps the layout fos_metaverse_video_view_report_reason and gives typed access to its six
 * id-bound children, among them an EasyPickerView and two TextViews. The inflate overloads inflate
 * the layout, attach it to parent themselves only when asked, and pass the root to bind. Callers
 * that already hold an inflated view can call bind directly. bind resolves each child in field
 * order and returns a binding only when all six are found, so every public field of a returned
 * instance is non-null.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;
import com.daltavia.metaverse.video.view.EasyPickerView;

public final class FosMetaverseVideoViewReportReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final EasyPickerView easyPopupWindowReport;

  @NonNull
  public final FrameLayout flPopupDismiss;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view1;

  private FosMetaverseVideoViewReportReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull EasyPickerView easyPopupWindowReport,
      @NonNull FrameLayout flPopupDismiss, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.easyPopupWindowReport = easyPopupWindowReport;
    this.flPopupDismiss = flPopupDismiss;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewReportReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView call
    // below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewReportReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before its check, so the thrown message names the first absent
      // view. For example, if cl_1 and easy_popup_window_report are present but fl_popup_dismiss
      // is missing, the message names fl_popup_dismiss and the last three ids are never looked up.
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.easy_popup_window_report;
      EasyPickerView easyPopupWindowReport = ViewBindings.findChildViewById(rootView, id);
      if (easyPopupWindowReport == null) {
        break missingId;
      }

      id = R.id.fl_popup_dismiss;
      FrameLayout flPopupDismiss = ViewBindings.findChildViewById(rootView, id);
      if (flPopupDismiss == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all children were found.
      return new FosMetaverseVideoViewReportReasonBinding((ConstraintLayout) rootView, cl1,
          easyPopupWindowReport, flPopupDismiss, tvCancel, tvConfirm, view1);
    }
    // The resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
