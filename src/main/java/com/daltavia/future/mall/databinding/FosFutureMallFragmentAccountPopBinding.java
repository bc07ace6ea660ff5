/*
 * Gives typed access to the nine required children of one inflated layout, among them a
 * SmsCodeInputView and a plain View. inflate creates the tree from the layout resource and hands
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when none is missing; otherwise it throws with the first absent id's name. The fields are final,
 * so a binding keeps the same view references for its whole lifetime, and getRoot exposes the top
 * ConstraintLayout.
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

import com.daltavia.component.view.SmsCodeInputView;
import com.daltavia.future.mall.R;

public final class FosFutureMallFragmentAccountPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final SmsCodeInputView tvPwd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMoney;

  @NonNull
  public final View view1;

  /**
   * The constructor is private, so a binding exists only after bind has checked all nine lookups.
   * The argument order must match the call at the end of bind.
   */
  private FosFutureMallFragmentAccountPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivClose, @NonNull TextView tvMoney, @NonNull SmsCodeInputView tvPwd,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMoney, @NonNull View view1) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
    this.tvTitleMoney = tvTitleMoney;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentAccountPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a parent; the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentAccountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView instead. A null
    // parent with attachToParent true therefore fails with NullPointerException.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_account_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentAccountPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id is recorded before its lookup. Reaching the code after this block means some lookup
    // returned null, and id names that view.
    missingId: {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      // findChildViewById returns its generic type through an unchecked cast. If the tv_pwd view
      // in the layout were not a SmsCodeInputView, this assignment would throw ClassCastException
      // instead of yielding null.
      SmsCodeInputView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_money;
      TextView tvTitleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoney == null) {
        break missingId;
      }

      id = R.id.view_1;
      // This is typed as a plain View, so any element with this id satisfies the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout relies on the layout's top element being one;
      // otherwise this throws ClassCastException before any binding is returned.
      return new FosFutureMallFragmentAccountPopBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, ivClose, tvMoney, tvPwd, tvTitle, tvTitleMoney, view1);
    }
    // Example: with tv_title absent, id holds R.id.tv_title, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
