/*
 * Wraps one inflated coupon-list item and keeps direct references to its root ConstraintLayout and
 * its child views, so callers can reach them without repeated id searches. Both inflate overloads
 * end in bind, which resolves each child by id in a fixed order. It either builds the holder or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * way to get an instance, and every field it fills is final.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemCouponListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUnit;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private FosFutureMallItemCouponListBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvMoney, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the item gets no layout params from any container.
   */
  @NonNull
  public static FosFutureMallItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item itself; with true it would return
    // the parent, which bind could not use as the item root.
    View root = inflater.inflate(R.layout.fos_future_mall_item_coupon_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs after the
      // cons_detail check, so a missing cons_detail is reported first.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new FosFutureMallItemCouponListBinding((ConstraintLayout) rootView, consDetail,
          itemSuggestListContent, tv1, tv2, tv3, tv4, tvMoney, tvUnit);
    }
    // id still holds the lookup that failed; for example, with cons_detail and tv_1 found but tv_2
    // absent, the message ends with tv_2's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
