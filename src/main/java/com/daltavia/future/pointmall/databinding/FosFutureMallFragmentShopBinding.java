/*
 * Gives typed access to the child views of the fos_future_mall_fragment_shop layout through one
 * object whose final fields point straight at them. Callers get an instance either from an inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a root
 * they already hold. bind looks up each required child id in a fixed order. It builds the object
 * through the private constructor only when every lookup succeeds, and otherwise throws for the
 * first id it cannot find, so a returned instance never has a null field. getRoot returns the same
 * ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

/**
 * Holds view references only, all final, so an instance stays tied to the one view tree it was
 * bound to and carries no other state.
 */
public final class FosFutureMallFragmentShopBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot. It is the view bind received, cast to
   * ConstraintLayout.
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
   * Private so bind is the only way to build an instance, and bind has already checked each
   * argument for null before calling here.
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

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be read against
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FosFutureMallFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is still used to build the root's
    // layout params, while attaching happens through addView below, so the value passed on is the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws while the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentShopBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the id that failed,
    // which the throw below turns into a name.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it, and reaching the return
    // inside is the only way to succeed.
    missingId: {
      id = R.id.cons_bottom;
      // A null result means rootView has no child view with this id; the lookup order decides
      // which missing id gets reported.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FosFutureMallFragmentShopBinding((ConstraintLayout) rootView, consBottom,
          consNoData, consShop, consTotal, floating, glH03, glV5, glV5Scroll, glV95, glV95Scroll,
          iv, ivBack, rvLike, rvShop, tvEdit, tvFullReduction, tvLike, tvNum, tvPay, tvSum,
          tvSumMoney, tvTitle);
    }
    // Example: if cons_bottom is found but cons_no_data is not, id still holds R.id.cons_no_data,
    // so the message ends with that id's full resource name in package:id/cons_no_data form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break and
    // later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
