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

/**
 * 从 fos_future_mall_item_banner.xml 生成的 ViewBinding，用于访问 Banner 布局中的控件。
 * 包含新品推荐图片、型号、金额和理由等信息的展示控件。
 */
public final class FosFutureMallItemBannerBinding implements ViewBinding {
  /**
   * 根布局，ConstraintLayout 类型。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 横幅新品图片，ImageView 类型。
   */
  @NonNull
  public final ImageView bannerNewArrival;

  /**
   * 约束布局，ConstraintLayout 类型。
   */
  @NonNull
  public final ConstraintLayout cons3;

  /**
   * 根布局本身，ConstraintLayout 类型。
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  /**
   * 显示商品型号的文本视图，TextView 类型。
   */
  @NonNull
  public final TextView tvModel;

  /**
   * 显示商品金额的文本视图，TextView 类型。
   */
  @NonNull
  public final TextView tvMoney;

  /**
   * 显示商品理由的文本视图，TextView 类型。
   */
  @NonNull
  public final TextView tvReason;

  /**
   * 构造函数，用于初始化 ViewBinding 实例。
   *
   * @param rootView 根布局 ConstraintLayout 类型。
   * @param bannerNewArrival 横幅新品图片 ImageView 类型。
   * @param cons3 约束布局 ConstraintLayout 类型。
   * @param itemSelectType 根布局本身 ConstraintLayout 类型。
   * @param tvModel 显示商品型号的文本视图 TextView 类型。
   * @param tvMoney 显示商品金额的文本视图 TextView 类型。
   * @param tvReason 显示商品理由的文本视图 TextView 类型。
   */
  private FosFutureMallItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerNewArrival, @NonNull ConstraintLayout cons3,
      @NonNull ConstraintLayout itemSelectType, @NonNull TextView tvModel,
      @NonNull TextView tvMoney, @NonNull TextView tvReason) {
    // bind passes the same root object as both rootView and itemSelectType, so either reference
    // reaches the root layout.
    this.rootView = rootView;
    this.bannerNewArrival = bannerNewArrival;
    this.cons3 = cons3;
    this.itemSelectType = itemSelectType;
    this.tvModel = tvModel;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 ViewBinding 实例。
   *
   * @param inflater LayoutInflater 实例，用于加载布局。
   * @return FosFutureMallItemBannerBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build LayoutParams from, so the layout_*
    // attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 ViewBinding 实例，并支持传入父容器和是否附加到父容器。
   *
   * @param inflater LayoutInflater 实例，用于加载布局。
   * @param parent 父容器 ViewGroup 实例，用于附加布局。
   * @param attachToParent 是否将布局附加到父容器。
   * @return FosFutureMallItemBannerBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root LayoutParams from parent
    // without adding it. Adding is done separately below.
    View root = inflater.inflate(R.layout.fos_future_mall_item_banner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定一个 View 到 ViewBinding 实例。
   *
   * @param rootView 根布局 View 实例。
   * @return FosFutureMallItemBannerBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemBannerBinding bind(@NonNull View rootView) {
    // 如果缺少所需的视图，将会抛出缺失资源的名称异常。
    int id;
    // Each failed lookup breaks out of this block, so only the first absent view is reported. The
    // order of the checks decides which id that is.
    missingId:
    {
      ImageView bannerNewArrival = ViewBindings.findChildViewById(rootView, R.id.banner_new_arrival);
      if (bannerNewArrival == null) {
        id = R.id.banner_new_arrival;
        break missingId;
      }
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, R.id.cons_3);
      if (cons3 == null) {
        id = R.id.cons_3;
        break missingId;
      }
      // rootView must itself be a ConstraintLayout. Any other type fails here with
      // ClassCastException, but only after banner_new_arrival and cons_3 have been found.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;
      TextView tvModel = ViewBindings.findChildViewById(rootView, R.id.tv_model);
      if (tvModel == null) {
        id = R.id.tv_model;
        break missingId;
      }
      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }
      TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tv_reason);
      if (tvReason == null) {
        id = R.id.tv_reason;
        break missingId;
      }

      return new FosFutureMallItemBannerBinding((ConstraintLayout) rootView, bannerNewArrival,
              cons3, itemSelectType, tvModel, tvMoney, tvReason);
    }
    // getResourceName gives the full name for the message, for example
    // "com.daltavia.future.mall:id/tv_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
