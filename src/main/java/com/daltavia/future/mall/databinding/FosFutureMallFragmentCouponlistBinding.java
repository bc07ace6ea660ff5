/*
 * Binds the views of one layout to typed public fields, and offers two ways in: inflate the layout
 * resource and then bind it, or bind a root view the caller already has. bind checks each required
 * child by ID in a fixed order. If one is absent it throws an exception naming that ID, and
 * otherwise it builds the instance with all fields non-null.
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
 * Instances come only from bind, so holding one means every field below was found in the tree.
 */
public final class FosFutureMallFragmentCouponlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has succeeded, which keeps null out of the fields.
   */
  private FosFutureMallFragmentCouponlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvData, @NonNull TextView tv3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tv3 = tv3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentCouponlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FosFutureMallFragmentCouponlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params; the explicit
    // addView below does the attaching, and bind is always given the inflated root.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_couponlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentCouponlistBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check leaves this block with id still set to the failed lookup's ID;
    // the return inside is reached only when all lookups succeed.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the bound root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new FosFutureMallFragmentCouponlistBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, ivBack, rvData, tv3, tvTitle);
    }
    // Resolves the failed numeric ID to its resource name for the exception message; for example a
    // missing tv_3 lookup yields a message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
