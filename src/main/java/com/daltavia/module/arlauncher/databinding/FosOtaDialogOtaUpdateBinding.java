/*
 * Binds the fos_ota_dialog_ota_update layout, a ConstraintLayout holding an image, a title, and
 * cancel and submit texts. Both inflate overloads create the tree, detached or attached to a
 * parent, and end in bind. bind resolves the four children in a fixed order and stops at the first
 * one absent, so callers get either every field non-null or an exception.
 */
package com.daltavia.module.arlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module.arlauncher.R;

public final class FosOtaDialogOtaUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOtaUpdate;

  @NonNull
  public final TextView tvOtaUpdateCancel;

  @NonNull
  public final TextView tvOtaUpdateSubmit;

  @NonNull
  public final TextView tvOtaUpdateTitle;

  private FosOtaDialogOtaUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOtaUpdate, @NonNull TextView tvOtaUpdateCancel,
      @NonNull TextView tvOtaUpdateSubmit, @NonNull TextView tvOtaUpdateTitle) {
    this.rootView = rootView;
    this.ivOtaUpdate = ivOtaUpdate;
    this.tvOtaUpdateCancel = tvOtaUpdateCancel;
    this.tvOtaUpdateSubmit = tvOtaUpdateSubmit;
    this.tvOtaUpdateTitle = tvOtaUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosOtaDialogOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls with no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosOtaDialogOtaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params, and
    // the attach below needs it non-null.
    View root = inflater.inflate(R.layout.fos_ota_dialog_ota_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static FosOtaDialogOtaUpdateBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // Each lookup writes its id first, so a break carries the id of the view that was missing.
      id = R.id.iv_ota_update;
      ImageView ivOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaUpdate == null) {
        break missingId;
      }

      id = R.id.tv_ota_update_cancel;
      TextView tvOtaUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_ota_update_submit;
      TextView tvOtaUpdateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaUpdateSubmit == null) {
        break missingId;
      }

      id = R.id.tv_ota_update_title;
      TextView tvOtaUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaUpdateTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new FosOtaDialogOtaUpdateBinding((ConstraintLayout) rootView, ivOtaUpdate, tvOtaUpdateCancel, tvOtaUpdateSubmit, tvOtaUpdateTitle);
    }
    // Example: if only the title text is absent, id still holds R.id.tv_ota_update_title and the
    // message ends with package:id/tv_ota_update_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
