/*
 * Binds the after-sales detail layout to typed fields. inflate creates the view tree and hands it
 * to bind. bind looks up each required child by id in a fixed order, and either builds the binding
 * with every view found or throws naming the first missing id. The resulting object only holds
 * references, with getRoot returning the top-level ConstraintLayout. Callers fill in the text and
 * lists through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

/**
 * Holds typed references to the after-sales detail layout: status, refund, return address, logistics, images and progress.
 */
public final class FosFutureMallFragmentAfterSaleDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind obtains it by
   * casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ConstraintLayout sections found under the root by id. Each is non-null once bind has
   * returned.
   */
  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ConstraintLayout consReturnMethod;

  @NonNull
  public final ConstraintLayout consShopLogistics;

  /**
   * Image views looked up by the ids iv_back, iv_copy and iv_edit.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEdit;

  /**
   * The four RecyclerViews. The binding only holds the references and sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final RecyclerView rvShopLogistics;

  /**
   * Text views from tv_address through tv_tip, in the same order the constructor takes them and
   * bind looks them up.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpressDelivery;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvMaioshu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvReasonRefund;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRevokeApplication;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvShuoming;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only caller. bind passes views only after confirming each one exists,
   * so no field is ever null.
   */
  private FosFutureMallFragmentAfterSaleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout consReturnMethod, @NonNull ConstraintLayout consShopLogistics, @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivEdit, @NonNull RecyclerView rvData, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvProcess, @NonNull RecyclerView rvShopLogistics, @NonNull TextView tvAddress, @NonNull TextView tvExpressDelivery, @NonNull TextView tvLogisticsInfo, @NonNull TextView tvMaioshu, @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvReasonRefund, @NonNull TextView tvRefundCount, @NonNull TextView tvRefundMoney, @NonNull TextView tvRevokeApplication, @NonNull TextView tvSaleType, @NonNull TextView tvShuoming, @NonNull TextView tvStatus, @NonNull TextView tvTel, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.consReturnMethod = consReturnMethod;
    this.consShopLogistics = consShopLogistics;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.rvData = rvData;
    this.rvImg = rvImg;
    this.rvProcess = rvProcess;
    this.rvShopLogistics = rvShopLogistics;
    this.tvAddress = tvAddress;
    this.tvExpressDelivery = tvExpressDelivery;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvMaioshu = tvMaioshu;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvReasonRefund = tvReasonRefund;
    this.tvRefundCount = tvRefundCount;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRevokeApplication = tvRevokeApplication;
    this.tvSaleType = tvSaleType;
    this.tvShuoming = tvShuoming;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same root view that bind received, without a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FosFutureMallFragmentAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. The root is then added by hand
    // only when asked.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_after_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and all 26 child ids must resolve under it; otherwise
   * bind throws.
   */
  @NonNull
  public static FosFutureMallFragmentAfterSaleDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it holds the id of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.cons_detail;
      // findChildViewById searches rootView's descendants, and the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      id = R.id.cons_return_method;
      ConstraintLayout consReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (consReturnMethod == null) {
        break missingId;
      }

      id = R.id.cons_shop_logistics;
      ConstraintLayout consShopLogistics = ViewBindings.findChildViewById(rootView, id);
      if (consShopLogistics == null) {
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

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The RecyclerView lookups follow the same pattern. The checks run in field order, so if
      // both rv_img and tv_tel are missing, rv_img is the one reported.
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_process;
      RecyclerView rvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.rv_shop_logistics;
      RecyclerView rvShopLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvShopLogistics == null) {
        break missingId;
      }

      // From here on the lookups are TextViews, checked in the same fixed order.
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

      id = R.id.tv_logistics_info;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_maioshu;
      TextView tvMaioshu = ViewBindings.findChildViewById(rootView, id);
      if (tvMaioshu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_reason_refund;
      TextView tvReasonRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_revoke_application;
      TextView tvRevokeApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokeApplication == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_shuoming;
      TextView tvShuoming = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FosFutureMallFragmentAfterSaleDetailBinding((ConstraintLayout) rootView, consDetail, consReturnMethod, consShopLogistics, ivBack, ivCopy, ivEdit, rvData, rvImg, rvProcess, rvShopLogistics, tvAddress, tvExpressDelivery, tvLogisticsInfo, tvMaioshu, tvName, tvOrder, tvReasonRefund, tvRefundCount, tvRefundMoney, tvRevokeApplication, tvSaleType, tvShuoming, tvStatus, tvTel, tvTime, tvTip);
    }
    // getResourceName turns the failed id into its full resource name, such as the package, then
    // id/tv_tel, when tv_tel was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
