/*
 * Binds the fos_future_message_item2 layout: a SwipeMenuLayout root holding an inner item layout
 * and a nested video share layout. Inside are a circular avatar, a message icon and a praise icon,
 * name, fan count, time, subtitle, video title and praise count texts, a slide_id text and three
 * guidelines. The inflate overloads produce the root and delegate to bind. bind resolves fifteen
 * children by ID in a fixed order and takes the root itself as messageHomeRoot. It returns an
 * instance only when every lookup succeeds and otherwise throws, naming the first absent ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;
import com.daltavia.kit.component.view.CircleImageView;
import com.daltavia.kit.component.view.SwipeMenuLayout;

public final class FosFutureMessageItem2Binding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot(), which returns the same object that
   * messageHomeRoot holds.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView iconMessageView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivPraiseIcon;

  /**
   * Not found by ID: bind fills it by casting the root view to SwipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout messageHomeRoot;

  @NonNull
  public final TextView slideId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumFans;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ConstraintLayout videoShareLayout;

  private FosFutureMessageItem2Binding(@NonNull SwipeMenuLayout rootView, @NonNull Guideline glH03,
      @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull ImageView iconMessageView,
      @NonNull ConstraintLayout itemLayout, @NonNull CircleImageView iv,
      @NonNull ImageView ivPraiseIcon, @NonNull SwipeMenuLayout messageHomeRoot,
      @NonNull TextView slideId, @NonNull TextView tvName, @NonNull TextView tvNumFans,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvVideoTitle, @NonNull ConstraintLayout videoShareLayout) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iconMessageView = iconMessageView;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivPraiseIcon = ivPraiseIcon;
    this.messageHomeRoot = messageHomeRoot;
    this.slideId = slideId;
    this.tvName = tvName;
    this.tvNumFans = tvNumFans;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoShareLayout = videoShareLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMessageItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMessageItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Inflating with attachToRoot true would return the
    // parent rather than the SwipeMenuLayout root that bind must cast, so attaching is done
    // separately.
    View root = inflater.inflate(R.layout.fos_future_message_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMessageItem2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first. Any break out of this block leaves id pointing at
    // the view that was missing, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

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

      id = R.id.icon_message_view;
      ImageView iconMessageView = ViewBindings.findChildViewById(rootView, id);
      if (iconMessageView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      // findChildViewById returns a generic view type, so the result goes straight into a
      // CircleImageView. A view of another class under this ID would fail at this assignment with
      // a ClassCastException.
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_praise_icon;
      ImageView ivPraiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. The cast sits after seven lookups, so a root of another type fails here with a
      // ClassCastException only after those IDs were found.
      SwipeMenuLayout messageHomeRoot = (SwipeMenuLayout) rootView;

      id = R.id.slide_id;
      TextView slideId = ViewBindings.findChildViewById(rootView, id);
      if (slideId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_fans;
      TextView tvNumFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFans == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_share_layout;
      // Same generic assignment as above: a view under video_share_layout that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout videoShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoShareLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as
      // messageHomeRoot.
      return new FosFutureMessageItem2Binding((SwipeMenuLayout) rootView, glH03, glV5, glV95,
          iconMessageView, itemLayout, iv, ivPraiseIcon, messageHomeRoot, slideId, tvName, tvNumFans,
          tvPraiseNum, tvSubtitle, tvTime, tvVideoTitle, videoShareLayout);
    }
    // For example, if every ID is present except tv_time, the block breaks with id set to
    // R.id.tv_time, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
