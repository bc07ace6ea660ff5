/*
 * Binds the order list layout to its single required FragmentContainerView. inflate creates the
 * view tree and hands its root to bind. bind finds the container by id and stores it in a final
 * field, together with the root cast to ConstraintLayout, or throws when the container is absent.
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

public final class FosFutureMallActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navOrder;

  private FosFutureMallActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navOrder) {
    this.rootView = rootView;
    this.navOrder = navOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_order;
      FragmentContainerView navOrder = ViewBindings.findChildViewById(rootView, id);
      if (navOrder == null) {
        break missingId;
      }

      return new FosFutureMallActivityOrderListBinding((ConstraintLayout) rootView, navOrder);
    }
    // Only one id is checked, so on failure id is always the nav_order id and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
