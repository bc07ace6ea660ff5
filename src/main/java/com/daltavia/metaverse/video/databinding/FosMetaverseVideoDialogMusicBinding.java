/*
 * Binds the music dialog layout, whose root is a FrameLayout holding a volume container, two
 * SeekBars, a RecyclerView, a close icon and four text views. Both inflate methods end in bind.
 * bind resolves the nine child ids in a fixed order and returns a binding only when every one is
 * found. Otherwise it throws with the resource name of the first id that was absent.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FosMetaverseVideoDialogMusicBinding implements ViewBinding {
  /**
   * Unlike the other dialog binding, the root here is a FrameLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consVolume;

  @NonNull
  public final TextView halfSinging;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvSoundtrack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Called only from bind once all nine lookups succeeded, so no field is null.
   */
  private FosMetaverseVideoDialogMusicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout consVolume, @NonNull TextView halfSinging, @NonNull ImageView ivClose,
      @NonNull SeekBar musicSeekBar, @NonNull RecyclerView rvMusic, @NonNull TextView tvSoundtrack,
      @NonNull TextView tvTitle, @NonNull TextView tvVolume, @NonNull SeekBar videoSeekBar) {
    this.rootView = rootView;
    this.consVolume = consVolume;
    this.halfSinging = halfSinging;
    this.ivClose = ivClose;
    this.musicSeekBar = musicSeekBar;
    this.rvMusic = rvMusic;
    this.tvSoundtrack = tvSoundtrack;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.videoSeekBar = videoSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): inflated without layout params from a container and
   * left unattached.
   */
  @NonNull
  public static FosMetaverseVideoDialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoDialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fos_metaverse_video_dialog_music, parent, false);
    // Manual attachment through addView: a null parent with attachToParent true fails here before
    // any binding is done.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoDialogMusicBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left early; id then still holds the id that failed, which the
    // throw below reports.
    missingId: {
      id = R.id.cons_volume;
      // Lookups cover descendants only, so the root's own id is never matched. A type mismatch
      // between this declaration and the layout gives ClassCastException.
      ConstraintLayout consVolume = ViewBindings.findChildViewById(rootView, id);
      if (consVolume == null) {
        break missingId;
      }

      id = R.id.half_singing;
      TextView halfSinging = ViewBindings.findChildViewById(rootView, id);
      if (halfSinging == null) {
        break missingId;
      }

      // iv_close resolves to the same R.id value as in the beauty dialog. The search is limited to
      // this rootView, so the two layouts do not interfere.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.music_seek_bar;
      SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_soundtrack;
      TextView tvSoundtrack = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundtrack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.video_seek_bar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      // Reached after all nine lookups passed. A root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new FosMetaverseVideoDialogMusicBinding((FrameLayout) rootView, consVolume,
          halfSinging, ivClose, musicSeekBar, rvMusic, tvSoundtrack, tvTitle, tvVolume,
          videoSeekBar);
    }
    // Converts the failing id to its full resource name. Only the first missing view in lookup
    // order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
