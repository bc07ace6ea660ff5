/*
 * Binds the video frame holder layout, a FrameLayout root with one ImageView, to typed fields.
 * inflate inflates the layout without attaching it, attaches it by hand when asked and passes the
 * root to bind. bind returns a binding only when ivVideoFrame is found by id; otherwise it throws
 * an error that names the missing id.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoHolderVideoFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoFrame;

  private FosMetaverseVideoHolderVideoFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVideoFrame) {
    this.rootView = rootView;
    this.ivVideoFrame = ivVideoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoHolderVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoHolderVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with attach set to true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fos_metaverse_video_holder_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoHolderVideoFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error below can name it if the lookup fails.
      id = R.id.ivVideoFrame;
      ImageView ivVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFrame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top view must be one.
      return new FosMetaverseVideoHolderVideoFrameBinding((FrameLayout) rootView, ivVideoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
