/*
 * Gives typed access to the pay-success layout, a ConstraintLayout root with one
 * FragmentContainerView child. Inflation goes through bind, which rejects a tree lacking
 * nav_pay_success by throwing a NullPointerException that carries the id's resource name.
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

public final class FosFutureMallActivityPaysuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction: the only constructor is private and is called by bind after the
   * lookup succeeded.
   */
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

  /**
   * Inflates with no parent and no attachment, so the returned getRoot() has no parent and must be
   * placed by the caller.
   */
  @NonNull
  public static FosFutureMallActivityPaysuccessBinding inflate(@NonNull LayoutInflater inflater) {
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
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.nav_pay_success;
      FragmentContainerView navPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (navPaySuccess == null) {
        break missingId;
      }

      return new FosFutureMallActivityPaysuccessBinding((ConstraintLayout) rootView,
          navPaySuccess);
    }
    // The id variable was last set just before the failed lookup, so the resource name here always
    // belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
