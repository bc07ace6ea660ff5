/*
 * Binds the pay-success layout: inflate builds the view tree, bind resolves its eleven required
 * children by ID, and the private constructor stores them with the root as final fields. Lookups
 * run in field order, and the first one that returns null ends the labeled block, after which bind
 * throws a NullPointerException carrying that view's resource name. No instance is ever built with
 * a missing view, and nothing in it changes afterward.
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

import com.daltavia.future.pointmall.R;

public final class FosFutureMallFragmentPaySuccessBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are invisible ConstraintLayout anchors that other children are laid
   * out against.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH20;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so bind is the only way to construct one and the null checks cannot be skipped.
   */
  private FosFutureMallFragmentPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glH20, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull ImageView ivSuccess,
      @NonNull TextView tvBackHome, @NonNull TextView tvLook, @NonNull TextView tvText,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glH20 = glH20;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivSuccess = ivSuccess;
    this.tvBackHome = tvBackHome;
    this.tvLook = tvLook;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the attachToParent flag alone controls the addView
    // below; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_pay_success, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentPaySuccessBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found.
    int id;
    // Checks stop at the first missing view in this order; e.g. if both iv_success and tv_look are
    // absent, only iv_success is reported.
    missingId: {
      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_20;
      Guideline glH20 = ViewBindings.findChildViewById(rootView, id);
      if (glH20 == null) {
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

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new FosFutureMallFragmentPaySuccessBinding((ConstraintLayout) rootView, glH03, glH20,
          glV5, glV95, ivBack, ivSuccess, tvBackHome, tvLook, tvText, tvTitle, tvTitle1);
    }
    // Converts the failed numeric ID into its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
