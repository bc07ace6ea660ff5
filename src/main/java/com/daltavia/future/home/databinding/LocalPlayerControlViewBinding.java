/*
 * Binds the local player control layout, whose root is a ConstraintLayout that also serves as the
 * controller view. inflate builds the tree, attaches it to a parent on request, and passes the
 * layout root to bind. bind casts the root, then looks up six children in order, and throws naming
 * the first one that is missing.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class LocalPlayerControlViewBinding implements ViewBinding {
  /**
   * After bind this and fosPlayerControllerView are the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fosPlayerControllerView;

  @NonNull
  public final ImageView mediaPlayerBack;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView videoTitle;

  private LocalPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fosPlayerControllerView, @NonNull ImageView mediaPlayerBack,
      @NonNull ImageView playOrPause, @NonNull TextView playTime, @NonNull SeekBar seekbar,
      @NonNull TextView totalTime, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.fosPlayerControllerView = fosPlayerControllerView;
    this.mediaPlayerBack = mediaPlayerBack;
    this.playOrPause = playOrPause;
    this.playTime = playTime;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.local_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPlayerControlViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    missingId: {
      // The controller view is the root itself, so it needs no lookup and cannot be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException before any id is
      // checked.
      ConstraintLayout fosPlayerControllerView = (ConstraintLayout) rootView;

      // Lookups run in this order. For example, if media_player_back and play_or_pause are found
      // but play_time is not, the break leaves id at R.id.play_time and the message names
      // play_time.
      id = R.id.media_player_back;
      ImageView mediaPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerBack == null) {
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

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as the controller view.
      return new LocalPlayerControlViewBinding((ConstraintLayout) rootView,
          fosPlayerControllerView, mediaPlayerBack, playOrPause, playTime, seekbar, totalTime,
          videoTitle);
    }
    // Reached only by a break. id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
