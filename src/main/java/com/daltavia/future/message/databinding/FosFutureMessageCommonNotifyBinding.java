/*
 * Binds the fos_future_message_common_notify layout, whose ConstraintLayout root holds a title, a
 * content text, a time text and a line view. The inflate overloads create the root and hand it to
 * bind. bind resolves four children by ID and either returns a filled instance or throws, naming
 * the first missing one.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;

public final class FosFutureMessageCommonNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as the value getRoot() returns; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout commonNotifyItem;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView tvTimeDate;

  @NonNull
  public final View viewLine;

  private FosFutureMessageCommonNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonNotifyItem, @NonNull TextView messageContent,
      @NonNull TextView messageTitle, @NonNull TextView tvTimeDate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.commonNotifyItem = commonNotifyItem;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.tvTimeDate = tvTimeDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMessageCommonNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMessageCommonNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false gives the root the parent's layout params while
    // keeping the returned view the layout root. Attaching, when requested, is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fos_future_message_common_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMessageCommonNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of being searched for, because findChildViewById only looks below
      // the given view and would not match the root itself. This cast runs before any ID check, so
      // a root of another type fails first, with a ClassCastException.
      ConstraintLayout commonNotifyItem = (ConstraintLayout) rootView;

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      TextView tvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Assigned to plain View, so any view class under view_line is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FosFutureMessageCommonNotifyBinding((ConstraintLayout) rootView,
          commonNotifyItem, messageContent, messageTitle, tvTimeDate, viewLine);
    }
    // id still holds the ID from the last assignment before the break. For example, if
    // message_content is found but message_title is not, the message names message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
