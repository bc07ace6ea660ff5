/*
 * Binds the views of the fos_future_mall_item_product_select_list layout, a root ConstraintLayout
 * with one TextView, to typed fields. inflate creates the tree and bind either returns a complete
 * binding or throws naming the absent view.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemProductSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, passed twice by bind.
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
    // Leaves the view detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductSelectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException first.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;

      // tv_text is the only required child, so it is the only id the exception can name.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductSelectListBinding((ConstraintLayout) rootView,
          itemSelectType, tvText);
    }
    // Reached only when tv_text is absent from the root's children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
