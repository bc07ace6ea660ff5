/*
 * Wraps the order list layout. inflate creates the view tree from
 * R.layout.fos_future_mall_activity_order_list. bind then checks that its one required child, the
 * FragmentContainerView nav_order, is present before exposing it beside the ConstraintLayout root.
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

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's own
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FosFutureMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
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
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Only one lookup runs, so when the error path is reached id can only hold R.id.nav_order.
    missingId: {
      id = R.id.nav_order;
      FragmentContainerView navOrder = ViewBindings.findChildViewById(rootView, id);
      if (navOrder == null) {
        break missingId;
      }

      return new FosFutureMallActivityOrderListBinding((ConstraintLayout) rootView, navOrder);
    }
    // getResourceName returns the qualified name in package:type/entry form, so the message shows
    // a readable id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
