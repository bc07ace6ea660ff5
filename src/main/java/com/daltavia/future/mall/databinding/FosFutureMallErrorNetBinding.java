/*
 * Holds direct references to the children of one inflated layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind searches the tree for each of the seven required children by
 * id and builds the binding only when all are found; otherwise it throws, naming the first absent
 * id. getRoot returns the top ConstraintLayout, which the caller adds to the screen or a
 * container.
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

public final class FosFutureMallErrorNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only bind calls this, and it passes each argument after a null check, so every public field is
   * set once and is never null.
   */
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
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does that afterwards, while a non-null parent
    // still supplies matching layout params. If attachToParent is true but parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fos_future_mall_error_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallErrorNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so after a break it still holds the id just looked up. When
    // several views are absent, the check order decides which one is reported.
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

      // This assumes the layout's top element is a ConstraintLayout; any other root type fails
      // this cast with ClassCastException.
      return new FosFutureMallErrorNetBinding((ConstraintLayout) rootView, consNoData, glH03, glV5,
          glV95, iv, ivBack, tvNoData);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in id/iv_back
    // when ivBack is absent, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
