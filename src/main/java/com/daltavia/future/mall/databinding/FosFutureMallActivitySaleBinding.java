/*
 * Binds the sale layout to its one required FragmentContainerView. Either inflate overload ends in
 * bind, which finds that container by id below the root, narrows the root to ConstraintLayout and
 * builds the binding. When the container is missing, bind instead throws a NullPointerException
 * naming the id.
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

  @NonNull
  public static FosFutureMallActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed on, so the inflater returns the
    // new root; parent must be non-null if it is true.
    View root = inflater.inflate(R.layout.fos_future_mall_activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivitySaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_sale;
      FragmentContainerView navSale = ViewBindings.findChildViewById(rootView, id);
      // Breaks past the return so control reaches the throw with id still set to nav_sale.
      if (navSale == null) {
        break missingId;
      }

      return new FosFutureMallActivitySaleBinding((ConstraintLayout) rootView, navSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
