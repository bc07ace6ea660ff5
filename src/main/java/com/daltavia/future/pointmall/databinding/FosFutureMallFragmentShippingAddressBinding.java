/*
 * Binds the shipping-address layout, which holds both a list area and a no-data area, each
 * required to be present. inflate builds the view tree and hands it to bind, which looks up all
 * eleven children by ID in order and passes them with the root cast to ConstraintLayout to the
 * private constructor. The first child that cannot be found stops bind with a NullPointerException
 * naming that resource. bind only finds views and never changes their visibility, so the layout's
 * own defaults apply to both areas.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

public final class FosFutureMallFragmentShippingAddressBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and identical to the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required even when the list has data, because bind fails if cons_no_data is absent from the
   * layout.
   */
  @NonNull
  public final ConstraintLayout consNoData;

  /**
   * Guideline fields are invisible ConstraintLayout anchors that other children are positioned
   * against.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSureNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private FosFutureMallFragmentShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNoData, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvData, @NonNull TextView tvNoData, @NonNull TextView tvSure,
      @NonNull TextView tvSureNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consNoData = consNoData;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
    this.tvSure = tvSure;
    this.tvSureNoData = tvSureNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentShippingAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved and the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentShippingAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the attachToParent flag alone decides whether addView runs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_shipping_address, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentShippingAddressBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Lookups run in this order and the first null breaks out; e.g. if both rv_data and tv_title
    // are absent, the message names rv_data.
    missingId: {
      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
        break missingId;
      }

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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_sure_no_data;
      TextView tvSureNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvSureNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new FosFutureMallFragmentShippingAddressBinding((ConstraintLayout) rootView, consNoData,
          glH03, glV5, glV95, iv, ivBack, rvData, tvNoData, tvSure, tvSureNoData, tvTitle);
    }
    // Turns the failed numeric ID into its package:type/entry resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null ensures no caller gets a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
