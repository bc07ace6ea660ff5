/*
 * Binds the views of the fos_future_video_cover_fragment layout to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind, which either fills all five child fields
 * or throws, naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

/**
 * Holds the root LinearLayout and five child views; instances come only from bind, because the
 * constructor is private.
 */
public final class FosFutureVideoCoverFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLocal;

  /**
   * Typed as RecyclerView, so callers can attach an adapter without a cast.
   */
  @NonNull
  public final RecyclerView rvVideoFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveCover;

  private FosFutureVideoCoverFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivLocal, @NonNull RecyclerView rvVideoFrame, @NonNull TextView tvCancel, @NonNull TextView tvSaveCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLocal = ivLocal;
    this.rvVideoFrame = rvVideoFrame;
    this.tvCancel = tvCancel;
    this.tvSaveCover = tvSaveCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureVideoCoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureVideoCoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fos_future_video_cover_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureVideoCoverFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block, leaving id set to the one not found; if
    // every lookup succeeds, the method returns inside the block.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.rvVideoFrame;
      RecyclerView rvVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoFrame == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_cover;
      TextView tvSaveCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FosFutureVideoCoverFragmentBinding((LinearLayout) rootView, ivCover, ivLocal, rvVideoFrame, tvCancel, tvSaveCover);
    }
    // Turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
