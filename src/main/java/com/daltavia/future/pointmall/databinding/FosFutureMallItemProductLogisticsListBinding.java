/*
 * Binds the views of the fos_future_mall_item_product_logistics_list layout to typed fields. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each required child by id and fails at once if one is absent. The private constructor sets every
 * field once, so a binding always refers to a single inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallItemProductLogisticsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glV238;

  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private FosFutureMallItemProductLogisticsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glV238, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.glV238 = glV238;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductLogisticsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductLogisticsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params. The root is added
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_logistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductLogisticsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before it runs, so a break leaves id holding the failing view's id.
    // Lookups run in field order: if tv_time and tv_type are both absent, the message names
    // tv_time.
    missingId: {
      id = R.id.gl_v_238;
      Guideline glV238 = ViewBindings.findChildViewById(rootView, id);
      if (glV238 == null) {
        break missingId;
      }

      // The root is this view, so no lookup is needed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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

      return new FosFutureMallItemProductLogisticsListBinding((ConstraintLayout) rootView, glV238,
          itemSuggestListContent, ivStatus, tvStatus, tvTime, tvType, view, view1);
    }
    // Turns the numeric id into its resource name, so the message shows the layout id instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
