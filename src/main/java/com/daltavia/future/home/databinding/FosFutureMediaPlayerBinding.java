/*
 * Binds the media player layout (R.layout.fos_future_media_player) to two required children: a
 * media3 PlayerView and a FosPlayerControlView. inflate creates the tree and bind resolves both by
 * ID. bind returns a binding only when both are present and otherwise throws naming the missing
 * ID.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.future.home.view.FosPlayerControlView;

public final class FosFutureMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ID media_player_view. This binding does not attach a player to it.
   */
  @NonNull
  public final PlayerView mediaPlayerView;

  /**
   * Bound under the ID player_view, which is distinct from the PlayerView's media_player_view.
   */
  @NonNull
  public final FosPlayerControlView playerView;

  private FosFutureMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView mediaPlayerView, @NonNull FosPlayerControlView playerView) {
    this.rootView = rootView;
    this.mediaPlayerView = mediaPlayerView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the player root is returned unattached until the step below.
    View root = inflater.inflate(R.layout.fos_future_media_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMediaPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.media_player_view;
      // Checked first, so if both IDs are missing the exception names media_player_view.
      PlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The generic result is cast on assignment, so a view with this ID but another type throws
      // ClassCastException instead of breaking out.
      FosPlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after both children were
      // found.
      return new FosFutureMediaPlayerBinding((ConstraintLayout) rootView, mediaPlayerView,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
