/*
 * Binds the media camera fragment layout, whose only required child is a FrameLayout inside a
 * ConstraintLayout root. Both inflate methods end in bind, which either returns the binding or
 * throws when fl_camera_content is absent.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoFragmentMediaCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCameraContent;

  private FosMetaverseVideoFragmentMediaCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraContent) {
    this.rootView = rootView;
    this.flCameraContent = flCameraContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no attachment.
   */
  @NonNull
  public static FosMetaverseVideoFragmentMediaCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoFragmentMediaCameraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does any attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fos_metaverse_video_fragment_media_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoFragmentMediaCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_camera_content;
      // The single required lookup; it searches descendants only, so the root's own id is never
      // matched.
      FrameLayout flCameraContent = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FosMetaverseVideoFragmentMediaCameraBinding((ConstraintLayout) rootView,
          flCameraContent);
    }
    // Only fl_camera_content can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
