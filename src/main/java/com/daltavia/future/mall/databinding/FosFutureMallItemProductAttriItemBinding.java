package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

/**
 * FosFutureMallItemProductAttriItemBinding 类：从 fos_future_mall_item_product_attri_item.xml 生成的 ViewBinding 类，
 * 用于访问布局文件中定义的视图元素。其中包含：
 * - rootView：布局的根视图，ConstraintLayout 类型。
 * - itemSelectType：根视图本身，ConstraintLayout 类型。
 * - rvData：用于显示产品属性数据的 RecyclerView。
 * - tvTitle：显示产品属性标题的 TextView。
 */
public final class FosFutureMallItemProductAttriItemBinding implements ViewBinding {
  // 布局的根视图，ConstraintLayout 类型。
  @NonNull
  private final ConstraintLayout rootView;

  // 根视图本身，ConstraintLayout 类型。
  @NonNull
  public final ConstraintLayout itemSelectType;

  // 用于显示产品属性数据的 RecyclerView。
  @NonNull
  public final RecyclerView rvData;

  // 显示产品属性标题的视图。
  @NonNull
  public final TextView tvTitle;

  /**
   * 私有构造函数，初始化 FosFutureMallItemProductAttriItemBinding 的所有字段。
   */
  private FosFutureMallItemProductAttriItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelectType, @NonNull RecyclerView rvData,
      @NonNull TextView tvTitle) {
    // rootView and itemSelectType both refer to the root, so getRoot and itemSelectType return the
    // same object.
    this.rootView = rootView;
    this.itemSelectType = itemSelectType;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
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
   * @return 返回绑定后的 FosFutureMallItemProductAttriItemBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductAttriItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are ignored, because no LayoutParams can
    // be generated.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于通过 LayoutInflater 创建 View Binding 实例，并可选择是否附加到父视图。
   * @param inflater LayoutInflater 实例。
   * @param parent 需要附加的父视图。
   * @param attachToParent 是否将视图附加到父视图。
   * @return 返回绑定后的 FosFutureMallItemProductAttriItemBinding 实例。
   */
  @NonNull
  public static FosFutureMallItemProductAttriItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives LayoutParams matching parent. The view is
    // added only when requested.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_attri_item, parent,
        false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定现有的 View 到 ViewBinding 实例。
   * @param rootView 已有的根视图。
   * @return 返回绑定后的 FosFutureMallItemProductAttriItemBinding 实例。
   * @throws NullPointerException 如果缺少必要的视图元素，则抛出异常。
   */
  @NonNull
  public static FosFutureMallItemProductAttriItemBinding bind(@NonNull View rootView) {
    // 如果缺少所需的视图，将会抛出缺失资源的名称异常
    int id;
    // The first absent view ends the block, and its id alone is reported.
    missingId:
    {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before rv_data or tv_title are checked.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
      if (rvData == null) {
        id = R.id.rv_data;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new FosFutureMallItemProductAttriItemBinding((ConstraintLayout) rootView,
          itemSelectType, rvData, tvTitle);
    }
    // For example, an absent rv_data yields "Missing required view with ID:
    // com.daltavia.future.mall:id/rv_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
