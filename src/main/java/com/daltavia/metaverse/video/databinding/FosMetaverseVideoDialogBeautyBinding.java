/*
 * Binds the beauty dialog layout: a SeekBar, a close icon, a RecyclerView and two text views under
 * a ConstraintLayout root. Both inflate methods end in bind. bind checks each of the five ids in
 * order and either returns a binding holding the found views or throws, naming the first absent
 * id.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoDialogBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar dialogBeautySeekbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDialogBeauty;

  @NonNull
  public final TextView tvDialogBeautyTitle;

  @NonNull
  public final TextView tvSeekValue;

  /**
   * Reached only from bind after all five lookups returned non-null views.
   */
  private FosMetaverseVideoDialogBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar dialogBeautySeekbar, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvDialogBeauty, @NonNull TextView tvDialogBeautyTitle,
      @NonNull TextView tvSeekValue) {
    this.rootView = rootView;
    this.dialogBeautySeekbar = dialogBeautySeekbar;
    this.ivClose = ivClose;
    this.rvDialogBeauty = rvDialogBeauty;
    this.tvDialogBeautyTitle = tvDialogBeautyTitle;
    this.tvSeekValue = tvSeekValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attachment.
   */
  @NonNull
  public static FosMetaverseVideoDialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, if asked, is done below with addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fos_metaverse_video_dialog_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoDialogBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the failing view's id for the
    // message below.
    missingId: {
      id = R.id.dialog_beauty_seekbar;
      // Searches only descendants of rootView, returning null when absent. A view with this id but
      // another type throws ClassCastException on assignment.
      SeekBar dialogBeautySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautySeekbar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_dialog_beauty;
      RecyclerView rvDialogBeauty = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogBeauty == null) {
        break missingId;
      }

      id = R.id.tv_dialog_beauty_title;
      TextView tvDialogBeautyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBeautyTitle == null) {
        break missingId;
      }

      id = R.id.tv_seek_value;
      TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast after all
      // children were found.
      return new FosMetaverseVideoDialogBeautyBinding((ConstraintLayout) rootView,
          dialogBeautySeekbar, ivClose, rvDialogBeauty, tvDialogBeautyTitle, tvSeekValue);
    }
    // The error names only the first missing id in lookup order. For example, a layout lacking
    // both iv_close and tv_seek_value reports iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
