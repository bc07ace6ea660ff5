/*
 * Holds typed references to the root and ten child views of the fos_component_dialog_fosmetaverse
 * layout, which callers reach through final fields. A caller gets an instance either from inflate,
 * which builds the layout from resources and hands its root to bind, or by calling bind on a view
 * that already holds the layout. bind looks up the ten ids in a fixed order. It either passes
 * every result to the private constructor or throws at the first id it cannot find, so a returned
 * binding never has a null field.
 */
package com.daltavia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.R;

public final class FosComponentDialogFosmetaverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrDialog and the two Guideline fields are ConstraintLayout helpers. They are bound like any
   * other view and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrDialog;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout dialogAll;

  @NonNull
  public final FrameLayout flDialog;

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

  private FosComponentDialogFosmetaverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrDialog, @NonNull View bgView, @NonNull ConstraintLayout dialogAll,
      @NonNull FrameLayout flDialog, @NonNull Guideline glV007, @NonNull Guideline glV093,
      @NonNull ImageView ivDelete, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogSubmit) {
    this.rootView = rootView;
    this.barrDialog = barrDialog;
    this.bgView = bgView;
    this.dialogAll = dialogAll;
    this.flDialog = flDialog;
    this.glV007 = glV007;
    this.glV093 = glV093;
    this.ivDelete = ivDelete;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogSubmit = tvDialogSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosComponentDialogFosmetaverseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosComponentDialogFosmetaverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds layout params for that container. Attaching is
    // left false and done by hand below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fos_component_dialog_fosmetaverse, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosComponentDialogFosmetaverseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.barr_dialog;
      // Each lookup is a typed assignment. A view found under this id but of another class fails
      // with ClassCastException, not with a null.
      Barrier barrDialog = ViewBindings.findChildViewById(rootView, id);
      if (barrDialog == null) {
        break missingId;
      }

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
      FrameLayout flDialog = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new FosComponentDialogFosmetaverseBinding((ConstraintLayout) rootView, barrDialog,
          bgView, dialogAll, flDialog, glV007, glV093, ivDelete, tvDialogCancel, tvDialogMessage,
          tvDialogSubmit);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // tv_dialog_message is absent, the first eight lookups succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
