/*
 * Binds the home screen layout to typed view fields. Both inflate overloads load the layout and
 * pass its root to bind, which finds seven required child views by id and hands them, with the
 * root cast to ConstraintLayout, to the private constructor. A binding is built only when every
 * view was found; otherwise bind throws, naming the first missing id. The final fields are set
 * once, so each binding stays tied to the one view tree it was made from.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.FosResMenuItem;
import com.daltavia.future.mall.R;

public final class FosFutureMallActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fosMallBottomNavigation;

  @NonNull
  public final FosResMenuItem fosMetaverseMallClassify;

  @NonNull
  public final FosResMenuItem fosMetaverseMallHome;

  @NonNull
  public final FosResMenuItem fosMetaverseMallOrder;

  @NonNull
  public final FosResMenuItem fosMetaverseMallShop;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final TextView tvBadge;

  private FosFutureMallActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fosMallBottomNavigation,
      @NonNull FosResMenuItem fosMetaverseMallClassify, @NonNull FosResMenuItem fosMetaverseMallHome,
      @NonNull FosResMenuItem fosMetaverseMallOrder, @NonNull FosResMenuItem fosMetaverseMallShop,
      @NonNull FragmentContainerView navHostContainer, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.fosMallBottomNavigation = fosMallBottomNavigation;
    this.fosMetaverseMallClassify = fosMetaverseMallClassify;
    this.fosMetaverseMallHome = fosMetaverseMallHome;
    this.fosMetaverseMallOrder = fosMetaverseMallOrder;
    this.fosMetaverseMallShop = fosMetaverseMallShop;
    this.navHostContainer = navHostContainer;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_mall_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null lookup breaks out of this block past the return. Checks run in field order, so if
    // both the classify item and tv_badge are missing, only the classify id is named.
    missingId: {
      id = R.id.fos_mall_bottom_navigation;
      ConstraintLayout fosMallBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fosMallBottomNavigation == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_mall_classify;
      FosResMenuItem fosMetaverseMallClassify = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseMallClassify == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_mall_home;
      FosResMenuItem fosMetaverseMallHome = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseMallHome == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_mall_order;
      FosResMenuItem fosMetaverseMallOrder = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseMallOrder == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_mall_shop;
      FosResMenuItem fosMetaverseMallShop = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseMallShop == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FosFutureMallActivityHomeBinding((ConstraintLayout) rootView,
          fosMallBottomNavigation, fosMetaverseMallClassify, fosMetaverseMallHome,
          fosMetaverseMallOrder, fosMetaverseMallShop, navHostContainer, tvBadge);
    }
    // Turns the numeric id into its full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
