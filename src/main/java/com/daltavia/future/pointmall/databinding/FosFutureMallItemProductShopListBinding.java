/*
 * Binds the views of the fos_future_mall_item_product_shop_list layout to typed fields: a
 * CheckBox, two nested ConstraintLayouts, an ImageView and six TextViews. inflate builds the tree
 * and hands the root to bind. bind finds the ten children by id in field order and throws on the
 * first one missing. The private constructor stores the results in final fields, so a binding
 * always holds a complete set of views from one tree.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemProductShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under check_select and must be a CheckBox instance, or the implicit cast in bind fails.
   */
  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReduce;

  /**
   * Twelve arguments, the root plus eleven views, all gathered by bind before this is called.
   */
  private FosFutureMallItemProductShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkSelect, @NonNull ConstraintLayout consCount,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivPhone, @NonNull TextView tvAdd, @NonNull TextView tvAttribute,
      @NonNull TextView tvCountValue, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.consCount = consCount;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivPhone = ivPhone;
    this.tvAdd = tvAdd;
    this.tvAttribute = tvAttribute;
    this.tvCountValue = tvCountValue;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductShopListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductShopListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params only. When attachToParent is
    // true, addView performs the attach and needs parent non-null.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductShopListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The ten lookups stop at the first null. For example, if check_select is present but
    // cons_count and tv_name are absent, the exception names cons_count.
    missingId: {
      id = R.id.check_select;
      CheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.cons_count;
      ConstraintLayout consCount = ViewBindings.findChildViewById(rootView, id);
      if (consCount == null) {
        break missingId;
      }

      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // Set from the root without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have succeeded.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast again since bind receives a
      // plain View.
      return new FosFutureMallItemProductShopListBinding((ConstraintLayout) rootView, checkSelect,
          consCount, consDetail, itemSuggestListContent, ivPhone, tvAdd, tvAttribute, tvCountValue,
          tvMoney, tvName, tvReduce);
    }
    // id holds the last id assigned, which after a break is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
