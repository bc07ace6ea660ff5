/*
 * Binds the user-apps fragment layout, which requires one RecyclerView under a ConstraintLayout
 * root. inflate produces the root and passes it to bind. bind looks up that list and wraps both in
 * an instance.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFuturePlayFragmentUserAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fosRvApp;

  private FosFuturePlayFragmentUserAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fosRvApp) {
    this.rootView = rootView;
    this.fosRvApp = fosRvApp;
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
  public static FosFuturePlayFragmentUserAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayFragmentUserAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back. A requested attach then calls
    // addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.fos_future_play_fragment_user_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayFragmentUserAppBinding bind(@NonNull View rootView) {
    // A single required id, so a null result throws straight away with the fos_rv_app resource
    // name.
    int id = R.id.fos_rv_app;
    RecyclerView fosRvApp = ViewBindings.findChildViewById(rootView, id);
    if (fosRvApp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not looked up, so it must be a ConstraintLayout.
    return new FosFuturePlayFragmentUserAppBinding((ConstraintLayout) rootView, fosRvApp);
  }
}
