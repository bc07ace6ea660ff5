/*
 * Binds the screenshot preview layout to its one ImageView: inflate builds the layout's views and
 * passes the root to bind, which looks up the required child by its id and throws when that child
 * is absent.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

/**
 * The full-screen screenshot preview of the app details screen.
 */
public final class FosFuturePlayPopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoB;

  private FosFuturePlayPopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoB) {
    this.rootView = rootView;
    this.logoB = logoB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePlayPopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayPopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets that parent's layout params, but it is not attached
    // here; the next step adds it only when attachToParent is set.
    View root = inflater.inflate(R.layout.fos_future_play_pop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayPopImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error below, with id still holding the
    // id that was searched for.
    missingId: {
      id = R.id.logo_b;
      ImageView logoB = ViewBindings.findChildViewById(rootView, id);
      if (logoB == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ConstraintLayout root; any other view
      // type throws ClassCastException.
      return new FosFuturePlayPopImageBinding((ConstraintLayout) rootView, logoB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
