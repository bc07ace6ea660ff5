/*
 * Binds one inflated list item, keeping references to the root ConstraintLayout, an inner
 * cons_detail container, two ImageViews and five TextViews. inflate builds the view from the item
 * layout, and bind then looks up eight children by id in the same order as the fields. It stops at
 * the first absent child and throws with that child's resource name. Only a fully resolved set of
 * views reaches the private constructor, so every public field is set and final once the object
 * exists.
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

public final class FosFutureMallItemProductClassifyListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Points at the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyOrigin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStroge;

  /**
   * Private: bind is the only caller, and it passes the root twice, once as rootView and once as
   * itemSuggestListContent.
   */
  private FosFutureMallItemProductClassifyListBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivAdd, @NonNull ImageView ivPhone, @NonNull TextView tvGuarantee,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyOrigin, @NonNull TextView tvName,
      @NonNull TextView tvStroge) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivAdd = ivAdd;
    this.ivPhone = ivPhone;
    this.tvGuarantee = tvGuarantee;
    this.tvMoney = tvMoney;
    this.tvMoneyOrigin = tvMoneyOrigin;
    this.tvName = tvName;
    this.tvStroge = tvStroge;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductClassifyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductClassifyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it returns the item rather than the parent; the parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_classify_list, parent, false);
    // parent must not be null here, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductClassifyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed check skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // The cast happens after the cons_detail lookup, so a root that is not a ConstraintLayout,
      // with cons_detail present, throws ClassCastException here.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_guarantee;
      TextView tvGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_origin;
      TextView tvMoneyOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyOrigin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stroge;
      TextView tvStroge = ViewBindings.findChildViewById(rootView, id);
      if (tvStroge == null) {
        break missingId;
      }

      return new FosFutureMallItemProductClassifyListBinding((ConstraintLayout) rootView, consDetail,
          itemSuggestListContent, ivAdd, ivPhone, tvGuarantee, tvMoney, tvMoneyOrigin, tvName,
          tvStroge);
    }
    // For example, if all views up to tv_name exist but tv_stroge does not, id equals tv_stroge's
    // id and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
