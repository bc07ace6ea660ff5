/*
 * Wraps a list-item layout made of a ConstraintLayout root and one TextView. inflate turns the
 * layout resource into views and calls bind. bind casts the root, looks up the single TextView,
 * and either returns the binding or throws a NullPointerException naming the absent id.
 */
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

public final class FosFutureMallItemProductSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias for the root view; bind makes no child lookup for it.
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelectType, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.itemSelectType = itemSelectType;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductSelectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters here. addView below is what
    // attaches the row, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductSelectListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before the tv_text
      // lookup is attempted.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductSelectListBinding((ConstraintLayout) rootView,
          itemSelectType, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
