/*
 * Binds one inflated list item holding a single TextView under a root ConstraintLayout. inflate
 * produces the view, and bind checks for the tvText child, returning the holder or throwing a
 * NullPointerException that names the id.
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

public final class FosFutureMallItemProductEnrusListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Not a lookup: bind stores the root view itself here, so it matches getRoot().
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductEnrusListBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSuggestListContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.itemSuggestListContent = itemSuggestListContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductEnrusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductEnrusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item, not the parent; attaching happens
    // on the next lines when asked.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_enrus_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductEnrusListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast precedes the only lookup, so a root of another type fails here with
      // ClassCastException.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      // The layout must contain a child whose id is exactly tvText; a child with the id tv_text
      // would not match and would lead to the throw below.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductEnrusListBinding((ConstraintLayout) rootView,
          itemSuggestListContent, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
