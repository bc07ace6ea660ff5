/*
 * Wraps the fos_future_activity_not_net_error layout, which exposes only its root. bind has no
 * children to look up and just checks and casts the view it receives.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.future.me.R;

public final class FosFutureActivityNotNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FosFutureActivityNotNetErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureActivityNotNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityNotNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_activity_not_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityNotNetErrorBinding bind(@NonNull View rootView) {
    // The check runs despite the NonNull annotation. A null from a caller therefore fails here,
    // with the parameter name as the message rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new FosFutureActivityNotNetErrorBinding((ConstraintLayout) rootView);
  }
}
