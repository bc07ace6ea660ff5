/*
 * Binds a list-item layout whose ConstraintLayout root holds a nested ConstraintLayout, a CheckBox
 * and a TextView, exposed as public final fields. inflate builds the tree from its layout resource
 * and hands it to bind. bind checks that each child exists, in the order cons_detail, iv_select,
 * tv_text, before it constructs the binding.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallItemProductReasonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductReasonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull CheckBox ivSelect, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivSelect = ivSelect;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductReasonListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes of the root element are not turned into layout
    // parameters, so the view has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductReasonListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_reason_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductReasonListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // The cast runs only after cons_detail is found. A layout lacking that child therefore
      // throws the missing-view exception first, while a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductReasonListBinding((ConstraintLayout) rootView, consDetail,
          itemSuggestListContent, ivSelect, tvText);
    }
    // Reached only through break. getResourceName turns the integer id into its resource name, for
    // example package:id/iv_select when the CheckBox lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
