/*
 * Binds the music item layout to typed fields: a FrameLayout root holding the LinearLayout
 * consMusic, an ImageView and two TextViews. Both inflate overloads end in bind, after attaching
 * by hand when asked. bind looks up the four views by id in the order they are declared. The first
 * one missing ends the search with a NullPointerException naming its resource, so a returned
 * binding never holds a null view.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoItemMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout consMusic;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private FosMetaverseVideoItemMusicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout consMusic, @NonNull ImageView ivAppIcon, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.consMusic = consMusic;
    this.ivAppIcon = ivAppIcon;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind gets the item's root, not the parent.
    View root = inflater.inflate(R.layout.fos_metaverse_video_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoItemMusicBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first miss, so the error names only one id. For example, if both
    // tv_text and tv_time are absent, the message names tv_text, because it is looked up first.
    missingId: {
      id = R.id.cons_music;
      LinearLayout consMusic = ViewBindings.findChildViewById(rootView, id);
      if (consMusic == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the root is cast to FrameLayout, so the layout's
      // top view must be one.
      return new FosMetaverseVideoItemMusicBinding((FrameLayout) rootView, consMusic, ivAppIcon, tvText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
