/*
 * Binds the camera type pop-up layout, a FrameLayout root with one RecyclerView, to a typed field.
 * inflate inflates the layout without attaching it, attaches it by hand when asked and hands the
 * root to bind. bind finds rv_select_color by id or throws a NullPointerException that names it.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoPopCameraTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSelectColor;

  private FosMetaverseVideoPopCameraTypeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSelectColor) {
    this.rootView = rootView;
    this.rvSelectColor = rvSelectColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoPopCameraTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoPopCameraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the pop-up's root; attaching is left to the
    // addView above.
    View root = inflater.inflate(R.layout.fos_metaverse_video_pop_camera_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoPopCameraTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_select_color;
      RecyclerView rvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColor == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new FosMetaverseVideoPopCameraTypeBinding((FrameLayout) rootView, rvSelectColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
