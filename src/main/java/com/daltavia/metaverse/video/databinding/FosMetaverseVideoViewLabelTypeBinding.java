/*
 * Wraps the layout fos_metaverse_video_view_label_type, whose root must be a ConstraintLayout, and
 * exposes its WelvoniaRecyclerView child as rvLabelType. Callers can use either inflate overload,
 * and both end in bind. Callers can also pass an already inflated root straight to bind. bind
 * resolves the child by id and then either returns a binding holding the root and the child or
 * throws, so a returned binding never has a null field.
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

public final class FosMetaverseVideoViewLabelTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WelvoniaRecyclerView rvLabelType;

  private FosMetaverseVideoViewLabelTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelvoniaRecyclerView rvLabelType) {
    this.rootView = rootView;
    this.rvLabelType = rvLabelType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewLabelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewLabelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets it supply layout params, because the false flag leaves
    // attaching to the addView call below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_label_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewLabelTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.rv_label_type;
      WelvoniaRecyclerView rvLabelType = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelType == null) {
        break missingId;
      }

      return new FosMetaverseVideoViewLabelTypeBinding((ConstraintLayout) rootView, rvLabelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
