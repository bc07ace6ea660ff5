/*
 * Wraps the order-detail-unpaid layout so callers reach each of its 26 required child views
 * through a typed final field instead of looking them up by ID. Control runs from either inflate
 * overload into bind, which finds every child by resource ID in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming its resource, so an instance
 * exists only when every field is non-null. The object holds no other state, and no field changes
 * after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallFragmentOrderDetailUnpaidBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consConsigneeInformation;

  @NonNull
  public final ConstraintLayout consOder;

  @NonNull
  public final ConstraintLayout consShopInfo;

  /**
   * Guideline views draw nothing; they are ConstraintLayout anchors that other children are
   * positioned against.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoOrder;

  @NonNull
  public final TextView tvInfoUpdata;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdataPerson;

  /**
   * These three are typed only as View, so the fields offer no widget-specific methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewInfo;

  /**
   * Private, so instances come only from bind, the one place that checks every view; arguments
   * arrive in the same order bind looks them up.
   */
  private FosFutureMallFragmentOrderDetailUnpaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consConsigneeInformation,
      @NonNull ConstraintLayout consOder, @NonNull ConstraintLayout consShopInfo,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvData, @NonNull TextView tvAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvInfo, @NonNull TextView tvInfoOrder,
      @NonNull TextView tvInfoUpdata, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvOderNum, @NonNull TextView tvStatus, @NonNull TextView tvSure,
      @NonNull TextView tvTel, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdataPerson, @NonNull View view1, @NonNull View view2,
      @NonNull View viewInfo) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consConsigneeInformation = consConsigneeInformation;
    this.consOder = consOder;
    this.consShopInfo = consShopInfo;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvInfoOrder = tvInfoOrder;
    this.tvInfoUpdata = tvInfoUpdata;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOderNum = tvOderNum;
    this.tvStatus = tvStatus;
    this.tvSure = tvSure;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdataPerson = tvUpdataPerson;
    this.view1 = view1;
    this.view2 = view2;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received; when built through inflate(inflater) it has no parent
    // yet.
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailUnpaidBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root element's layout_ attributes against a
    // container, and the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailUnpaidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params are built for it, but attach is always false here, leaving
    // the attachToParent flag as the only thing that decides whether addView runs.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_order_detail_unpaid, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailUnpaidBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned just before each lookup, so after a break
    // it still holds the ID that failed.
    int id;
    // Any break jumps past the return to the throw below; leaving the block by its return means
    // all 26 lookups succeeded. Lookups run top to bottom, so when several views are missing only
    // the first in this order is reported, e.g. with both tv_tel and view_2 absent the message
    // names tv_tel.
    missingId: {
      id = R.id.cons_bottom;
      // findChildViewById searches the views under rootView for this ID and yields null when none
      // matches; each later block repeats this assign, look up, break-on-null step.
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_consignee_information;
      ConstraintLayout consConsigneeInformation = ViewBindings.findChildViewById(rootView, id);
      if (consConsigneeInformation == null) {
        break missingId;
      }

      id = R.id.cons_oder;
      ConstraintLayout consOder = ViewBindings.findChildViewById(rootView, id);
      if (consOder == null) {
        break missingId;
      }

      id = R.id.cons_shop_info;
      ConstraintLayout consShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (consShopInfo == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_order;
      TextView tvInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOrder == null) {
        break missingId;
      }

      id = R.id.tv_info_updata;
      TextView tvInfoUpdata = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoUpdata == null) {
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

      id = R.id.tv_oder_num;
      TextView tvOderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updata_person;
      TextView tvUpdataPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataPerson == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new FosFutureMallFragmentOrderDetailUnpaidBinding((ConstraintLayout) rootView, consBottom,
          consConsigneeInformation, consOder, consShopInfo, glH03, glV5, glV95, ivBack, rvData,
          tvAddress, tvCancel, tvInfo, tvInfoOrder, tvInfoUpdata, tvMoney, tvName, tvOderNum,
          tvStatus, tvSure, tvTel, tvTime, tvTitle, tvUpdataPerson, view1, view2, viewInfo);
    }
    // getResourceName turns the numeric ID back into its full name in package:type/entry form, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
