/*
 * Binds the short video player control layout, which is inflated directly into a required parent
 * that then becomes the binding's root. bind looks up nine views in a fixed order, including
 * guideline and group helpers, the loading view, the seek bar and the time labels. It throws on
 * the first one it cannot find. Callers get each view as a typed field only after every lookup has
 * succeeded.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.VideoLoadingView;
import com.daltavia.future.home.R;

public final class FosFutureViewShortVideoPlayerControlBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline glH98;

  @NonNull
  public final Group groupController;

  @NonNull
  public final VideoLoadingView loadingLineView;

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

  @NonNull
  public final View viewController;

  private FosFutureViewShortVideoPlayerControlBinding(@NonNull View rootView,
      @NonNull Guideline glH98, @NonNull Group groupController,
      @NonNull VideoLoadingView loadingLineView, @NonNull ImageView playOrPause,
      @NonNull TextView playTime, @NonNull SeekBar seekbar, @NonNull TextView totalTime,
      @NonNull TextView tvDividerLine, @NonNull View viewController) {
    this.rootView = rootView;
    this.glH98 = glH98;
    this.groupController = groupController;
    this.loadingLineView = loadingLineView;
    this.playOrPause = playOrPause;
    this.playTime = playTime;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.tvDividerLine = tvDividerLine;
    this.viewController = viewController;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureViewShortVideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a named exception before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it. bind then searches from
    // the parent.
    inflater.inflate(R.layout.fos_future_view_short_video_player_control, parent);
    return bind(parent);
  }

  @NonNull
  public static FosFutureViewShortVideoPlayerControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // The first null lookup leaves the labelled block. For example, if gl_h_98 through seekbar are
    // all found but total_time is not, id holds R.id.total_time and the error names total_time.
    missingId: {
      id = R.id.gl_h_98;
      Guideline glH98 = ViewBindings.findChildViewById(rootView, id);
      if (glH98 == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a helper view, but it must still exist under the root for bind
      // to succeed.
      id = R.id.groupController;
      Group groupController = ViewBindings.findChildViewById(rootView, id);
      if (groupController == null) {
        break missingId;
      }

      id = R.id.loadingLineView;
      // The result is cast to VideoLoadingView. Another class under this id throws
      // ClassCastException.
      VideoLoadingView loadingLineView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLineView == null) {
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

      id = R.id.tv_divider_line;
      TextView tvDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerLine == null) {
        break missingId;
      }

      id = R.id.viewController;
      // Declared as a plain View, so a view of any class with this id passes.
      View viewController = ViewBindings.findChildViewById(rootView, id);
      if (viewController == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new FosFutureViewShortVideoPlayerControlBinding(rootView, glH98, groupController,
          loadingLineView, playOrPause, playTime, seekbar, totalTime, tvDividerLine,
          viewController);
    }
    // Names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
