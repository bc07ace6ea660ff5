/*
 * Binds the download pop layout to typed fields: two guidelines, a progress bar, a list, a more
 * icon, several text views and a plain view. inflate builds the root without attaching it, adds it
 * to the parent when asked, and hands it to bind. bind finds the ten required children in a fixed
 * order. A missing one ends the search with a NullPointerException that names its id, while a full
 * match yields a binding whose fields never change. The constructor's arguments follow the field
 * order, so adding a view means updating the fields, the constructor and bind together.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class FosFutureFragmentDownloadPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ProgressBar pbDownProgress;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as an ImageView although the name starts with tv, so callers can set images on it but
   * not text.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvMoreFriend;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvProcessValue;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View vMoreFriend;

  private FosFutureFragmentDownloadPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull ProgressBar pbDownProgress,
      @NonNull RecyclerView rv, @NonNull ImageView tvMore, @NonNull TextView tvMoreFriend,
      @NonNull TextView tvProcess, @NonNull TextView tvProcessValue, @NonNull TextView tvSize,
      @NonNull View vMoreFriend) {
    this.rootView = rootView;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.pbDownProgress = pbDownProgress;
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvMoreFriend = tvMoreFriend;
    this.tvProcess = tvProcess;
    this.tvProcessValue = tvProcessValue;
    this.tvSize = tvSize;
    this.vMoreFriend = vMoreFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentDownloadPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, which gives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentDownloadPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Adding it below instead of inside
    // inflate keeps bind working on that root in both cases.
    View root = inflater.inflate(R.layout.fos_future_fragment_download_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentDownloadPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom. With ten ids, a layout lacking only tv_size passes eight checks
      // and stops on the ninth, so the message names tv_size.
      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.pb_down_progress;
      ProgressBar pbDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownProgress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_friend;
      TextView tvMoreFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFriend == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_process_value;
      TextView tvProcessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessValue == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.v_more_friend;
      View vMoreFriend = ViewBindings.findChildViewById(rootView, id);
      if (vMoreFriend == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails only after all ten lookups
      // succeed.
      return new FosFutureFragmentDownloadPopBinding((ConstraintLayout) rootView, glV5, glV95,
          pbDownProgress, rv, tvMore, tvMoreFriend, tvProcess, tvProcessValue, tvSize,
          vMoreFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
