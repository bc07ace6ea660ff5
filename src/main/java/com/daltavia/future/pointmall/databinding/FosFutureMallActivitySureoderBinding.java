/*
 * Wraps the layout fos_future_mall_activity_sureoder, a ConstraintLayout root that must contain
 * the FragmentContainerView nav_sure_order. Inflation always produces a detached root first and
 * optionally adds it to a parent. It then relies on bind to verify the container and hand back a
 * binding whose two references are both non-null.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallActivitySureoderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navSureOrder;

  private FosFutureMallActivitySureoderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navSureOrder) {
    this.rootView = rootView;
    this.navSureOrder = navSureOrder;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not any parent it may have been
   * added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivitySureoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallActivitySureoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_sureoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivitySureoderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // With one required view there is one possible lookup failure, so id equals
    // R.id.nav_sure_order whenever control leaves this block without returning.
    missingId: {
      id = R.id.nav_sure_order;
      FragmentContainerView navSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (navSureOrder == null) {
        break missingId;
      }

      return new FosFutureMallActivitySureoderBinding((ConstraintLayout) rootView, navSureOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
