/*
 * Binds the preview fragment layout's views into one object in which most fields may be null.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind looks up
 * each child by ID and hands the results, nulls included, to the private constructor. bind does
 * not reject the absence of an optional child, so callers must null-check every @Nullable field
 * before use. A missing required child makes bind throw a NullPointerException naming it.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout consClose;

  @Nullable
  public final ConstraintLayout consSelectMusic;

  @Nullable
  public final LinearLayout editorLayout;

  @Nullable
  public final Guideline glH002;

  @Nullable
  public final Guideline glH5;

  @Nullable
  public final Guideline glV10;

  @Nullable
  public final Guideline glV90;

  /**
   * ivBack, like tvNext, is non-null in every instance, because bind throws when it is absent.
   */
  @NonNull
  public final ImageView ivBack;

  @Nullable
  public final ImageView ivMusic;

  @Nullable
  public final ImageView ivPause;

  @Nullable
  public final ImageView ivPhoto;

  @Nullable
  public final AppCompatSeekBar musicSeekBar;

  @Nullable
  public final SeekBar seekVideoPlay;

  @Nullable
  public final TextView tvEndTime;

  @Nullable
  public final TextView tvMusic;

  @NonNull
  public final TextView tvNext;

  @Nullable
  public final TextView tvStartTime;

  @Nullable
  public final FrameLayout videoFrameContent;

  @Nullable
  public final LinearLayout videoLayout;

  @Nullable
  public final AppCompatSeekBar videoSeekBar;

  @Nullable
  public final VideoView videoView;

  /**
   * Private; only bind creates instances, passing null for each optional child it did not find.
   */
  private FosMetaverseVideoFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout consClose, @Nullable ConstraintLayout consSelectMusic,
      @Nullable LinearLayout editorLayout, @Nullable Guideline glH002, @Nullable Guideline glH5,
      @Nullable Guideline glV10, @Nullable Guideline glV90, @NonNull ImageView ivBack,
      @Nullable ImageView ivMusic, @Nullable ImageView ivPause, @Nullable ImageView ivPhoto,
      @Nullable AppCompatSeekBar musicSeekBar, @Nullable SeekBar seekVideoPlay,
      @Nullable TextView tvEndTime, @Nullable TextView tvMusic, @NonNull TextView tvNext,
      @Nullable TextView tvStartTime, @Nullable FrameLayout videoFrameContent,
      @Nullable LinearLayout videoLayout, @Nullable AppCompatSeekBar videoSeekBar,
      @Nullable VideoView videoView) {
    this.rootView = rootView;
    this.consClose = consClose;
    this.consSelectMusic = consSelectMusic;
    this.editorLayout = editorLayout;
    this.glH002 = glH002;
    this.glH5 = glH5;
    this.glV10 = glV10;
    this.glV90 = glV90;
    this.ivBack = ivBack;
    this.ivMusic = ivMusic;
    this.ivPause = ivPause;
    this.ivPhoto = ivPhoto;
    this.musicSeekBar = musicSeekBar;
    this.seekVideoPlay = seekVideoPlay;
    this.tvEndTime = tvEndTime;
    this.tvMusic = tvMusic;
    this.tvNext = tvNext;
    this.tvStartTime = tvStartTime;
    this.videoFrameContent = videoFrameContent;
    this.videoLayout = videoLayout;
    this.videoSeekBar = videoSeekBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to shape layout params. Attaching is left false so
   * the inflated root, not the parent, is returned for bind. The view is then added here if asked,
   * which needs a non-null parent.
   */
  @NonNull
  public static FosMetaverseVideoFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_metaverse_video_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after both required lookups succeed,
   * so a missing required child is reported before a wrong root type.
   */
  @NonNull
  public static FosMetaverseVideoFragmentPreviewBinding bind(@NonNull View rootView) {
    // Only ivBack and tvNext are required; the other children may be absent in some layouts.
    int id;
    missingId: {
      // Optional lookups pass the ID straight in and never update id, so when a break occurs id
      // holds only iv_back or tv_next.
      ConstraintLayout consClose = ViewBindings.findChildViewById(rootView, R.id.cons_close);

      ConstraintLayout consSelectMusic = ViewBindings.findChildViewById(rootView, R.id.cons_select_music);

      LinearLayout editorLayout = ViewBindings.findChildViewById(rootView, R.id.editor_layout);

      Guideline glH002 = ViewBindings.findChildViewById(rootView, R.id.gl_h_002);

      Guideline glH5 = ViewBindings.findChildViewById(rootView, R.id.gl_h_5);

      Guideline glV10 = ViewBindings.findChildViewById(rootView, R.id.gl_v_10);

      Guideline glV90 = ViewBindings.findChildViewById(rootView, R.id.gl_v_90);

      // Checked before tv_next, so if both are missing the error names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      ImageView ivMusic = ViewBindings.findChildViewById(rootView, R.id.iv_music);

      ImageView ivPause = ViewBindings.findChildViewById(rootView, R.id.iv_pause);

      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);

      AppCompatSeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, R.id.music_seek_bar);

      SeekBar seekVideoPlay = ViewBindings.findChildViewById(rootView, R.id.seek_video_play);

      TextView tvEndTime = ViewBindings.findChildViewById(rootView, R.id.tv_end_time);

      TextView tvMusic = ViewBindings.findChildViewById(rootView, R.id.tv_music);

      // Reached only when iv_back exists; id is overwritten here so that a missing tv_next is the
      // one reported.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      TextView tvStartTime = ViewBindings.findChildViewById(rootView, R.id.tv_start_time);

      FrameLayout videoFrameContent = ViewBindings.findChildViewById(rootView, R.id.videoFrameContent);

      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.video_layout);

      AppCompatSeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, R.id.video_seek_bar);

      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);

      // Optional children that were not found reach the constructor as null.
      return new FosMetaverseVideoFragmentPreviewBinding((ConstraintLayout) rootView, consClose,
          consSelectMusic, editorLayout, glH002, glH5, glV10, glV90, ivBack, ivMusic, ivPause,
          ivPhoto, musicSeekBar, seekVideoPlay, tvEndTime, tvMusic, tvNext, tvStartTime,
          videoFrameContent, videoLayout, videoSeekBar, videoView);
    }
    // For example, a layout without tv_next gives a message ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
