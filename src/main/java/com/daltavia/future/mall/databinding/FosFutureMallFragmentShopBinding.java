/*
 * Gives typed access to the views of the fos_future_mall_fragment_shop layout, so callers can
 * reach them without looking each one up by id. Both inflate methods build the view tree from the
 * layout and then call bind. Callers that already have a tree call bind directly. bind looks up
 * every required child by id and passes them all to the private constructor. If a child is absent,
 * bind stops at the first missing one in its lookup order and throws, so an instance never holds a
 * null field. All fields are final and set once, so a binding stays tied to the one tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallFragmentShopBinding implements ViewBinding {
  /**
   * Root of the tree. It is kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final ConstraintLayout consShop;

  @NonNull
  public final ConstraintLayout consTotal;

  @NonNull
  public final ImageView floating;

  /**
   * The guidelines are looked up and required like any other view. Removing one from the layout
   * makes bind throw, even if no code reads the field.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV5Scroll;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final Guideline glV95Scroll;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and by then every argument has already been checked for
   * null. The parameter order must match the argument list in bind exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private FosFutureMallFragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consNoData,
      @NonNull ConstraintLayout consShop, @NonNull ConstraintLayout consTotal,
      @NonNull ImageView floating, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV5Scroll, @NonNull Guideline glV95, @NonNull Guideline glV95Scroll,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull RecyclerView rvLike,
      @NonNull RecyclerView rvShop, @NonNull TextView tvEdit, @NonNull TextView tvFullReduction,
      @NonNull TextView tvLike, @NonNull TextView tvNum, @NonNull TextView tvPay,
      @NonNull TextView tvSum, @NonNull TextView tvSumMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consNoData = consNoData;
    this.consShop = consShop;
    this.consTotal = consTotal;
    this.floating = floating;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV5Scroll = glV5Scroll;
    this.glV95 = glV95;
    this.glV95Scroll = glV95Scroll;
    this.iv = iv;
    this.ivBack = ivBack;
    this.rvLike = rvLike;
    this.rvShop = rvShop;
    this.tvEdit = tvEdit;
    this.tvFullReduction = tvFullReduction;
    this.tvLike = tvLike;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvSum = tvSum;
    this.tvSumMoney = tvSumMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root element are not resolved
    // against any container. Use the three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach, so inflate returns the layout root rather than the parent. The
    // parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_shop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break, id still holds the lookup that failed.
    // For example, if cons_shop is missing: cons_bottom and cons_no_data pass, id becomes
    // R.id.cons_shop, and the break skips the return and reaches the throw with that id.
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
        break missingId;
      }

      id = R.id.cons_shop;
      ConstraintLayout consShop = ViewBindings.findChildViewById(rootView, id);
      if (consShop == null) {
        break missingId;
      }

      id = R.id.cons_total;
      ConstraintLayout consTotal = ViewBindings.findChildViewById(rootView, id);
      if (consTotal == null) {
        break missingId;
      }

      id = R.id.floating;
      ImageView floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_5_scroll;
      Guideline glV5Scroll = ViewBindings.findChildViewById(rootView, id);
      if (glV5Scroll == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.gl_v_95_scroll;
      Guideline glV95Scroll = ViewBindings.findChildViewById(rootView, id);
      if (glV95Scroll == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Both lists are required views, so a layout variant that drops either list makes bind throw
      // instead of leaving a field null.
      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sum_money;
      TextView tvSumMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMoney == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor call only once all the lookups
      // above have succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all children were found.
      return new FosFutureMallFragmentShopBinding((ConstraintLayout) rootView, consBottom,
          consNoData, consShop, consTotal, floating, glH03, glV5, glV5Scroll, glV95, glV95Scroll,
          iv, ivBack, rvLike, rvShop, tvEdit, tvFullReduction, tvLike, tvNum, tvPay, tvSum,
          tvSumMoney, tvTitle);
    }
    // Converts the numeric id into its full resource name, so the exception message names the
    // missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
