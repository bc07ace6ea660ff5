/*
 * Holds direct references to the views of the home fragment layout: a toolbar, a no-network
 * container with two image views, back and search icons, a fragment container and a tab bar.
 * inflate produces the layout root and passes it to bind. bind resolves eight child ids in order
 * and builds the instance only when all of them are found. A failed lookup ends bind with a
 * NullPointerException naming that id, so bind never returns a partly filled binding.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;
import com.google.android.material.tabs.TabLayout;

public final class FosFuturePlayFragmentHomeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It comes from a direct cast in bind rather than an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout consNoNet;

  @NonNull
  public final ImageView fosMetaverseIvNetworkError;

  @NonNull
  public final ImageView fosMetaverseIvNetworkErrorLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FragmentContainerView navPlaySubPage;

  @NonNull
  public final TabLayout tabHome;

  /**
   * Reached only from bind, once all eight views are known to be non-null.
   */
  private FosFuturePlayFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout consNoNet,
      @NonNull ImageView fosMetaverseIvNetworkError,
      @NonNull ImageView fosMetaverseIvNetworkErrorLoading, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull FragmentContainerView navPlaySubPage,
      @NonNull TabLayout tabHome) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.consNoNet = consNoNet;
    this.fosMetaverseIvNetworkError = fosMetaverseIvNetworkError;
    this.fosMetaverseIvNetworkErrorLoading = fosMetaverseIvNetworkErrorLoading;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.navPlaySubPage = navPlaySubPage;
    this.tabHome = tabHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FosFuturePlayFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added to
    // parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_play_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Any of the eight ids below that is missing makes this
   * method throw instead of returning.
   */
  @NonNull
  public static FosFuturePlayFragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are checked in the order listed. The first null result breaks out with id still holding
    // that id, and the ids after it are not checked.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cons_no_net;
      ConstraintLayout consNoNet = ViewBindings.findChildViewById(rootView, id);
      if (consNoNet == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_iv_network_error;
      ImageView fosMetaverseIvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseIvNetworkError == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_iv_network_error_loading;
      ImageView fosMetaverseIvNetworkErrorLoading = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseIvNetworkErrorLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.nav_play_sub_page;
      FragmentContainerView navPlaySubPage = ViewBindings.findChildViewById(rootView, id);
      if (navPlaySubPage == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast directly, so it must be a ConstraintLayout.
      return new FosFuturePlayFragmentHomeBinding((ConstraintLayout) rootView, clToolbar, consNoNet,
          fosMetaverseIvNetworkError, fosMetaverseIvNetworkErrorLoading, ivBack, ivSearch,
          navPlaySubPage, tabHome);
    }
    // For example, a layout lacking tab_home, with the seven earlier ids present, reports a
    // resource name ending in id/tab_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
