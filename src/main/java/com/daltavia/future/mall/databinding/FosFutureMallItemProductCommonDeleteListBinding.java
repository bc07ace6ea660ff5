/*
 * Inflates a product row layout and collects typed references to its views, so callers reach each
 * view through a field instead of repeated id lookups. Both inflate overloads funnel into bind,
 * which looks up twelve child views by id, casts the root to ConstraintLayout and hands everything
 * to the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that resource, so an instance is only created with every field
 * filled. The root is held twice: once as the private rootView returned by getRoot, and once as
 * the public itemSuggestListContent.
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
import com.daltavia.kit.component.view.SlideLayout;

/**
 * FosFutureMallItemProductCommonDeleteListBinding 类：从 fos_future_mall_item_product_common_delete_list.xml 生成的 ViewBinding 类，
 * 用于访问布局文件中定义的视图元素。其中包含：
 * - rootView：布局的根视图，ConstraintLayout 类型。
 * - checkSelect：商品选择框，CheckBox 视图。
 * - consCount：商品数量的容器，ConstraintLayout 类型。
 * - consDetail：商品详情的容器，ConstraintLayout 布局。
 * - itemSuggestListContent：商品项的内容布局，ConstraintLayout 类型。
 * - ivPhone：商品图片视图，ImageView 视图。
 * - slideId：slide_id 对应的视图，TextView 类型。
 * - slideLayout：商品滑动布局，SlideLayout 视图。
 * - tvAdd：商品数量增加按钮，TextView 类型。
 * - tvAttribute：商品属性视图，TextView 类型。
 * - tvCountValue：显示商品数量的视图，TextView 类型。
 * - tvMoney：显示商品价格的视图，TextView 类型。
 * - tvName：显示商品名称的视图，TextView 类型。
 * - tvReduce：商品数量减少按钮，TextView 类型。
 */
public final class FosFutureMallItemProductCommonDeleteListBinding implements ViewBinding {
  // 布局的根视图，ConstraintLayout 类型。
  @NonNull
  private final ConstraintLayout rootView;

  // 商品选择框，CheckBox 视图。
  @NonNull
  public final CheckBox checkSelect;

  // 商品数量的容器，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout consCount;

  // 商品详情的容器，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout consDetail;

  // 商品项的内容布局，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  // 商品图片视图，ImageView 视图。
  @NonNull
  public final ImageView ivPhone;

  // slide_id 对应的视图，TextView 类型。
  @NonNull
  public final TextView slideId;

  // 商品滑动布局，SlideLayout 视图。
  @NonNull
  public final SlideLayout slideLayout;

  // 商品数量增加按钮，TextView 类型。
  @NonNull
  public final TextView tvAdd;

  // 显示商品属性的视图，TextView 类型。
  @NonNull
  public final TextView tvAttribute;

  // 显示商品数量的视图，TextView 类型。
  @NonNull
  public final TextView tvCountValue;

  // 显示商品价格的视图，TextView 类型。
  @NonNull
  public final TextView tvMoney;

  // 显示商品名称的视图，TextView 类型。
  @NonNull
  public final TextView tvName;

  // 商品数量减少按钮，TextView 类型。
  @NonNull
  public final TextView tvReduce;

