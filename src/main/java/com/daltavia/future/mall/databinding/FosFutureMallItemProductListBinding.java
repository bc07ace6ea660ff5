/*
 * Binds a product row whose root ConstraintLayout directly holds an add image, a rounded product
 * image and three text views. Unlike the other product rows, the root itself serves as the detail
 * container, with no nested lookup for it. inflate ends in bind, which resolves the children by id
 * in a fixed order and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;
import com.daltavia.kit.component.view.RoundImageView;

public final class FosFutureMallItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: in this layout the detail container is the root, not a child.
   */
  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A RoundImageView from the shared kit, not a plain ImageView. Code that needs its extra API can
   * use the field without a cast.
   */
  @NonNull
  public final RoundImageView ivPhone;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private FosFutureMallItemProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ImageView ivAdd,
      @NonNull RoundImageView ivPhone, @NonNull TextView tvAttribute, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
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
  public static FosFutureMallItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root passed to bind. parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductListBinding bind(@NonNull View rootView) {
    // Exits the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast and used as consDetail, so the first real lookup, and the first possible
      // failure, is iv_add.
      ConstraintLayout consDetail = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      // findChildViewById returns the type the caller asks for. If the iv_phone view is not a
      // RoundImageView, the assignment throws ClassCastException instead of the missing-view
      // error.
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

      return new FosFutureMallItemProductListBinding((ConstraintLayout) rootView, consDetail, ivAdd,
          ivPhone, tvAttribute, tvMoney, tvName);
    }
    // For example, if iv_add and iv_phone exist but tv_attribute does not, the message names
    // tv_attribute, and tv_money and tv_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
