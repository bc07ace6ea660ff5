/*
 * Binds the camera permission fragment layout: two LinearLayout rows and two text views under a
 * ConstraintLayout root. Both inflate methods end in bind, and a fragment holding an inflated view
 * can call bind directly. bind checks the four ids in order and returns a binding holding them, or
 * throws naming the first id it could not find.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoFragmentCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPermissionCamera;

  @NonNull
  public final LinearLayout llPermissionMic;

  @NonNull
  public final TextView tvCameraPermissionInfo;

  @NonNull
  public final TextView tvCameraPermissionTitle;

  /**
   * Only bind calls this, after verifying all four views exist.
   */
  private FosMetaverseVideoFragmentCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPermissionCamera, @NonNull LinearLayout llPermissionMic,
      @NonNull TextView tvCameraPermissionInfo, @NonNull TextView tvCameraPermissionTitle) {
    this.rootView = rootView;
    this.llPermissionCamera = llPermissionCamera;
    this.llPermissionMic = llPermissionMic;
    this.tvCameraPermissionInfo = tvCameraPermissionInfo;
    this.tvCameraPermissionTitle = tvCameraPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static FosMetaverseVideoFragmentCameraPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoFragmentCameraPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fos_metaverse_video_fragment_camera_permission, parent, false);
    // Attaching is done with addView, which needs parent to be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoFragmentCameraPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below. id still holds the failing id, so the
    // message names that view.
    missingId: {
      id = R.id.ll_permission_camera;
      // Searches descendants of rootView only. A view found with this id but of a different type
      // throws ClassCastException on assignment.
      LinearLayout llPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionCamera == null) {
        break missingId;
      }

      id = R.id.ll_permission_mic;
      LinearLayout llPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionMic == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_info;
      TextView tvCameraPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionInfo == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_title;
      TextView tvCameraPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after the children were
      // already found.
      return new FosMetaverseVideoFragmentCameraPermissionBinding((ConstraintLayout) rootView,
          llPermissionCamera, llPermissionMic, tvCameraPermissionInfo, tvCameraPermissionTitle);
    }
    // Reports only the first missing id in lookup order, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
