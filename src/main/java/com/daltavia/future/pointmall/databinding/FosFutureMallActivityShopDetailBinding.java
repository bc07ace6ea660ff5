/*
 * Holds typed references into the shop detail layout, whose ConstraintLayout root carries one
 * FragmentContainerView with id nav_product. The inflate overloads differ only in whether a parent
 * is supplied and joined. Both end in bind, which resolves the container and the root together.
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

public final class FosFutureMallActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.nav_product and exposed directly. getRoot() returns the ConstraintLayout
   * under which it was found.
   */
  @NonNull
  public final FragmentContainerView navProduct;

  private FosFutureMallActivityShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navProduct) {
    this.rootView = rootView;
    this.navProduct = navProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityShopDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Falling out of this block is the only way to reach the throw; a successful lookup returns
    // from inside it.
    missingId: {
      id = R.id.nav_product;
      FragmentContainerView navProduct = ViewBindings.findChildViewById(rootView, id);
      if (navProduct == null) {
        break missingId;
      }

      return new FosFutureMallActivityShopDetailBinding((ConstraintLayout) rootView, navProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as a null failure with the
    // qualified resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
