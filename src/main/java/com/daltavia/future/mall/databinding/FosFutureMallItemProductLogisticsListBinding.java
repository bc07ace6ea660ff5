/*
 * Binds a row layout for logistics entries: a root ConstraintLayout holding a Guideline, a status
 * image, three text views and two plain Views. inflate always inflates detached, attaches only on
 * request, and passes the root to bind. bind fetches the seven children in a fixed order, starting
 * with the guideline, and either returns a fully populated holder or throws naming the first id it
 * could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallItemProductLogisticsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull

  public final Guideline glV238;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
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

  /**
   * Typed as plain View, so no widget-specific API is available through this field without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductLogisticsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below so that bind receives the row
    // root, not parent.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_logistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductLogisticsListBinding bind(@NonNull View rootView) {
    // Exits the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is gl_v_238, iv_status, tv_status, tv_time, tv_type, view, view_1. The
      // first absent id ends the block, and the rest are not checked.
      id = R.id.gl_v_238;
      Guideline glV238 = ViewBindings.findChildViewById(rootView, id);
      if (glV238 == null) {
        break missingId;
      }

      // Taken from the root by a cast after the guideline lookup, so a missing guideline is
      // reported before a wrong root type would be.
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

      // Field view1 is bound from R.id.view_1, so renaming the id in the layout means changing
      // this lookup too.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FosFutureMallItemProductLogisticsListBinding((ConstraintLayout) rootView, glV238,
          itemSuggestListContent, ivStatus, tvStatus, tvTime, tvType, view, view1);
    }
    // Runs only after a break. For example, if every child up to tv_type is found and view is
    // absent, id holds R.id.view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
