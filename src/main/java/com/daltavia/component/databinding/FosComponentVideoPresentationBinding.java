/*
 * Gives typed access to the three views of the fos_component_video_presentation layout, one of
 * which is the project's own VideoLoadingView class. inflate builds the layout and defers to bind,
 * which resolves fosLogo, ivPresentationLoading and surfaceViewContainer in that order and throws
 * with the first absent id. The resulting binding is immutable, and its root must be a
 * ConstraintLayout.
 */
package com.daltavia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.R;
import com.daltavia.component.view.VideoLoadingView;

public final class FosComponentVideoPresentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fosLogo;

  /**
   * Typed as VideoLoadingView, so the view declared under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoLoadingView ivPresentationLoading;

  @NonNull
  public final FrameLayout surfaceViewContainer;

  private FosComponentVideoPresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fosLogo, @NonNull VideoLoadingView ivPresentationLoading,
      @NonNull FrameLayout surfaceViewContainer) {
    this.rootView = rootView;
    this.fosLogo = fosLogo;
    this.ivPresentationLoading = ivPresentationLoading;
    this.surfaceViewContainer = surfaceViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosComponentVideoPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosComponentVideoPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then attaching by hand means bind always gets the layout's
    // own root view, never the parent.
    View root = inflater.inflate(R.layout.fos_component_video_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosComponentVideoPresentationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fosLogo;
      ConstraintLayout fosLogo = ViewBindings.findChildViewById(rootView, id);
      if (fosLogo == null) {
        break missingId;
      }

      id = R.id.ivPresentationLoading;
      VideoLoadingView ivPresentationLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPresentationLoading == null) {
        break missingId;
      }

      id = R.id.surfaceViewContainer;
      FrameLayout surfaceViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast then requires the root to
      // be a ConstraintLayout.
      return new FosComponentVideoPresentationBinding((ConstraintLayout) rootView, fosLogo,
          ivPresentationLoading, surfaceViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
