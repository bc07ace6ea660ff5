/*
 * Binds the logout popup layout (R.layout.fos_future_logout_pop) to six required child views. The
 * inflate overloads create the tree and hand the root to bind. bind finds each child by ID, in
 * field order, and returns a binding with every field set, or it throws a NullPointerException
 * naming the first ID it could not find. Unlike FosFutureLocalItemBinding, consDetail here is a
 * child found by ID, not the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class FosFutureLogoutPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout distinct from rootView, so the popup's root and this inner container
   * can be styled or measured separately.
   */
  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as TextView despite its prefix, so the view with ID iv_zan must be a TextView or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivZan;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvText;

  /**
   * Stores the six children and the root, and performs no validation of its own.
   */
  private FosFutureLogoutPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ImageView ivClose, @NonNull TextView ivZan,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.ivClose = ivClose;
    this.ivZan = ivZan;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureLogoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_* attributes, since no LayoutParams can
    // be generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureLogoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the popup root, and attaching is handled just
    // after.
    View root = inflater.inflate(R.layout.fos_future_logout_pop, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureLogoutPopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Unlike the local item's consDetail, this ID is searched among the root's descendants. If
      // the root itself carried cons_detail, this lookup would not find it.
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      TextView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all six lookups succeed, and the cast
      // throws ClassCastException for any other root type.
      return new FosFutureLogoutPopBinding((ConstraintLayout) rootView, consDetail, ivClose, ivZan,
          tvCancel, tvSave, tvText);
    }
    // The resource name makes the message identify the layout ID, for example one ending in
    // iv_close if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
