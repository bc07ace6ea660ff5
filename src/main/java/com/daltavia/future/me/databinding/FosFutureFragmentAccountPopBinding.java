/*
 * Gives typed, non-null access to the views of the fos_future_fragment_account_pop layout. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up all nine
 * required ids beneath that root and calls the private constructor only when every lookup
 * succeeded; otherwise it throws. getRoot then returns the same ConstraintLayout the lookups ran
 * against, for the caller to attach or show.
 */
package com.daltavia.future.me.databinding;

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
import com.daltavia.future.me.R;

public final class FosFutureFragmentAccountPopBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout because bind casts the inflated root to that type; a layout whose
   * top element is anything else makes bind throw ClassCastException.
   */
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

  private FosFutureFragmentAccountPopBinding(@NonNull ConstraintLayout rootView,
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
  public static FosFutureFragmentAccountPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentAccountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root itself. A non-null parent
    // only supplies the LayoutParams built from the root's layout attributes, and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.fos_future_fragment_account_pop, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent is used here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentAccountPopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just returned null.
    int id;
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
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FosFutureFragmentAccountPopBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, ivClose, tvMoney, tvPwd, tvTitle, tvTitleMoney, view1);
    }
    // Example: if the views up to tv_money exist but tv_pwd does not, the break leaves id at the
    // tv_pwd id and getResourceName yields its name in package:id/tv_pwd form. Only that first
    // missing id is reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
