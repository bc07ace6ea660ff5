/*
 * Binds a product row layout that, beyond image, name, attribute and price views, holds a
 * checkbox, a count container with add, reduce and count-value text views, a TextView under
 * slide_id and a SlideLayout. Callers get the row from either inflate overload, both of which pass
 * the inflated root to bind. bind performs twelve child lookups in a fixed order and reuses the
 * root itself as itemSuggestListContent. It either returns a holder with all thirteen public views
 * set or throws naming the first ID not found. Fields are final, so one binding serves one
 * inflated tree.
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
import com.daltavia.kit.component.view.SlideLayout;

public final class FosFuturePointMallItemProductCommonDeleteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Despite its name this is a TextView, found under the slide_id ID.
   */
  @NonNull
  public final TextView slideId;

  /**
   * Typed as SlideLayout, so the view found under slide_layout must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlideLayout slideLayout;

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

  private FosFuturePointMallItemProductCommonDeleteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkSelect, @NonNull ConstraintLayout consCount,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivPhone, @NonNull TextView slideId, @NonNull SlideLayout slideLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvAttribute, @NonNull TextView tvCountValue,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.consCount = consCount;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivPhone = ivPhone;
    this.slideId = slideId;
    this.slideLayout = slideLayout;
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
  public static FosFuturePointMallItemProductCommonDeleteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallItemProductCommonDeleteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the row's own root; attaching is then
    // done manually, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_point_mall_item_product_common_delete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallItemProductCommonDeleteListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id left at the failed ID; because check_select is tried
    // first and tv_reduce last, a row missing both reports check_select.
    missingId: {
      id = R.id.check_select;
      // findChildViewById returns null when no descendant of the root carries the ID, which is
      // what triggers the break.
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

      // No lookup and no break: the root is cast directly, so this can fail only if the root is
      // not a ConstraintLayout.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.slide_id;
      TextView slideId = ViewBindings.findChildViewById(rootView, id);
      if (slideId == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      SlideLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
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

      // The root is passed twice, once as rootView and once as itemSuggestListContent, so both
      // fields refer to one view.
      return new FosFuturePointMallItemProductCommonDeleteListBinding((ConstraintLayout) rootView,
          checkSelect, consCount, consDetail, itemSuggestListContent, ivPhone, slideId, slideLayout,
          tvAdd, tvAttribute, tvCountValue, tvMoney, tvName, tvReduce);
    }
    // Only reached after a break; resolves the failed numeric ID to its resource name so the
    // exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
