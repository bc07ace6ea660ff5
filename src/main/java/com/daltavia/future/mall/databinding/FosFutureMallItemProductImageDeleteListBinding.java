/*
 * Binds a row layout whose root ConstraintLayout contains a nested detail ConstraintLayout and two
 * ImageViews. Callers go through inflate, which ends in bind, or call bind on an existing view.
 * bind resolves the three children in a fixed order and throws on the first one that is absent, so
 * a returned holder always has every field set.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallItemProductImageDeleteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a child search.
   */
  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivDelele;

  @NonNull
  public final ImageView ivPhone;

  private FosFutureMallItemProductImageDeleteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivDelele, @NonNull ImageView ivPhone) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivDelele = ivDelele;
    this.ivPhone = ivPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallItemProductImageDeleteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallItemProductImageDeleteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the row's own root. With attachToRoot
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fos_future_mall_item_product_image_delete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallItemProductImageDeleteListBinding bind(@NonNull View rootView) {
    // Exits the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order cons_detail, iv_delele, iv_phone. If both images are missing,
      // only iv_delele is reported, because the first break ends the block.
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // The cast happens after the first lookup, so a missing cons_detail is reported even when
      // the root has the wrong type.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_delele;
      ImageView ivDelele = ViewBindings.findChildViewById(rootView, id);
      if (ivDelele == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      return new FosFutureMallItemProductImageDeleteListBinding((ConstraintLayout) rootView,
          consDetail, itemSuggestListContent, ivDelele, ivPhone);
    }
    // getResourceName gives a package:type/entry string, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
