/*
 * Binds the recommended-apps fragment layout, whose one required child is a RecyclerView. inflate
 * builds the root and passes it to bind. bind resolves that single id and returns a binding
 * holding the root and the list.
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

public final class FosFuturePlayFragmentRecommendAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvApp;

  private FosFuturePlayFragmentRecommendAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvApp) {
    this.rootView = rootView;
    this.rvApp = rvApp;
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
  public static FosFuturePlayFragmentRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayFragmentRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fos_future_play_fragment_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayFragmentRecommendAppBinding bind(@NonNull View rootView) {
    // Only one id is required, so a missing rv_app throws immediately with that resource name in
    // the message.
    int id = R.id.rv_app;
    RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
    if (rvApp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout.
    return new FosFuturePlayFragmentRecommendAppBinding((ConstraintLayout) rootView, rvApp);
  }
}
