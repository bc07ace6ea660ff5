/*
 * Holds typed references to a list-item layout whose ConstraintLayout root contains an ImageView
 * and a TextView, so callers reach those views without doing their own lookups. The constructor is
 * private, so an instance comes only from inflate or bind. inflate builds the view tree and passes
 * it to bind. bind, which can also be called on a root that is already inflated, resolves every
 * child and either returns the binding or throws.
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

public final class FosFutureMallItemProductOrderSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductOrderSearchListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, since attachToRoot is false. Attaching
    // is done separately below, and it needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_order_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductOrderSearchListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before iv_select is checked.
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

      return new FosFutureMallItemProductOrderSearchListBinding((ConstraintLayout) rootView,
          itemSelectType, ivSelect, tvText);
    }
    // id still holds the identifier that failed. For example, a missing tv_text produces a
    // resource name of the form package:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
