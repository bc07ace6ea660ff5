/*
 * Wraps the fos_future_mall_fragment_new_arrival_list layout in one object whose fields hold its
 * list, empty-state views, guidelines and text views. Control always ends in bind, whether it is
 * reached through inflate or called on a tree that already exists. bind resolves each required id
 * and constructs the object only if all of them are present. The object stores only final view
 * references and performs no updates of its own.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

/**
 * An instance is tied to a single inflated tree; bind a new instance for each new tree instead of
 * reusing an old one.
 */
public final class FosFutureMallFragmentNewArrivalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final ImageView floating;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH9;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final RecyclerView rvArrival;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTextNull;

  /**
   * Reached only through bind, which passes non-null views in the same order as the fields are
   * declared.
   */
  private FosFutureMallFragmentNewArrivalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNoData, @NonNull ImageView floating, @NonNull Guideline glH03,
      @NonNull Guideline glH9, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivNull, @NonNull RecyclerView rvArrival, @NonNull TextView tvNum,
      @NonNull TextView tvTextNull) {
    this.rootView = rootView;
    this.consNoData = consNoData;
    this.floating = floating;
    this.glH03 = glH03;
    this.glH9 = glH9;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivNull = ivNull;
    this.rvArrival = rvArrival;
    this.tvNum = tvNum;
    this.tvTextNull = tvTextNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentNewArrivalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentNewArrivalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater here, so attachment happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_new_arrival_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentNewArrivalListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each lookup is also a type check: assigning the generic result to a typed local throws
    // ClassCastException if the view found has a different class. The first null lookup exits this
    // block, with id still naming that view.
    missingId: {
      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
        break missingId;
      }

      id = R.id.floating;
      ImageView floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      // The resource id gl_h_9 maps to the field glH9; the underscores are dropped when names
      // become fields.
      id = R.id.gl_h_9;
      Guideline glH9 = ViewBindings.findChildViewById(rootView, id);
      if (glH9 == null) {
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

      id = R.id.iv_null;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.rv_arrival;
      RecyclerView rvArrival = ViewBindings.findChildViewById(rootView, id);
      if (rvArrival == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_text_null;
      TextView tvTextNull = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNull == null) {
        break missingId;
      }

      // The casted root is kept as rootView; the other ten arguments must match the constructor's
      // parameter order.
      return new FosFutureMallFragmentNewArrivalListBinding((ConstraintLayout) rootView, consNoData,
          floating, glH03, glH9, glV5, glV95, ivNull, rvArrival, tvNum, tvTextNull);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
