/*
 * Gives typed access to the views of the fos_future_mall_fragment_shipping_address layout,
 * including both a list view and a separate no-data container. Callers get an instance from
 * inflate, which creates the tree and hands it to bind, or by calling bind directly on an existing
 * tree. bind finds eleven views by ID in a fixed order and throws, naming the first missing one. A
 * binding, once returned, has no null fields. Choosing whether to show the list or the empty state
 * is left to the caller, because this class changes no visibility.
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

public final class FosFutureMallFragmentShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found and held whether or not the list has data. This class never hides or shows it, so both
   * it and rvData are present in every binding.
   */
  @NonNull
  public final ConstraintLayout consNoData;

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
    // No parent is given, so the resource's root-level layout parameters are not applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentShippingAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value passed to bind. The parent,
    // if any, only provides layout parameters here.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_shipping_address, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start at cons_no_data and end at tv_title. Example: if only tv_sure_no_data were
   * missing, the first nine checks pass and id becomes R.id.tv_sure_no_data. The break then skips
   * the constructor, and the message names that ID.
   */
  @NonNull
  public static FosFutureMallFragmentShippingAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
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

      // Runs only when all eleven lookups succeeded. A top view that is not a ConstraintLayout
      // fails at this cast.
      return new FosFutureMallFragmentShippingAddressBinding((ConstraintLayout) rootView, consNoData,
          glH03, glV5, glV95, iv, ivBack, rvData, tvNoData, tvSure, tvSureNoData, tvTitle);
    }
    // getResourceName turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
