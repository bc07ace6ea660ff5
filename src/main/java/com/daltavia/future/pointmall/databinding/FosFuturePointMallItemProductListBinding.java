/*
 * Binds a product row layout whose root is itself the detail container, exposing an add icon, a
 * rounded product image and name, attribute and price text views. Both inflate overloads inflate
 * the layout and hand the root to bind. bind checks each child in a fixed order and builds the
 * holder only when all are found; otherwise it throws naming the first missing ID.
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
import com.daltavia.kit.component.view.RoundImageView;

public final class FosFuturePointMallItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root for this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as RoundImageView, so the view under iv_phone must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPhone;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private FosFuturePointMallItemProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ImageView ivAdd, @NonNull RoundImageView ivPhone,
      @NonNull TextView tvAttribute, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.ivAdd = ivAdd;
    this.ivPhone = ivPhone;
    this.tvAttribute = tvAttribute;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePointMallItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-built layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_point_mall_item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallItemProductListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks with id holding the failed ID; with consDetail taken from the root,
    // iv_add is the earliest ID that can be reported.
    missingId: {
      ConstraintLayout consDetail = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      RoundImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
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

      return new FosFuturePointMallItemProductListBinding((ConstraintLayout) rootView, consDetail,
          ivAdd, ivPhone, tvAttribute, tvMoney, tvName);
    }
    // Reached only via a break; turns the failed ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
