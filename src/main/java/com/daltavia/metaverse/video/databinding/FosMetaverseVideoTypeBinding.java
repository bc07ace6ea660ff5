/*
 * Binds the fos_metaverse_video_type layout to one immutable holder under a ConstraintLayout root,
 * including an EasyPickerView, two TextViews, a FrameLayout and a plain View. The inflate
 * overloads create the root from the layout and pass it to bind. bind resolves all six children by
 * id in order. It builds the holder only once every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class FosMetaverseVideoTypeBinding implements ViewBinding {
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

  private FosMetaverseVideoTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static FosMetaverseVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, so a true
    // flag requires a non-null parent or addView is reached on null.
    View root = inflater.inflate(R.layout.fos_metaverse_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoTypeBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so on a break id names exactly the child that was
    // missing; with cl_1 and easy_popup_window_report present but fl_popup_dismiss absent, the
    // message carries the resource name of fl_popup_dismiss and the remaining three children are
    // never examined.
    missingId: {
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

      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new FosMetaverseVideoTypeBinding((ConstraintLayout) rootView, cl1, easyPopupWindowReport,
          flPopupDismiss, tvCancel, tvConfirm, view1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
