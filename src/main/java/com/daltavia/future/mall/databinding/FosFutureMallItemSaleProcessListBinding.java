/*
 * Binds a list-item layout whose ConstraintLayout root holds an ImageView, a TextView and two
 * plain View children. inflate builds the views from the layout resource and passes the root to
 * bind. bind confirms each child by id, in the order iv_status, tv_text, view, view_1, and wraps
 * them. Any absent child ends the call with a NullPointerException instead of a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallItemSaleProcessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so bind accepts a view of any class under the view id, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private FosFutureMallItemSaleProcessListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSuggestListContent, @NonNull ImageView ivStatus,
      @NonNull TextView tvText, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivStatus = ivStatus;
    this.tvText = tvText;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemSaleProcessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemSaleProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the inflated root as the return value, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fos_future_mall_item_sale_process_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemSaleProcessListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The root itself serves as this field, so no lookup can fail for it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FosFutureMallItemSaleProcessListBinding((ConstraintLayout) rootView,
          itemSuggestListContent, ivStatus, tvText, view, view1);
    }
    // If only view_1 is absent, the three earlier lookups succeed, id is left at R.id.view_1, and
    // the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
