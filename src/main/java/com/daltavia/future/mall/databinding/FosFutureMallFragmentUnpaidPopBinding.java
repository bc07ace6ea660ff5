/*
 * Gives typed access to the 16 views of the fos_future_mall_fragment_unpaid_pop layout, in the
 * same way FosFutureMallFragmentSureOrdrBinding does for its layout. inflate builds the tree and
 * calls bind, bind finds each required child by id in a fixed order, and the private constructor
 * stores the views in final fields. Any absent id makes bind throw NullPointerException naming the
 * first one missing, so a binding object exists only when all 16 views were found.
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

public final class FosFutureMallFragmentUnpaidPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkAccount;

  @NonNull
  public final ImageView checkWx;

  @NonNull
  public final ImageView checkZfb;

  @NonNull
  public final ConstraintLayout consPay;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZfb;

  private FosFutureMallFragmentUnpaidPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkAccount, @NonNull ImageView checkWx, @NonNull ImageView checkZfb,
      @NonNull ConstraintLayout consPay, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivAccount, @NonNull ImageView ivClose,
      @NonNull ImageView ivWx, @NonNull ImageView ivZfb, @NonNull TextView tvAccount,
      @NonNull TextView tvMoney, @NonNull TextView tvSure, @NonNull TextView tvWx,
      @NonNull TextView tvZfb) {
    this.rootView = rootView;
    this.checkAccount = checkAccount;
    this.checkWx = checkWx;
    this.checkZfb = checkZfb;
    this.consPay = consPay;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivAccount = ivAccount;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.tvAccount = tvAccount;
    this.tvMoney = tvMoney;
    this.tvSure = tvSure;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentUnpaidPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it; inflating
   * with attach false keeps the returned view the layout root, which bind then searches.
   */
  @NonNull
  public static FosFutureMallFragmentUnpaidPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_unpaid_pop, parent, false);
    // Adding the root by hand after inflation, instead of letting inflate attach it, keeps root
    // pointing at this layout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; lookups search only its descendants and run in the order
   * of the fields, from check_account to tv_zfb.
   */
  @NonNull
  public static FosFutureMallFragmentUnpaidPopBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id in "id".
    int id;
    // If, for example, iv_close is absent, id holds its value when the break runs, so the later
    // ids are never checked and the error names iv_close.
    missingId: {
      id = R.id.check_account;
      ImageView checkAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkAccount == null) {
        break missingId;
      }

      id = R.id.check_wx;
      ImageView checkWx = ViewBindings.findChildViewById(rootView, id);
      if (checkWx == null) {
        break missingId;
      }

      id = R.id.check_zfb;
      ImageView checkZfb = ViewBindings.findChildViewById(rootView, id);
      if (checkZfb == null) {
        break missingId;
      }

      id = R.id.cons_pay;
      ConstraintLayout consPay = ViewBindings.findChildViewById(rootView, id);
      if (consPay == null) {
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

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 16 lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new FosFutureMallFragmentUnpaidPopBinding((ConstraintLayout) rootView, checkAccount,
          checkWx, checkZfb, consPay, glH03, glV5, glV95, ivAccount, ivClose, ivWx, ivZfb,
          tvAccount, tvMoney, tvSure, tvWx, tvZfb);
    }
    // Runs only after a break; the resource name of the missing id goes into the exception
    // message, so the absent view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
