/*
 * Wraps the layout fos_metaverse_video_view_user_video_visible and exposes its AppCompatTextView
 * child as tvUserVideoVisible. Both inflate overloads inflate the layout and go through bind, the
 * one place that checks the child and builds the binding. A root without tv_user_video_visible
 * makes bind throw a NullPointerException with the id's resource name instead of returning a
 * binding with a null field.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewUserVideoVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvUserVideoVisible;

  private FosMetaverseVideoViewUserVideoVisibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvUserVideoVisible) {
    this.rootView = rootView;
    this.tvUserVideoVisible = tvUserVideoVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewUserVideoVisibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewUserVideoVisibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a true attachToParent, parent must be non-null, since the root is attached by the
    // addView call below rather than by the inflater.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_user_video_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewUserVideoVisibleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_user_video_visible;
      AppCompatTextView tvUserVideoVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVideoVisible == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new FosMetaverseVideoViewUserVideoVisibleBinding((ConstraintLayout) rootView,
          tvUserVideoVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
