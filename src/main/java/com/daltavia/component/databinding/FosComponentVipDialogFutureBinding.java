/*
 * Collects the root and ten child views of the fos_component_vip_dialog_future layout into one
 * immutable object. inflate builds the layout, optionally attaches it to a parent, and passes the
 * layout's root to bind, which can also be applied to an existing view. bind checks the ten ids in
 * sequence and exits the labeled block at the first lookup that returns null. It then throws with
 * that id's resource name, so a binding is only ever constructed with all views present.
 */
package com.daltavia.component.databinding;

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

import com.daltavia.component.R;

public final class FosComponentVipDialogFutureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout dialogAll;

  /**
   * flDialog is typed ConstraintLayout here. The layout must declare fl_dialog as a
   * ConstraintLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flDialog;

  @NonNull
  public final Guideline glV007;

  @NonNull
  public final Guideline glV093;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogSubmit;

  /**
   * tvTitle is an ImageView, not a TextView. Code using it gets image methods, and the view under
   * tv_title in the layout must be an ImageView.
   */
  @NonNull
  public final ImageView tvTitle;

  private FosComponentVipDialogFutureBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ConstraintLayout dialogAll,
      @NonNull ConstraintLayout flDialog, @NonNull Guideline glV007, @NonNull Guideline glV093,
      @NonNull ImageView ivDelete, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogSubmit,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dialogAll = dialogAll;
    this.flDialog = flDialog;
    this.glV007 = glV007;
    this.glV093 = glV093;
    this.ivDelete = ivDelete;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogSubmit = tvDialogSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosComponentVipDialogFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root's layout attributes are not resolved against a
    // container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosComponentVipDialogFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // still returning the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.fos_component_vip_dialog_future, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosComponentVipDialogFutureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.dialog_all;
      ConstraintLayout dialogAll = ViewBindings.findChildViewById(rootView, id);
      if (dialogAll == null) {
        break missingId;
      }

      id = R.id.fl_dialog;
      ConstraintLayout flDialog = ViewBindings.findChildViewById(rootView, id);
      if (flDialog == null) {
        break missingId;
      }

      id = R.id.gl_v_007;
      Guideline glV007 = ViewBindings.findChildViewById(rootView, id);
      if (glV007 == null) {
        break missingId;
      }

      id = R.id.gl_v_093;
      Guideline glV093 = ViewBindings.findChildViewById(rootView, id);
      if (glV093 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_submit;
      TextView tvDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubmit == null) {
        break missingId;
      }

      // tv_title is the last id checked, so it is reported only after the nine lookups before it
      // have all succeeded.
      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new FosComponentVipDialogFutureBinding((ConstraintLayout) rootView, bgView, dialogAll,
          flDialog, glV007, glV093, ivDelete, tvDialogCancel, tvDialogMessage, tvDialogSubmit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
