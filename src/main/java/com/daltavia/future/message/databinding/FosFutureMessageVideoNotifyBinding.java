/*
 * Binds the fos_future_message_video_notify layout: a ConstraintLayout root with a notify icon, a
 * title, a main title, a subtitle, a time text, a look-detail text and a line view. bind checks
 * seven child IDs in order and takes the root itself as videoNotifyItem. It returns only when all
 * are present and otherwise throws, naming the first missing ID. Both inflate overloads route
 * their new root through bind.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;

public final class FosFutureMessageVideoNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Same object as rootView and the value of getRoot(); not a separate child.
   */
  @NonNull
  public final ConstraintLayout videoNotifyItem;

  @NonNull
  public final View viewLine;

  private FosFutureMessageVideoNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTitle, @NonNull ImageView notifyIcon, @NonNull TextView tvLookDetail,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTimeDate,
      @NonNull ConstraintLayout videoNotifyItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
    this.notifyIcon = notifyIcon;
    this.tvLookDetail = tvLookDetail;
    this.tvMainTitle = tvMainTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTimeDate = tvTimeDate;
    this.videoNotifyItem = videoNotifyItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMessageVideoNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMessageVideoNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Adding it
    // to the parent, when asked, happens next.
    View root = inflater.inflate(R.layout.fos_future_message_video_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMessageVideoNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this block leaves the ID of the first
    // absent view for the error message.
    missingId: {
      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      TextView tvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDate == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by a cast. The cast
      // comes after six lookups, and a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout videoNotifyItem = (ConstraintLayout) rootView;

      id = R.id.view_line;
      // Assigned to plain View, so any view class under view_line passes; only its presence is
      // checked.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The first argument and videoNotifyItem are the same root object.
      return new FosFutureMessageVideoNotifyBinding((ConstraintLayout) rootView, messageTitle,
          notifyIcon, tvLookDetail, tvMainTitle, tvSubtitle, tvTimeDate, videoNotifyItem, viewLine);
    }
    // For example, if tv_look_detail is missing while message_title and notify_icon exist, id
    // holds R.id.tv_look_detail, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
