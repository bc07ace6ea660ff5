/*
 * Wraps the layout fos_metaverse_video_view_setting_video and exposes its WelvoniaRecyclerView
 * child as rvVisible. Each inflate overload inflates the layout, adds it to parent only when
 * asked, and delegates to bind. bind also works on a view inflated elsewhere. bind either returns
 * a binding with both the root and rvVisible set or throws a NullPointerException naming the
 * missing id.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.component.view.WelvoniaRecyclerView;
import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewSettingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WelvoniaRecyclerView rvVisible;

  private FosMetaverseVideoViewSettingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelvoniaRecyclerView rvVisible) {
    this.rootView = rootView;
    this.rvVisible = rvVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attaching under this
    // method's control; a null parent with a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewSettingVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.rv_visible;
      // If the view found under rv_visible is not a WelvoniaRecyclerView, this assignment throws
      // ClassCastException.
      WelvoniaRecyclerView rvVisible = ViewBindings.findChildViewById(rootView, id);
      if (rvVisible == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FosMetaverseVideoViewSettingVideoBinding((ConstraintLayout) rootView, rvVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
