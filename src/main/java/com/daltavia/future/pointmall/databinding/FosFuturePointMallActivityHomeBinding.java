/*
 * Holds typed references to the views of the fos_future_point_mall_activity_home layout: a nested
 * ConstraintLayout, four FosResMenuItem views, a FragmentContainerView and a TextView. A caller
 * either inflates the layout through inflate, which delegates to bind, or passes an existing root
 * straight to bind. bind checks seven ids in a fixed order and throws on the first absent one, so
 * every public field of a returned instance is non-null. Nothing is mutated after construction.
 */
package com.daltavia.future.pointmall.databinding;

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
import com.daltavia.future.pointmall.R;

/**
 * 应用主界面
 */
public final class FosFuturePointMallActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot and distinct from fosMallBottomNavigation; bind casts the given root view
   * to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants at any depth, not only direct children; the root itself is
   * never matched by this lookup.
   */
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

  private FosFuturePointMallActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fosMallBottomNavigation,
      @NonNull FosResMenuItem fosMetaverseMallClassify,
      @NonNull FosResMenuItem fosMetaverseMallHome,
      @NonNull FosResMenuItem fosMetaverseMallOrder,
      @NonNull FosResMenuItem fosMetaverseMallShop,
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
  public static FosFuturePointMallActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are ignored when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only generates layout params for the
    // root. Attaching happens afterwards, and only when asked, which requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fos_future_point_mall_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws.
    int id;
    missingId: {
      // Each step stores the id it is about to look up. A failed lookup therefore leaves exactly
      // that id for the code after the block. Reordering these steps changes only which id is
      // reported when several are missing.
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all seven
      // children were found.
      return new FosFuturePointMallActivityHomeBinding((ConstraintLayout) rootView,
          fosMallBottomNavigation, fosMetaverseMallClassify, fosMetaverseMallHome,
          fosMetaverseMallOrder, fosMetaverseMallShop, navHostContainer, tvBadge);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if tv_badge is
    // missing, the six earlier lookups succeed, id is left at R.id.tv_badge, and the message ends
    // in ':id/tv_badge'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
