/*
 * Binds the sixteen required children of one inflated layout to final fields so callers can update
 * them directly: three Guidelines, two image views, a RecyclerView and ten text views. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up every
 * child by id and constructs the binding only when all sixteen are present. At the first null it
 * stops and throws an exception naming that id. getRoot exposes the top ConstraintLayout so the
 * whole tree can be attached.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallFragmentAddCarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RecyclerView rvAttri;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSelectStroge;

  @NonNull
  public final TextView tvStroge;

  @NonNull
  public final TextView tvSure;

  /**
   * Takes the root plus sixteen children, in the same order bind passes them. Only bind calls it,
   * so no field can hold null.
   */
  private FosFutureMallFragmentAddCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivClose, @NonNull ImageView ivPhone, @NonNull RecyclerView rvAttri,
      @NonNull TextView tvAdd, @NonNull TextView tvCountTitle, @NonNull TextView tvCountValue,
      @NonNull TextView tvInventory, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvReduce, @NonNull TextView tvSelectStroge, @NonNull TextView tvStroge,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivClose = ivClose;
    this.ivPhone = ivPhone;
    this.rvAttri = rvAttri;
    this.tvAdd = tvAdd;
    this.tvCountTitle = tvCountTitle;
    this.tvCountValue = tvCountValue;
    this.tvInventory = tvInventory;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvReduce = tvReduce;
    this.tvSelectStroge = tvSelectStroge;
    this.tvStroge = tvStroge;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than the
    // interface's View.
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentAddCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element do not become layout params
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentAddCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // matching layout params. addView then does the attaching and throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_add_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentAddCarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Children are looked up in declaration order. The first null breaks out with id still set to
    // that child's id, and later children are never searched.
    missingId: {
      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rv_attri;
      // The RecyclerView is found like any other view; this method only stores it and does not
      // configure it.
      RecyclerView rvAttri = ViewBindings.findChildViewById(rootView, id);
      if (rvAttri == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      // The id's resource name has a capital I, so it must be referenced as R.id.tv_Inventory even
      // though the field name is tvInventory.
      id = R.id.tv_Inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_select_stroge;
      TextView tvSelectStroge = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStroge == null) {
        break missingId;
      }

      id = R.id.tv_stroge;
      TextView tvStroge = ViewBindings.findChildViewById(rootView, id);
      if (tvStroge == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new FosFutureMallFragmentAddCarDetailBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, ivClose, ivPhone, rvAttri, tvAdd, tvCountTitle, tvCountValue, tvInventory, tvMoney,
          tvMoneyUnit, tvReduce, tvSelectStroge, tvStroge, tvSure);
    }
    // Trace: if tv_money is absent, the lookups succeed through tv_Inventory, id is set to
    // R.id.tv_money, and the block breaks out. getResourceName then yields a name ending in
    // id/tv_money, which is appended after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
