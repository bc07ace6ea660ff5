/*
 * Holds the root ConstraintLayout and one TextView of an inflated list item. Both inflate
 * overloads inflate the item layout and call bind, which finds the tv_text child or throws naming
 * its id.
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

public final class FosFutureMallItemProductHotListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Set to the root itself in bind, so it and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductHotListBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelectType, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.itemSelectType = itemSelectType;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value, so bind receives the item root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_hot_list, parent, false);
    // parent must be non-null on this path; addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductHotListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before the tv_text lookup if the root is some other view type.
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductHotListBinding((ConstraintLayout) rootView, itemSelectType,
          tvText);
    }
    // Reached only when tv_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