  /**
   * 私有构造函数，初始化 FosFutureMallItemProductCommonDeleteListBinding 的所有字段。
   */
  private FosFutureMallItemProductCommonDeleteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkSelect, @NonNull ConstraintLayout consCount,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivPhone, @NonNull TextView slideId, @NonNull SlideLayout slideLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvAttribute, @NonNull TextView tvCountValue,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvReduce) {
    // Every argument has already been checked non-null by bind, the only caller shown, so no
    // further checks are made here.
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.consCount = consCount;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivPhone = ivPhone;
    this.slideId = slideId;
    this.slideLayout = slideLayout;
    this.tvAdd = tvAdd;
    this.tvAttribute = tvAttribute;
    this.tvCountValue = tvCountValue;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvReduce = tvReduce;
  }

  // 重写 getRoot 方法，返回布局的根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that is also exposed as itemSuggestListContent.
    return rootView;
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例。
   * @param inflater LayoutInflater 实例。
   * @return 返回绑定后的 FosFutureMallItemProductCommonDeleteListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductCommonDeleteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the row comes back detached, and the root's layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例，并可选择是否附加到父视图。
   * @param inflater LayoutInflater 实例。
   * @param parent 需要附加的父视图。
   * @param attachToParent 是否将视图附加到父视图。
   * @return 返回绑定后的 FosFutureMallItemProductCommonDeleteListBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductCommonDeleteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so parent only supplies layout parameters
    // for the root here; the attach is done separately below.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_common_delete_list, parent,
        false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the @Nullable mark, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child view throws while the root is already added
    // to parent.
    return bind(root);
  }

  /**
   * 静态方法，用于绑定现有的 View 到 ViewBinding 实例。
   * @param rootView 已有的根视图。
   * @return 返回绑定后的 FosFutureMallItemProductCommonDeleteListBinding 实例。
   * @throws NullPointerException 如果缺少必要的视图元素，则抛出异常。
   */
  @NonNull
  public static FosFutureMallItemProductCommonDeleteListBinding bind(@NonNull View rootView) {
    // 如果缺少所需的视图，将会抛出缺失资源的名称异常
    int id;
    // The labeled block lets each failed lookup skip the constructor call and jump to the shared
    // throw, with id recording which lookup failed; only a pass with no misses reaches the return.
    missingId:
    {
      // Lookups run in field order and the first miss ends the block. If check_select and tv_name
      // were both absent, the exception would name check_select only.
      CheckBox checkSelect = ViewBindings.findChildViewById(rootView, R.id.check_select);
      if (checkSelect == null) {
        id = R.id.check_select;
        break missingId;
      }
      ConstraintLayout consCount = ViewBindings.findChildViewById(rootView, R.id.cons_count);
      if (consCount == null) {
        id = R.id.cons_count;
        break missingId;
      }
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, R.id.cons_detail);
      if (consDetail == null) {
        id = R.id.cons_detail;
        break missingId;
      }
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view message.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, R.id.iv_phone);
      if (ivPhone == null) {
        id = R.id.iv_phone;
        break missingId;
      }
      // The lookup is generic and the result is assigned to a TextView, so a view of another type
      // under slide_id fails at this point with a ClassCastException.
      TextView slideId = ViewBindings.findChildViewById(rootView, R.id.slide_id);
      if (slideId == null) {
        id = R.id.slide_id;
        break missingId;
      }
      // The same type rule applies: the view found under slide_layout must be a SlideLayout, or
      // this assignment throws.
      SlideLayout slideLayout = ViewBindings.findChildViewById(rootView, R.id.slide_layout);
      if (slideLayout == null) {
        id = R.id.slide_layout;
        break missingId;
      }
      TextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tv_add);
      if (tvAdd == null) {
        id = R.id.tv_add;
        break missingId;
      }
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, R.id.tv_attribute);
      if (tvAttribute == null) {
        id = R.id.tv_attribute;
        break missingId;
      }
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, R.id.tv_count_value);
      if (tvCountValue == null) {
        id = R.id.tv_count_value;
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
      TextView tvReduce = ViewBindings.findChildViewById(rootView, R.id.tv_reduce);
      if (tvReduce == null) {
        id = R.id.tv_reduce;
        break missingId;
      }

      // rootView is cast again for the private field; both casts yield the same object that was
      // stored in itemSuggestListContent.
      return new FosFutureMallItemProductCommonDeleteListBinding((ConstraintLayout) rootView,
          checkSelect, consCount, consDetail, itemSuggestListContent, ivPhone, slideId, slideLayout,
          tvAdd, tvAttribute, tvCountValue, tvMoney, tvName, tvReduce);
    }
    // The message carries the fully qualified name, for example
    // "com.daltavia.future.mall:id/tv_reduce", which points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this code, so id always holds the resource id of the failed lookup.
    // getResourceName itself throws Resources.NotFoundException if the root's resources do not
    // know that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
