/*
 * Binds the nine views of the fos_future_point_mall_fragment_account_pop layout, among them an
 * SmsCodeInputView and a plain View, to final fields of matching types. inflate builds the layout
 * and passes its root to bind; bind can also be called on a root inflated elsewhere. bind walks
 * the ids in a fixed order, stops at the first missing one and throws with its resource name, so
 * an instance exists only when all nine were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.SmsCodeInputView;
import com.daltavia.future.pointmall.R;

public final class FosFuturePointMallFragmentAccountPopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the given view, so the layout's top
   * element must be a ConstraintLayout.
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

  /**
   * The generic lookup result is assigned to SmsCodeInputView, so if tv_pwd in the layout is some
   * other view type, bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final SmsCodeInputView tvPwd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMoney;

  /**
   * Bound as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  private FosFuturePointMallFragmentAccountPopBinding(@NonNull ConstraintLayout rootView,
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
  public static FosFuturePointMallFragmentAccountPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and root layout_* attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallFragmentAccountPopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. The root is added to it
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_point_mall_fragment_account_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallFragmentAccountPopBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched for, so the
      // throw below names the first absent view in this order. Only descendants of the root are
      // searched.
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

      // Reached only after all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FosFuturePointMallFragmentAccountPopBinding((ConstraintLayout) rootView, glH03,
          glV5, glV95, ivClose, tvMoney, tvPwd, tvTitle, tvTitleMoney, view1);
    }
    // For instance, with view_1 absent the first eight lookups pass, id stays R.id.view_1, and the
    // message ends in ':id/view_1'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
