/*
 * Binds the public-video activity layout, which has a FragmentContainerView and a LoadingView
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds both
 * children by ID and either returns the binding or throws, naming the first missing ID. Both
 * fields are final and set once.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.LoadingView;
import com.daltavia.metaverse.video.R;

public final class FosFuturePublicVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHomeFragment;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private FosFuturePublicVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHomeFragment, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.navHomeFragment = navHomeFragment;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePublicVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached, with no container to resolve its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePublicVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters only. When attachToParent is true, the root is added
    // explicitly below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fos_future_public_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePublicVideoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The success path returns inside the block, so the error code after it runs only after a
    // break, with id still naming the lookup that failed.
    missingId: {
      id = R.id.nav_home_fragment;
      FragmentContainerView navHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeFragment == null) {
        break missingId;
      }

      // Checked second: if nav_home_fragment is also absent, only nav_home_fragment is reported.
      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FosFuturePublicVideoActivityBinding((ConstraintLayout) rootView, navHomeFragment,
          viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
