package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

/**
 * FosFutureMallItemCouponListBinding 类：从 fos_future_mall_item_coupon_list.xml 生成的 ViewBinding 类，
 * 用于访问布局文件中定义的视图元素。其中包含：
 * - rootView：布局的根视图，ConstraintLayout 类型。
 * - consDetail：用于显示优惠券详情的 ConstraintLayout 布局。
 * - itemSuggestListContent：优惠券列表项的根布局，ConstraintLayout 类型。
 * - tv1 至 tv4：文本视图，显示优惠券的具体信息。
 * - tvMoney：显示优惠券金额的文本视图。
 * - tvUnit：显示金额单位的文本视图。
 */
public final class FosFutureMallItemCouponListBinding implements ViewBinding {
  // 布局的根视图，ConstraintLayout 类型。
  @NonNull
  private final ConstraintLayout rootView;

  // 用于显示优惠券详情的 ConstraintLayout 布局。
  @NonNull
  public final ConstraintLayout consDetail;

  // 优惠券列表项的根布局，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  // 第一个文本视图。
  @NonNull
  public final TextView tv1;

  // 第二个文本视图。
  @NonNull
  public final TextView tv2;

  // 第三个文本视图。
  @NonNull
  public final TextView tv3;

  // 第四个文本视图。
  @NonNull
  public final TextView tv4;

  // 显示优惠券金额的文本视图。
  @NonNull
  public final TextView tvMoney;

  // 显示金额单位的文本视图。
  @NonNull
  public final TextView tvUnit;

  /**
   * 私有构造函数，初始化 FosFutureMallItemCouponListBinding 的所有字段。
   */
  private FosFutureMallItemCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvMoney, @NonNull TextView tvUnit) {
    // rootView and itemSuggestListContent hold the same root object, because bind passes the root
    // for both.
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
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
   * @return 返回绑定后的 FosFutureMallItemCouponListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container, and its layout_*
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例，并可选择是否附加到父视图。
   * @param inflater LayoutInflater 实例。
   * @param parent 需要附加的父视图。
   * @param attachToParent 是否将视图附加到父视图。
   * @return 返回绑定后的 FosFutureMallItemCouponListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get matching LayoutParams. It is attached
    // afterwards, and only on request.
    View root = inflater.inflate(R.layout.fos_future_mall_item_coupon_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定现有的 View 到 ViewBinding 实例。
   * @param rootView 已有的根视图。
   * @return 返回绑定后的 FosFutureMallItemCouponListBinding 实例。
   * @throws NullPointerException 如果缺少必要的视图元素，则抛出异常。
   */
  @NonNull
  public static FosFutureMallItemCouponListBinding bind(@NonNull View rootView) {
    // 如果缺少所需的视图，将会抛出缺失资源的名称异常。
    int id;
    // The block is left at the first view that cannot be found. That view's id is the only one
    // reported, even if later views are also absent.
    missingId:
    {
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, R.id.cons_detail);
      if (consDetail == null) {
        id = R.id.cons_detail;
        break missingId;
      }
      // The cast needs a ConstraintLayout root. A root of another type fails with
      // ClassCastException once cons_detail has been found.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }
      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        id = R.id.tv_2;
        break missingId;
      }
      TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv_3);
      if (tv3 == null) {
        id = R.id.tv_3;
        break missingId;
      }
      TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv_4);
      if (tv4 == null) {
        id = R.id.tv_4;
        break missingId;
      }
      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }
      TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        id = R.id.tv_unit;
        break missingId;
      }

      // This constructor is reached only when all seven child views were found.
      return new FosFutureMallItemCouponListBinding((ConstraintLayout) rootView, consDetail,
          itemSuggestListContent, tv1, tv2, tv3, tv4, tvMoney, tvUnit);
    }
    // The thrown message carries the full resource name, for example
    // "com.daltavia.future.mall:id/tv_unit", which makes the layout mismatch easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
