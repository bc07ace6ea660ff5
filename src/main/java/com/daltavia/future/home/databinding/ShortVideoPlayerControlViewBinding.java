/*
 * Binds the short video player control view layout, which is inflated straight into a required
 * parent that becomes the binding's root. bind finds seven children in a fixed order: two
 * ConstraintLayout containers, the play/pause image, the seek bar and the time labels. It throws
 * on the first one missing.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class ShortVideoPlayerControlViewBinding implements ViewBinding {
  /**
   * The parent given to inflate, kept as a plain View without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout consTime;

  @NonNull
  public final ConstraintLayout consVideo;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvDividerLine;

  private ShortVideoPlayerControlViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout consTime, @NonNull ConstraintLayout consVideo,
      @NonNull ImageView playOrPause, @NonNull TextView playTime, @NonNull SeekBar seekbar,
      @NonNull TextView totalTime, @NonNull TextView tvDividerLine) {
    this.rootView = rootView;
    this.consTime = consTime;
    this.consVideo = consVideo;
    this.playOrPause = playOrPause;
    this.playTime = playTime;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.tvDividerLine = tvDividerLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a named exception, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it. bind then searches from
    // it.
    inflater.inflate(R.layout.short_video_player_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortVideoPlayerControlViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // Each failed lookup breaks out with id unchanged. For example, if cons_time and cons_video
    // are found but play_or_pause is not, the exception names play_or_pause and no binding is
    // built.
    missingId: {
      id = R.id.cons_time;
      ConstraintLayout consTime = ViewBindings.findChildViewById(rootView, id);
      if (consTime == null) {
        break missingId;
      }

      id = R.id.cons_video;
      // The result is cast to ConstraintLayout. Another view class under this id throws
      // ClassCastException.
      ConstraintLayout consVideo = ViewBindings.findChildViewById(rootView, id);
      if (consVideo == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = ViewBindings.findChildViewById(rootView, id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Last lookup. After it, all seven views are known to be present.
      id = R.id.tv_divider_line;
      TextView tvDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new ShortVideoPlayerControlViewBinding(rootView, consTime, consVideo, playOrPause,
          playTime, seekbar, totalTime, tvDividerLine);
    }
    // The full resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
