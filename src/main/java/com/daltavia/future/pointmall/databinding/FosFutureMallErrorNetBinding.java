/*
 * Binds the layout fos_future_mall_error_net: a ConstraintLayout root containing a nested
 * ConstraintLayout, three Guidelines, two ImageViews and a TextView. bind resolves the seven child
 * ids in declaration order into locals and builds the binding only once all are found, so every
 * public field is non-null on a returned binding. Both inflate overloads create the tree detached,
 * attach it if asked, and end in that bind.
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

public final class FosFutureMallErrorNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id cons_no_data. It is a different object from rootView,
   * which is what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNoData;

  private FosFutureMallErrorNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNoData, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.consNoData = consNoData;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivBack = ivBack;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallErrorNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters. With attachToParent true, the root is added by addView
   * after inflating, which requires parent to be non-null.
   */
  @NonNull
  public static FosFutureMallErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_error_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallErrorNetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in the order cons_no_data, gl_h_03, gl_v_5, gl_v_95, iv, iv_back, tv_no_data. If
    // iv is absent, the four before it succeed, id is R.id.iv at the break, and iv_back and
    // tv_no_data are never looked up.
    missingId: {
      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a layout missing a child
      // reports that id before any root-type mismatch could surface.
      return new FosFutureMallErrorNetBinding((ConstraintLayout) rootView, consNoData, glH03, glV5,
          glV95, iv, ivBack, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
