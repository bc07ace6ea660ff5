/*
 * Holds references to a list-item layout with a nested ConstraintLayout, two ImageViews, a
 * CheckBox and four TextViews under a ConstraintLayout root. inflate creates the view tree and
 * delegates to bind. bind looks up each of the eight children by id, in field order, and builds
 * the binding only when all of them are present. No field here is the root itself, so getRoot is
 * the only way to reach it.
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

public final class FosFutureMallItemShippingAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ImageView ivDelele;

  @NonNull
  public final ImageView ivEdit;

  /**
   * A CheckBox despite its name. bind types the lookup as CheckBox, so a view of another class
   * under iv_select fails with ClassCastException there.
   */
  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  private FosFutureMallItemShippingAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ImageView ivDelele, @NonNull ImageView ivEdit,
      @NonNull CheckBox ivSelect, @NonNull TextView tvAddress, @NonNull TextView tvDefault,
      @NonNull TextView tvName, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.ivDelele = ivDelele;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemShippingAddressListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and leaves it detached; the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemShippingAddressListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only lets the inflater build matching layout parameters. Attaching is
    // done by addView below, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.fos_future_mall_item_shipping_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemShippingAddressListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Every reference other than the root comes from a lookup, so the cast to ConstraintLayout
    // happens only when the binding is constructed.
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      id = R.id.iv_delele;
      ImageView ivDelele = ViewBindings.findChildViewById(rootView, id);
      if (ivDelele == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      return new FosFutureMallItemShippingAddressListBinding((ConstraintLayout) rootView, consDetail,
          ivDelele, ivEdit, ivSelect, tvAddress, tvDefault, tvName, tvTel);
    }
    // For example, a layout lacking tv_tel passes seven lookups, leaves id at R.id.tv_tel, and
    // throws with that resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
