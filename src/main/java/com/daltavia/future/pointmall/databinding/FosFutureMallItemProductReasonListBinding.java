/*
 * Binds the views of the fos_future_mall_item_product_reason_list layout to typed fields. inflate
 * builds the tree from the layout and bind resolves a nested ConstraintLayout, a CheckBox and a
 * TextView, throwing if any is missing. The root is exposed both through getRoot and as
 * itemSuggestListContent.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemProductReasonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  /**
   * Declared as CheckBox, so the view found under iv_select must be a CheckBox. Any other view
   * type fails the implicit cast in bind.
   */
  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, passing views that have all been found.
   */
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
    // Delegates with null and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductReasonListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_reason_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductReasonListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // cons_detail is checked first, then iv_select, then tv_text. With cons_detail and tv_text
    // both absent, the message names cons_detail.
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing. Only its type is checked by the cast.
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
    // getResourceName yields the full resource name for id, which makes the missing view
    // identifiable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
