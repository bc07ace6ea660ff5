/*
 * Binds a layout whose ConstraintLayout root holds a nested ConstraintLayout, two Guidelines and
 * three TextViews, and exposes each as a final field. inflate builds the views from the layout
 * resource and always hands the root to bind. bind checks the six children in order and throws for
 * the first one that is absent.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallPopDeleteOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Guidelines are looked up and stored like any other child, so bind fails if either guideline id
   * is removed from the layout.
   */
  @NonNull
  public final Guideline glV007;

  @NonNull
  public final Guideline glV093;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvText;

  private FosFutureMallPopDeleteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull Guideline glV007, @NonNull Guideline glV093,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.glV007 = glV007;
    this.glV093 = glV093;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallPopDeleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters. Whoever shows it must
    // supply them, or accept the container's defaults when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallPopDeleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_pop_delete_order, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException
      // after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallPopDeleteOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // The root is not looked up. It is cast to ConstraintLayout only in the constructor call,
    // after all six lookups succeed.
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallPopDeleteOrderBinding((ConstraintLayout) rootView, consDetail, glV007,
          glV093, tvCancel, tvSure, tvText);
    }
    // Reached only through break, with id set to the failed lookup. For example, a missing tv_sure
    // leaves R.id.tv_sure, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
