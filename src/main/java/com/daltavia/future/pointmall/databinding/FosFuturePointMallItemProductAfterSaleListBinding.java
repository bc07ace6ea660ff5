/*
 * Binds the views of one inflated row layout so callers can reach its image, name, attribute,
 * count, price and returns-and-exchanges text views through typed fields instead of repeated
 * lookups. Both inflate overloads inflate the layout and pass the resulting root to bind. bind
 * resolves each required child by ID and either builds the holder or throws, naming the first ID
 * it could not find. Every field is final, so a binding stays tied to the one view tree it was
 * built from.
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

public final class FosFuturePointMallItemProductAfterSaleListBinding implements ViewBinding {
  /**
   * Root of the inflated row; itemSuggestListContent holds this same object, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final ConstraintLayout itemSuggestListContent;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturnsAndExchanges;

  private FosFuturePointMallItemProductAfterSaleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull ConstraintLayout itemSuggestListContent,
      @NonNull ImageView ivPhone, @NonNull TextView tvAttribute, @NonNull TextView tvCount,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvReturnsAndExchanges) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.itemSuggestListContent = itemSuggestListContent;
    this.ivPhone = ivPhone;
    this.tvAttribute = tvAttribute;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvReturnsAndExchanges = tvReturnsAndExchanges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePointMallItemProductAfterSaleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallItemProductAfterSaleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a given parent only supplies layout params, and attaching happens below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_point_mall_item_product_after_sale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallItemProductAfterSaleListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed,
    // skipping the return and reaching the throw; lookups run in a fixed order, so if both
    // iv_phone and tv_name are absent the message names iv_phone.
    missingId: {
      id = R.id.cons_detail;
      // findChildViewById searches the root's descendants and returns null when none has this ID;
      // the result is cast to the declared type, so a view of another class under the ID fails
      // with ClassCastException.
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so this step cannot fail on a missing ID, only on
      // a root that is not a ConstraintLayout.
      ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_returns_and_exchanges;
      TextView tvReturnsAndExchanges = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnsAndExchanges == null) {
        break missingId;
      }

      return new FosFuturePointMallItemProductAfterSaleListBinding((ConstraintLayout) rootView,
          consDetail, itemSuggestListContent, ivPhone, tvAttribute, tvCount, tvMoney, tvName,
          tvReturnsAndExchanges);
    }
    // Reached only through a break; converts the numeric ID of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
