/*
 * Binds the payment-password layout: a ConstraintLayout root holding two EditTexts, five
 * TextViews, three Guidelines and one ImageView. inflate always builds the tree detached, adds it
 * to the parent if asked, and then calls bind. bind resolves the eleven child ids one after
 * another into locals and constructs the binding only when every one was found, so a binding
 * object never holds a null view. The first id that resolves to nothing stops the sequence and is
 * the one reported by name.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallActivityPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  /**
   * Typed as TextView even though its id starts with et, unlike the two EditText fields on either
   * side of it.
   */
  @NonNull
  public final TextView etPwdHint;

  @NonNull
  public final EditText etPwdReset;

  /**
   * The three Guideline fields are bound like any other child, so bind requires each of them to
   * exist in the layout even though a Guideline only serves to position other views.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePwd;

  @NonNull
  public final TextView tvTitleReset;

  private FosFutureMallActivityPayPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwd, @NonNull TextView etPwdHint, @NonNull EditText etPwdReset,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePwd, @NonNull TextView tvTitleReset) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdHint = etPwdHint;
    this.etPwdReset = etPwdReset;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTitlePwd = tvTitlePwd;
    this.tvTitleReset = tvTitleReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create fitting layout parameters, while the false flag keeps
   * the root detached. As a result bind always receives the layout's own root and never the
   * parent.
   */
  @NonNull
  public static FosFutureMallActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityPayPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The order of the checks decides which id is reported. If et_pwd and et_pwd_hint are found
    // but et_pwd_reset is not, id still holds R.id.et_pwd_reset when the break runs, and the eight
    // later lookups are skipped.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_hint;
      TextView etPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (etPwdHint == null) {
        break missingId;
      }

      id = R.id.et_pwd_reset;
      EditText etPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (etPwdReset == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_pwd;
      TextView tvTitlePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePwd == null) {
        break missingId;
      }

      id = R.id.tv_title_reset;
      TextView tvTitleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReset == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The argument order must match the
      // constructor's parameter list exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new FosFutureMallActivityPayPwdBinding((ConstraintLayout) rootView, etPwd, etPwdHint,
          etPwdReset, glH03, glV5, glV95, ivBack, tvSure, tvTitle, tvTitlePwd, tvTitleReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
