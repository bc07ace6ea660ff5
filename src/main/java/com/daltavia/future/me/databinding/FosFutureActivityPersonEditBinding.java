/*
 * Holds the fos_future_activity_person_edit layout root and its single required child, the
 * FragmentContainerView nav_home_fragment. Inflation passes the root to bind, which finds that one
 * view below the root. bind throws if the view is absent and otherwise returns a binding that
 * holds both.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureActivityPersonEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHomeFragment;

  private FosFutureActivityPersonEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHomeFragment) {
    this.rootView = rootView;
    this.navHomeFragment = navHomeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureActivityPersonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityPersonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_activity_person_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityPersonEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // With a single lookup, a failure always reports nav_home_fragment. A root that is not a
    // ViewGroup also fails here, since nothing below it can be searched.
    missingId: {
      id = R.id.nav_home_fragment;
      FragmentContainerView navHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeFragment == null) {
        break missingId;
      }

      return new FosFutureActivityPersonEditBinding((ConstraintLayout) rootView, navHomeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
