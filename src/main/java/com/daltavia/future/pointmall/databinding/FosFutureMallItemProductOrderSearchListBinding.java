/*
 * Binds the views of the fos_future_mall_item_product_order_search_list layout to typed fields.
 * inflate creates the tree and bind checks that the ImageView and TextView children exist before
 * building the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemProductOrderSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductOrderSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelectType, @NonNull ImageView ivSelect,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.itemSelectType = itemSelectType;
    this.ivSelect = ivSelect;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductOrderSearchListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached item view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductOrderSearchListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_order_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductOrderSearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any id is assigned. A root that is not a ConstraintLayout therefore
      // surfaces as ClassCastException, not as the missing-view message.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast again because bind accepts a
      // plain View.
      return new FosFutureMallItemProductOrderSearchListBinding((ConstraintLayout) rootView,
          itemSelectType, ivSelect, tvText);
    }
    // id here is whichever of iv_select or tv_text was tried last, iv_select first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
