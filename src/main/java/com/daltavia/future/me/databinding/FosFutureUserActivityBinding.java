/*
 * Binds the fos_future_user_activity layout to typed references: a ConstraintLayout root with
 * three Guidelines, a back ImageView and a FragmentContainerView. Both inflate overloads end in
 * bind, which wraps an existing tree and reaches the private constructor only once every required
 * view has been found.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureUserActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FragmentContainerView navHomeFragment;

  private FosFutureUserActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull FragmentContainerView navHomeFragment) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.navHomeFragment = navHomeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FosFutureUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true: parent only lends layout params,
    // so root is the layout's own top view. It is added below by hand, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureUserActivityBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labelled block it names the
    // first view not found; later views are never checked.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nav_home_fragment;
      FragmentContainerView navHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeFragment == null) {
        break missingId;
      }

      // The root is cast without a check, so a rootView that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FosFutureUserActivityBinding((ConstraintLayout) rootView, glH03, glV5, glV95,
          ivBack, navHomeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
