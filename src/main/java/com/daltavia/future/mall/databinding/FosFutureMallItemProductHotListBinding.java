/*
 * Binds a list row layout made of a root ConstraintLayout and a single TextView. inflate always
 * inflates detached, attaches by hand if asked, then hands the root to bind. bind finds the text
 * view by id and either returns the holder or throws naming the missing id.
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

public final class FosFutureMallItemProductHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  @NonNull
  public final TextView tvText;

  private FosFutureMallItemProductHotListBinding(@NonNull ConstraintLayout rootView,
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
  public static FosFutureMallItemProductHotListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView below does the attaching.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductHotListBinding bind(@NonNull View rootView) {
    // Exits the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout itemSelectType = (ConstraintLayout) rootView;

      // Looked up as tv_text. The enrus row uses the separate id tvText, so the two layouts cannot
      // share a lookup id.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FosFutureMallItemProductHotListBinding((ConstraintLayout) rootView, itemSelectType,
          tvText);
    }
    // Only reached when tv_text is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
