/*
 * Binds the fos_future_mall_item_banner layout to an object with direct fields for its child
 * views, plus a second reference to the root itself. Both inflate overloads inflate that layout
 * and call bind, which looks up each required id in order. It either builds the instance or throws
 * naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerNewArrival;

  @NonNull
  public final ConstraintLayout cons3;

  /**
   * Refers to the same object as rootView, so itemSelectType and getRoot() return one reference.
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReason;

  private FosFutureMallItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerNewArrival, @NonNull ConstraintLayout cons3,
      @NonNull ConstraintLayout itemSelectType, @NonNull TextView tvModel, @NonNull TextView tvMoney,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.bannerNewArrival = bannerNewArrival;
    this.cons3 = cons3;
    this.itemSelectType = itemSelectType;
    this.tvModel = tvModel;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; a given parent only supplies layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.fos_future_mall_item_banner, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_new_arrival;
      ImageView bannerNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (bannerNewArrival == null) {
        break missingId;
      }

      id = R.id.cons_3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      // The root view itself is the item_select_type layout.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout for both the root and itemSelectType arguments, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new FosFutureMallItemBannerBinding((ConstraintLayout) rootView, bannerNewArrival, cons3,
          itemSelectType, tvModel, tvMoney, tvReason);
    }
    // Example: if banner_new_arrival is missing, id still holds R.id.banner_new_arrival, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
