/*
 * Wraps the pop-alert layout, whose root is a FrameLayout, without looking up any child views.
 * inflate builds the tree and bind only checks and casts the root, so any children are reached
 * through getRoot.
 */
package com.daltavia.future.overseas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.future.overseas.login.R;

/**
 * 登录页面弹窗
 */
public final class FosFutureLoginPopAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FosFutureLoginPopAlertBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureLoginPopAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureLoginPopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent. Attaching is
    // done by hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_login_pop_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureLoginPopAlertBinding bind(@NonNull View rootView) {
    // There are no child lookups, so no missing-id path exists. The only check is that a view was
    // passed at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new FosFutureLoginPopAlertBinding((FrameLayout) rootView);
  }
}
