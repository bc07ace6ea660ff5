/*
 * Wraps the fos_future_mall_fragment_order_detail_unpaid layout and gives typed, non-null access
 * to its views. A caller gets an instance from inflate, which builds the view tree from the layout
 * resource and can add it to a parent, or from bind, which takes an existing tree. Both paths end
 * in bind. It looks up every required view by ID in a fixed order and stops at the first one that
 * is absent, throwing with that ID's resource name. The private constructor only stores the
 * references, so each field is set once and never changes.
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

/**
 * Instances come only from bind, so a caller holding one knows each of the 26 public fields below
 * was found under the root. None of them is checked again later.
 */
public final class FosFutureMallFragmentOrderDetailUnpaidBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the tree's top view to ConstraintLayout, so a
   * layout whose root is another type fails there with ClassCastException.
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

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  /**
   * This class stores the list view but sets no adapter or layout manager on it, so items appear
   * only after the caller provides them.
   */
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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewInfo;

  /**
   * Private so that bind is the only place instances are made. It takes the views in field order
   * and stores each without checks, because bind has already rejected nulls.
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

  /**
   * Satisfies ViewBinding by returning the top of the tree that bind received. Every other field
   * is a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailUnpaidBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the resource's root-level layout parameters
    // and attaches nothing. To show the tree, the caller has to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailUnpaidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters for the root, but LayoutInflater then returns the new root rather than the
    // parent, and the new root is what bind must receive.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_order_detail_unpaid, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, since every lookup searches only
    // beneath that root.
    return bind(root);
  }

  /**
   * Lookups are checked in the order below, so when several IDs are absent only the earliest one
   * in this sequence is named. Example: a layout that lacks tv_money but holds everything before
   * it passes cons_bottom through tv_info_updata. It then breaks with id set to R.id.tv_money, and
   * the exception names that resource.
   */
  @NonNull
  public static FosFutureMallFragmentOrderDetailUnpaidBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.cons_bottom;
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

      // The lookup returns whatever view has this ID. Assigning it to RecyclerView means a view of
      // another class under rv_data fails with ClassCastException rather than the missing-view
      // error.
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

      // This is the last required view. Passing this check means all 26 lookups returned non-null.
      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. The children were already
      // found, so a wrong root type shows up only here.
      return new FosFutureMallFragmentOrderDetailUnpaidBinding((ConstraintLayout) rootView,
          consBottom, consConsigneeInformation, consOder, consShopInfo, glH03, glV5, glV95, ivBack,
          rvData, tvAddress, tvCancel, tvInfo, tvInfoOrder, tvInfoUpdata, tvMoney, tvName,
          tvOderNum, tvStatus, tvSure, tvTel, tvTime, tvTitle, tvUpdataPerson, view1, view2,
          viewInfo);
    }
    // Converts the numeric ID into its full resource name, such as one ending in id/tv_money, so
    // the message is readable. This line runs only when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path, and the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
