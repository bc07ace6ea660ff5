/*
 * Binds the shop detail layout, which must contain one FragmentContainerView with the nav_product
 * id. inflate creates the tree and passes its root to bind. bind looks the container up, casts the
 * root to ConstraintLayout and returns a binding holding both, or throws when the container cannot
 * be found.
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

public final class FosFutureMallActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Shortcut with no parent and no attach, so the returned root stays detached until the caller
    // adds it.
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
    int id;
    missingId: {
      id = R.id.nav_product;
      // findChildViewById checks only descendants of rootView, so the id must sit on a child, not
      // on the root.
      FragmentContainerView navProduct = ViewBindings.findChildViewById(rootView, id);
      if (navProduct == null) {
        break missingId;
      }

      return new FosFutureMallActivityShopDetailBinding((ConstraintLayout) rootView, navProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
