/*
 * Binds the pay password layout to eleven typed child views: two EditTexts, three Guidelines, an
 * ImageView and five TextViews. inflate loads the layout and passes its root to bind, which looks
 * each view up by id in field order. Only then does it call the private constructor with all of
 * them and the root cast to ConstraintLayout. If any lookup returns null, bind throws before a
 * binding exists, naming the first missing id. Every view is required, so removing any of them
 * from the layout makes bind fail.
 */
package com.daltavia.future.mall.databinding;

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

import com.daltavia.future.mall.R;

public final class FosFutureMallActivityPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView etPwdHint;

  @NonNull
  public final EditText etPwdReset;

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

  @NonNull
  public static FosFutureMallActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it returns the new root, and parent is used only for its layout
    // params until addView runs, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_mall_activity_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityPayPwdBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_hint;
      // Unlike the two inputs around it, this field is typed TextView. The generic lookup casts on
      // assignment, so a view of an unrelated type here fails with ClassCastException, not with
      // the missing-id error.
      TextView etPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (etPwdHint == null) {
        break missingId;
      }

      id = R.id.et_pwd_reset;
      EditText etPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (etPwdReset == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so dropping one from the layout makes bind
      // throw even though it draws nothing.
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

      // Reached only after all eleven lookups. If, say, both gl_v_95 and tv_sure are missing, the
      // break at gl_v_95 comes first and only that id is reported.
      return new FosFutureMallActivityPayPwdBinding((ConstraintLayout) rootView, etPwd, etPwdHint,
          etPwdReset, glH03, glV5, glV95, ivBack, tvSure, tvTitle, tvTitlePwd, tvTitleReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
