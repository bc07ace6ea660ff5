/*
 * Binds the pay success layout to a single required FragmentContainerView. inflate loads the
 * layout and passes the root to bind, which finds the container among the root's descendants,
 * casts the root to ConstraintLayout and stores both in final fields. A missing container makes
 * bind throw instead of returning.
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

public final class FosFutureMallActivityPaysuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navPaySuccess;

  private FosFutureMallActivityPaysuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navPaySuccess) {
    this.rootView = rootView;
    this.navPaySuccess = navPaySuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivityPaysuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallActivityPaysuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_paysuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityPaysuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_pay_success;
      FragmentContainerView navPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (navPaySuccess == null) {
        break missingId;
      }

      // Only reached when the lookup succeeded; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FosFutureMallActivityPaysuccessBinding((ConstraintLayout) rootView,
          navPaySuccess);
    }
    // getResourceName turns the numeric id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
