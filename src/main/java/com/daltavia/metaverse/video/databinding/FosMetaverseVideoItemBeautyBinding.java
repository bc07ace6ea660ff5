/*
 * Binds the beauty item layout, a LinearLayout root with an ImageView and a TextView, to typed
 * fields. inflate creates the layout without attaching it, attaches it by hand when asked and
 * passes the root to bind. bind looks up the image first and then the text by id. The first view
 * that is absent stops the search and its resource name goes into a NullPointerException, so no
 * binding is made with a null view.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoItemBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvCameraBeauty;

  @NonNull
  public final TextView itemTvCameraBeauty;

  private FosMetaverseVideoItemBeautyBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvCameraBeauty, @NonNull TextView itemTvCameraBeauty) {
    this.rootView = rootView;
    this.itemIvCameraBeauty = itemIvCameraBeauty;
    this.itemTvCameraBeauty = itemTvCameraBeauty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than the parent;
    // addView above does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_metaverse_video_item_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoItemBeautyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if the image is found but the text is not, the error names
    // item_tv_camera_beauty.
    int id;
    missingId: {
      id = R.id.item_iv_camera_beauty;
      ImageView itemIvCameraBeauty = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCameraBeauty == null) {
        break missingId;
      }

      id = R.id.item_tv_camera_beauty;
      TextView itemTvCameraBeauty = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCameraBeauty == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new FosMetaverseVideoItemBeautyBinding((LinearLayout) rootView, itemIvCameraBeauty, itemTvCameraBeauty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
