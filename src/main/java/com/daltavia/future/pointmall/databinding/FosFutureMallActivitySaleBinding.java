/*
 * Binds the sale layout's ConstraintLayout root and its single required FragmentContainerView,
 * nav_sale. Either inflate overload creates the tree from fos_future_mall_activity_sale and hands
 * the resulting root to bind, which performs the lookup and the root cast.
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

public final class FosFutureMallActivitySaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navSale;

  private FosFutureMallActivitySaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navSale) {
    this.rootView = rootView;
    this.navSale = navSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added with addView after inflation rather than by the
   * inflater. The root returned through bind is therefore the layout's root, never the parent.
   */
  @NonNull
  public static FosFutureMallActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivitySaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.nav_sale;
      // findChildViewById searches the views beneath rootView, so nav_sale need not be a direct
      // child, but the root itself is not matched.
      FragmentContainerView navSale = ViewBindings.findChildViewById(rootView, id);
      if (navSale == null) {
        break missingId;
      }

      return new FosFutureMallActivitySaleBinding((ConstraintLayout) rootView, navSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
