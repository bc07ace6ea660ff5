/*
 * Binds an order row layout: a root ConstraintLayout containing a nested detail container, a
 * RecyclerView and six text views. inflate creates the view detached, adds it to parent only when
 * asked, and calls bind. bind resolves eight children by id in a fixed order and throws on the
 * first one that is missing. The holder only exposes the views; it sets up no adapter or layout
 * manager for the RecyclerView.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallItemProductOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  /**
   * A list nested inside this row. Any adapter and layout manager it needs have to be attached by
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeOrder;

  private FosFutureMallItemProductOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull RecyclerView rvData, @NonNull TextView tvCount, @NonNull TextView tvMoney,
      @NonNull TextView tvOrder, @NonNull TextView tvPay, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeOrder) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.rvData = rvData;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
    this.tvTimeOrder = tvTimeOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductOrderListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root for bind. Passing parent only
    // yields matching layout params.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductOrderListBinding bind(@NonNull View rootView) {
    // Exits the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cons_detail, rv_data, tv_count, tv_money, tv_order, tv_pay, tv_status,
      // tv_time_order. Only the first absent id is ever reported.
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // The root cast runs after cons_detail is found, so a wrong root type shows up as
      // ClassCastException only when cons_detail exists.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.rv_data;
      // The result is typed by the target variable. An rv_data view that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView tvTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrder == null) {
        break missingId;
      }

      return new FosFutureMallItemProductOrderListBinding((ConstraintLayout) rootView, consDetail,
          itemSuggestListContent, rvData, tvCount, tvMoney, tvOrder, tvPay, tvStatus, tvTimeOrder);
    }
    // For example, if the first seven children are found and tv_time_order is not, id equals
    // R.id.tv_time_order and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
