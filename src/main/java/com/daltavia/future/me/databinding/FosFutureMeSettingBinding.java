/*
 * Binds the fos_future_me_setting layout, whose single required child is a FragmentContainerView,
 * to a holder with a ConstraintLayout root. Both inflate overloads funnel into bind. bind fails
 * with a NullPointerException naming nav_home_fragment when that child is absent.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureMeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHomeFragment;

  private FosFutureMeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHomeFragment) {
    this.rootView = rootView;
    this.navHomeFragment = navHomeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, which bind needs to
    // cast. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fos_future_me_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.nav_home_fragment;
      FragmentContainerView navHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeFragment == null) {
        break missingId;
      }

      // Reached only when the container view was found. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FosFutureMeSettingBinding((ConstraintLayout) rootView, navHomeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
