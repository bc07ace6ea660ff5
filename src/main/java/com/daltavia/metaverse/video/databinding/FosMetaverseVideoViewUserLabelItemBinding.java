/*
 * Wraps the layout fos_metaverse_video_view_user_label_item and exposes its single TextView child
 * as tvUserLabel. The inflate overloads inflate the layout, attach it to parent only when asked,
 * and hand it to bind. bind checks for tv_user_label and then either returns a binding or throws a
 * NullPointerException carrying that id's resource name.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewUserLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserLabel;

  private FosMetaverseVideoViewUserLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUserLabel) {
    this.rootView = rootView;
    this.tvUserLabel = tvUserLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewUserLabelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewUserLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root gets layout params from it, but the false flag leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_user_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewUserLabelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      // This unchecked cast requires the layout root to be a ConstraintLayout.
      return new FosMetaverseVideoViewUserLabelItemBinding((ConstraintLayout) rootView, tvUserLabel);
    }
    // This point is reached only when tv_user_label was not found, so id always names that view
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
