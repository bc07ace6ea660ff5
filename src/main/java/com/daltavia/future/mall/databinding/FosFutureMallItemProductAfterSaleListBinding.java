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
 * FosFutureMallItemProductAfterSaleListBinding 类：从 fos_future_mall_item_product_after_sale_list.xml 生成的 ViewBinding 类，
 * 用于访问布局文件中定义的视图元素。其中包含：
 * - rootView：布局的根视图，ConstraintLayout 类型。
 * - consDetail：商品详情的容器，ConstraintLayout 布局。
 * - itemSuggestListContent：商品列表项的内容布局，ConstraintLayout 类型。
 * - ivPhone：显示商品图片的 ImageView 视图。
 * - tvAttribute：显示商品属性的 TextView 视图。
 * - tvCount：显示商品数量的 TextView 视图。
 * - tvMoney：显示商品价格的 TextView 视图。
 * - tvName：显示商品名称的 TextView 视图。
 * - tvReturnsAndExchanges：显示商品退换货信息的 TextView 视图。
 */
public final class FosFutureMallItemProductAfterSaleListBinding implements ViewBinding {
  // 布局的根视图，ConstraintLayout 类型。
  @NonNull
  private final ConstraintLayout rootView;

  // 商品详情的容器布局，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout consDetail;

  // 商品列表项的内容布局，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  // 显示商品图片的视图。
  @NonNull
  public final ImageView ivPhone;

  // 显示商品属性的视图。
  @NonNull
  public final TextView tvAttribute;

  // 显示商品数量的视图。
  @NonNull
  public final TextView tvCount;

  // 显示商品价格的视图。
  @NonNull
  public final TextView tvMoney;

  // 显示商品名称的视图。
  @NonNull
  public final TextView tvName;

  // 显示商品退换货信息的视图。
  @NonNull
  public final TextView tvReturnsAndExchanges;

  /**
   * 私有构造函数，初始化 FosFutureMallItemProductAfterSaleListBinding 的所有字段。
   */
  private FosFutureMallItemProductAfterSaleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivPhone, @NonNull TextView tvAttribute, @NonNull TextView tvCount,
      @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvReturnsAndExchanges) {
    // itemSuggestListContent is the same object as rootView, since bind passes the root for both.
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivPhone = ivPhone;
    this.tvAttribute = tvAttribute;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvReturnsAndExchanges = tvReturnsAndExchanges;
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
   * @return 返回绑定后的 FosFutureMallItemProductAfterSaleListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductAfterSaleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create LayoutParams, so the root's layout_* attributes
    // in the XML are lost.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例，并可选择是否附加到父视图。
   * @param inflater LayoutInflater 实例。
   * @param parent 需要附加的父视图。
   * @param attachToParent 是否将视图附加到父视图。
   * @return 返回绑定后的 FosFutureMallItemProductAfterSaleListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductAfterSaleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams suited to parent while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_after_sale_list, parent,
        false);
    // Setting attachToParent to true with a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定现有的 View 到 ViewBinding 实例。
   * @param rootView 已有的根视图。
   * @return 返回绑定后的 FosFutureMallItemProductAfterSaleListBinding 实例。
   * @throws NullPointerException 如果缺少必要的视图元素，则抛出异常。
   */
  @NonNull
  public static FosFutureMallItemProductAfterSaleListBinding bind(@NonNull View rootView) {
    // 如果缺少所需的视图，将会抛出缺失资源的名称异常
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out of the block. Reordering
    // them changes which id appears in the error.
    missingId:
    {
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, R.id.cons_detail);
      if (consDetail == null) {
        id = R.id.cons_detail;
        break missingId;
      }
      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException, after
      // cons_detail was found but before any later lookup.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, R.id.iv_phone);
      if (ivPhone == null) {
        id = R.id.iv_phone;
        break missingId;
      }
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, R.id.tv_attribute);
      if (tvAttribute == null) {
        id = R.id.tv_attribute;
        break missingId;
      }
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }
      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // If tv_returns_and_exchanges is the only absent view, the message names it, and all earlier
      // views were present.
      TextView tvReturnsAndExchanges = ViewBindings.findChildViewById(rootView,
          R.id.tv_returns_and_exchanges);
      if (tvReturnsAndExchanges == null) {
        id = R.id.tv_returns_and_exchanges;
        break missingId;
      }

      return new FosFutureMallItemProductAfterSaleListBinding((ConstraintLayout) rootView,
          consDetail, itemSuggestListContent, ivPhone, tvAttribute, tvCount, tvMoney, tvName,
          tvReturnsAndExchanges);
    }
    // The resource name is fully qualified, for example "com.daltavia.future.mall:id/tv_name", which
    // makes the absent view easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
