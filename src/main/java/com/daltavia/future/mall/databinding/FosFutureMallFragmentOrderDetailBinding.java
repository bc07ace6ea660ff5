/*
 * Binds the fos_future_mall_fragment_order_detail layout: after bind succeeds, it holds one final
 * reference for each of its 32 required child views, plus the root. The inflate overloads produce
 * the tree and delegate to bind, and bind can also be used alone on a tree that is already
 * inflated. bind walks the ids in a fixed order, stops at the first one that is absent and reports
 * it through an exception, so a returned object never has a missing field. Lookups are confined to
 * the tree rooted at the given view, so ids such as gl_h_03 that also appear in other layouts
 * resolve to this tree's views only.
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
 * The only shared state is the view tree itself; the fields are final, so changing which views are
 * held means binding again.
 */
public final class FosFutureMallFragmentOrderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the view it receives, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ConstraintLayout fields are containers within the root, looked up by id like every
   * other child rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consConsigneeInformation;

  @NonNull
  public final ConstraintLayout consOder;

  @NonNull
  public final ConstraintLayout consShopInfo;

  @NonNull
  public final ConstraintLayout consShopLogistics;

  /**
   * Three Guideline fields, gl_h_03, gl_v_5 and gl_v_95, are also required by bind, so a layout
   * without them fails to bind.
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
  public final ImageView ivCopy;

  /**
   * Three RecyclerView fields come back from bind with no adapter or layout manager set; the
   * binding itself does neither.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSale;

  @NonNull
  public final RecyclerView rvShopLogistics;

  /**
   * Fifteen TextView fields follow, each bound from the id with the same words in snake_case; for
   * example, tv_express_delivery maps to tvExpressDelivery.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpressDelivery;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoOrder;

  @NonNull
  public final TextView tvLogistics;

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
  public final TextView tvUpdataInfo;

  @NonNull
  public final TextView tvUpdataPerson;

  /**
   * The four fields typed as plain View accept a view of any class at their ids, since the lookup
   * result is checked only against View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewInfo;

  /**
   * The parameter order must stay aligned with the positional call at the end of bind, because
   * many adjacent parameters share a type and a swap would still compile.
   */
  private FosFutureMallFragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consConsigneeInformation, @NonNull ConstraintLayout consOder,
      @NonNull ConstraintLayout consShopInfo, @NonNull ConstraintLayout consShopLogistics,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvSale, @NonNull RecyclerView rvShopLogistics,
      @NonNull TextView tvAddress, @NonNull TextView tvExpressDelivery, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoOrder, @NonNull TextView tvLogistics, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOderNum, @NonNull TextView tvStatus,
      @NonNull TextView tvSure, @NonNull TextView tvTel, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdataInfo, @NonNull TextView tvUpdataPerson,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull View viewInfo) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consConsigneeInformation = consConsigneeInformation;
    this.consOder = consOder;
    this.consShopInfo = consShopInfo;
    this.consShopLogistics = consShopLogistics;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.rvData = rvData;
    this.rvSale = rvSale;
    this.rvShopLogistics = rvShopLogistics;
    this.tvAddress = tvAddress;
    this.tvExpressDelivery = tvExpressDelivery;
    this.tvInfo = tvInfo;
    this.tvInfoOrder = tvInfoOrder;
    this.tvLogistics = tvLogistics;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOderNum = tvOderNum;
    this.tvStatus = tvStatus;
    this.tvSure = tvSure;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdataInfo = tvUpdataInfo;
    this.tvUpdataPerson = tvUpdataPerson;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens with attachToParent forced to false, so the inflater never adds the view;
    // only the explicit branch below does.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_order_detail, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent; calling with attachToParent true and parent null
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // There are 32 lookups here, one for each required child, and the labeled block is left at the
    // first null. Because the checks run in declaration order, if cons_oder and tv_time are both
    // missing the error names cons_oder, and once that is fixed the next run names tv_time.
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

      id = R.id.cons_shop_logistics;
      ConstraintLayout consShopLogistics = ViewBindings.findChildViewById(rootView, id);
      if (consShopLogistics == null) {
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

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_sale;
      RecyclerView rvSale = ViewBindings.findChildViewById(rootView, id);
      if (rvSale == null) {
        break missingId;
      }

      id = R.id.rv_shop_logistics;
      RecyclerView rvShopLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvShopLogistics == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery;
      TextView tvExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDelivery == null) {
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

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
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

      id = R.id.tv_updata_info;
      TextView tvUpdataInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataInfo == null) {
        break missingId;
      }

      id = R.id.tv_updata_person;
      TextView tvUpdataPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataPerson == null) {
        break missingId;
      }

      // The id R.id.view maps to the field view; it is a lookup like the rest, not the root.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // view_1 and view_2 become view1 and view2, because the underscores are removed when ids are
      // turned into field names.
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

      // viewInfo is the last check; reaching the return below means all 32 lookups found a view.
      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException only after every child lookup has succeeded.
      return new FosFutureMallFragmentOrderDetailBinding((ConstraintLayout) rootView, consBottom,
          consConsigneeInformation, consOder, consShopInfo, consShopLogistics, glH03, glV5, glV95,
          ivBack, ivCopy, rvData, rvSale, rvShopLogistics, tvAddress, tvExpressDelivery, tvInfo,
          tvInfoOrder, tvLogistics, tvMoney, tvName, tvOderNum, tvStatus, tvSure, tvTel, tvTime,
          tvTitle, tvUpdataInfo, tvUpdataPerson, view, view1, view2, viewInfo);
    }
    // id still holds the value from the check that failed, so getResourceName reports exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
