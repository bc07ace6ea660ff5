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
 * FosFutureMallItemProductClassifyListBinding 类：从 fos_future_mall_item_product_classify_list.xml 生成的 ViewBinding 类，
 * 用于访问布局文件中定义的视图元素。其中包含：
 * - rootView：布局的根视图，ConstraintLayout 类型。
 * - consDetail：商品详情的容器，ConstraintLayout 布局。
 * - itemSuggestListContent：商品项的内容布局，ConstraintLayout 类型。
 * - ivAdd：添加商品的按钮，ImageView 视图。
 * - ivPhone：商品图片视图，ImageView 视图。
 * - tvGuarantee：显示商品保障信息的 TextView 视图。
 * - tvMoney：显示商品当前价格的 TextView 视图。
 * - tvMoneyOrigin：显示商品原价的 TextView 视图。
 * - tvName：显示商品名称的 TextView 视图。
 * - tvStroge：显示商品库存信息的 TextView 视图。
 */
public final class FosFutureMallItemProductClassifyListBinding implements ViewBinding {
  // 布局的根视图，ConstraintLayout 类型。
  @NonNull
  private final ConstraintLayout rootView;

  // 商品详情的容器布局，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout consDetail;

  // 商品项的内容布局，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  // 添加商品的按钮，ImageView 视图。
  @NonNull
  public final ImageView ivAdd;

  // 商品图片视图，ImageView 视图。
  @NonNull
  public final ImageView ivPhone;

  // 显示商品保障信息的视图。
  @NonNull
  public final TextView tvGuarantee;

  // 显示商品当前价格的视图。
  @NonNull
  public final TextView tvMoney;

  // 显示商品原价的视图。
  @NonNull
  public final TextView tvMoneyOrigin;

  // 显示商品名称的视图。
  @NonNull
  public final TextView tvName;

  // 显示商品库存信息的视图。
  @NonNull
  public final TextView tvStroge;

  /**
   * 私有构造函数，初始化 FosFutureMallItemProductClassifyListBinding 的所有字段。
   */
  private FosFutureMallItemProductClassifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivAdd, @NonNull ImageView ivPhone, @NonNull TextView tvGuarantee,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyOrigin, @NonNull TextView tvName,
      @NonNull TextView tvStroge) {
    // itemSuggestListContent and rootView are the same object, since bind passes the root for
    // both.
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivAdd = ivAdd;
    this.ivPhone = ivPhone;
    this.tvGuarantee = tvGuarantee;
    this.tvMoney = tvMoney;
    this.tvMoneyOrigin = tvMoneyOrigin;
    this.tvName = tvName;
    this.tvStroge = tvStroge;
  }

  // 重写 getRoot 方法，返回布局的根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例。
   * @param inflater LayoutInflater 实例。
   * @return 返回绑定后的 FosFutureMallItemProductClassifyListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductClassifyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived LayoutParams, so its layout_*
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例，并可选择是否附加到父视图。
   * @param inflater LayoutInflater 实例。
   * @param parent 需要附加的父视图。
   * @param attachToParent 是否将视图附加到父视图。
   * @return 返回绑定后的 FosFutureMallItemProductClassifyListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductClassifyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams suited to parent. Attaching
    // happens only below.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_classify_list, parent,
        false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定现有的 View 到 ViewBinding 实例。
   * @param rootView 已有的根视图。
   * @return 返回绑定后的 FosFutureMallItemProductClassifyListBinding 实例。
   * @throws NullPointerException 如果缺少必要的视图元素，则抛出异常。
   */
  @NonNull
  public static FosFutureMallItemProductClassifyListBinding bind(@NonNull View rootView) {
    // 如果缺少所需的视图，将会抛出缺失资源的名称异常。
    int id;
    // The checks run top to bottom, and the first absent view breaks out. Only that one id is
    // reported, so a layout with several absent views needs several passes to surface them all.
    missingId:
    {
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, R.id.cons_detail);
      if (consDetail == null) {
        id = R.id.cons_detail;
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, once cons_detail has
      // been found.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (ivAdd == null) {
        id = R.id.iv_add;
        break missingId;
      }
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, R.id.iv_phone);
      if (ivPhone == null) {
        id = R.id.iv_phone;
        break missingId;
      }
      TextView tvGuarantee = ViewBindings.findChildViewById(rootView, R.id.tv_guarantee);
      if (tvGuarantee == null) {
        id = R.id.tv_guarantee;
        break missingId;
      }
      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }
      // tv_money_origin is looked up as a separate id from tv_money, so each of the two views must
      // exist on its own.
      TextView tvMoneyOrigin = ViewBindings.findChildViewById(rootView, R.id.tv_money_origin);
      if (tvMoneyOrigin == null) {
        id = R.id.tv_money_origin;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The id is spelled tv_stroge in the layout, and the lookup uses that exact name.
      TextView tvStroge = ViewBindings.findChildViewById(rootView, R.id.tv_stroge);
      if (tvStroge == null) {
        id = R.id.tv_stroge;
        break missingId;
      }

      return new FosFutureMallItemProductClassifyListBinding((ConstraintLayout) rootView,
          consDetail, itemSuggestListContent, ivAdd, ivPhone, tvGuarantee, tvMoney, tvMoneyOrigin,
          tvName, tvStroge);
    }
    // The message contains the qualified name, for example "com.daltavia.future.mall:id/iv_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
