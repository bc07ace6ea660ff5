/*
 * Binds the views of the fos_future_mall_item_product_order_list layout, including a nested
 * RecyclerView and a nested ConstraintLayout, to typed fields. inflate builds the tree and bind
 * looks up each child, so callers always get either a complete binding or an exception. Every
 * field is final and non-null once construction succeeds.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemProductOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  /**
   * Only the RecyclerView instance is bound here. Its adapter and layout manager are not set in
   * this class.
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

  /**
   * Reached only from bind, after all eight child lookups have returned non-null views.
   */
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
    // Delegates with a null parent and attachToParent false, so the result must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent's layout params apply
    // without adding the view twice. Attaching is done by addView only when requested, and a null
    // parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in declaration order and stop at the first null. For example, if only tv_pay and
    // tv_status are absent, the exception names tv_pay.
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // The root doubles as this field and is cast without a lookup. A root of another type raises
      // ClassCastException before any missing-view check.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.rv_data;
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
    // Runs only after a break, and id then holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
