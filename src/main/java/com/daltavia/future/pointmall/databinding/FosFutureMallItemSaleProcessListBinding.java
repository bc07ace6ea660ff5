/*
 * Binds the views of the fos_future_mall_item_sale_process_list layout to typed fields: a root
 * ConstraintLayout, an ImageView, a TextView and two plain Views. inflate creates the tree from
 * the layout and bind looks up each child, so a returned binding always has every field set. A
 * missing child ends bind with an exception naming that child's id.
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

public final class FosFutureMallItemSaleProcessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvText;

  /**
   * Bound as a plain View under the id view, so no subtype is required.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Called only from bind, once all four lookups have returned views.
   */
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
  public static FosFutureMallItemSaleProcessListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemSaleProcessListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_mall_item_sale_process_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemSaleProcessListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast precedes any id assignment. A root of another type yields ClassCastException
      // instead of the missing-view message.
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

      // view and view_1 are checked last, so if iv_status is also absent, the message names
      // iv_status instead.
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
    // Converts id to its resource name for the message. This runs only after a break from the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
