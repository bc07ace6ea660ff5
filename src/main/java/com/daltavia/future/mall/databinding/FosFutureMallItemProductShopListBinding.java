/*
 * Gives typed access to a list-item layout with a CheckBox, an ImageView, six TextViews and two
 * nested ConstraintLayouts under a ConstraintLayout root. inflate creates the view tree from its
 * layout resource and always finishes in bind. bind resolves the ten children in a fixed order and
 * either constructs the binding with all of them or stops at the first one that is absent. The
 * binding keeps only final references, so the same views are returned for the life of the
 * instance.
 */
package com.daltavia.future.mall.databinding;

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

import com.daltavia.future.mall.R;

public final class FosFutureMallItemProductShopListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as itemSuggestListContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Not searched for in bind. It is the root cast to ConstraintLayout, so changing it changes the
   * whole row.
   */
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
  public static FosFutureMallItemProductShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. That way inflate returns the
    // layout's own root rather than the parent, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductShopListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Every lookup sets id before testing for null, so when break jumps out, the value left in id
    // is exactly the child that was not found.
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

      // The root cast sits between lookups. A missing check_select, cons_count or cons_detail is
      // therefore reported before a wrong root type would throw ClassCastException.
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

      return new FosFutureMallItemProductShopListBinding((ConstraintLayout) rootView, checkSelect,
          consCount, consDetail, itemSuggestListContent, ivPhone, tvAdd, tvAttribute, tvCountValue,
          tvMoney, tvName, tvReduce);
    }
    // For example, if every lookup succeeds up to tv_money and that one returns null, id equals
    // R.id.tv_money and the message ends with its package:id/tv_money name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
