/*
 * Wraps the layout fos_metaverse_video_view_load, which has no child views bound by id, so the
 * binding holds only the root ConstraintLayout. Both inflate overloads inflate the layout and
 * finish in bind, which is also the entry point for an already inflated view.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FosMetaverseVideoViewLoadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewLoadBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only check is on the root itself; a root that is not a
    // ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FosMetaverseVideoViewLoadBinding((ConstraintLayout) rootView);
  }
}
