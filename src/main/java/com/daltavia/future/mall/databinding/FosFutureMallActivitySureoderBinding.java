/*
 * Binds the layout inflated from fos_future_mall_activity_sureoder to its single required
 * FragmentContainerView. inflate passes the new root to bind, which finds the container by id,
 * casts the root to ConstraintLayout and keeps both in final fields. If the container is absent,
 * bind throws before any binding is built.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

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
    // The inflater is told not to attach, so it returns the new root; parent only lends layout
    // params, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fos_future_mall_activity_sureoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivitySureoderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_sure_order;
      FragmentContainerView navSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (navSureOrder == null) {
        break missingId;
      }

      return new FosFutureMallActivitySureoderBinding((ConstraintLayout) rootView, navSureOrder);
    }
    // Reached only through the break, so id names the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
