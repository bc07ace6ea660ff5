/*
 * Binds one comment row, the fos_future_comment_item layout, whose root is a SwipeMenuLayout
 * holding a ConstraintLayout item area, three Guidelines, a CircleImageView, two ImageViews and
 * three TextViews. inflate builds the row and hands it to bind. bind looks up each child in a
 * fixed order, stops at the first one it cannot find, and otherwise passes them all to the private
 * constructor. The root is exposed twice, through getRoot and through the messageCommentItemRoot
 * field, and both hold the same object.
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

public final class FosFutureCommentItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * Not looked up by id: bind fills it with rootView itself, so it is the very SwipeMenuLayout
   * that getRoot returns.
   */
  @NonNull
  public final SwipeMenuLayout messageCommentItemRoot;

  @NonNull
  public final TextView slideId;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  private FosFutureCommentItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ConstraintLayout itemLayout, @NonNull CircleImageView iv,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivRedDot,
      @NonNull SwipeMenuLayout messageCommentItemRoot, @NonNull TextView slideId,
      @NonNull TextView tvContext, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivPhoto = ivPhoto;
    this.ivRedDot = ivRedDot;
    this.messageCommentItemRoot = messageCommentItemRoot;
    this.slideId = slideId;
    this.tvContext = tvContext;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so parent only supplies layout params and the returned
   * binding's root is the row. When attachToParent is true, parent must not be null, because
   * parent.addView is called on it.
   */
  @NonNull
  public static FosFutureCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureCommentItemBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after any break this variable holds the id of the
    // first missing view, and the views after it are not checked.
    int id;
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

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // The root stands in for a named view, so it is cast rather than searched for. This cast
      // runs before the slide_id lookup, so a root of another type throws ClassCastException even
      // if later views are also missing.
      SwipeMenuLayout messageCommentItemRoot = (SwipeMenuLayout) rootView;

      id = R.id.slide_id;
      TextView slideId = ViewBindings.findChildViewById(rootView, id);
      if (slideId == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FosFutureCommentItemBinding((SwipeMenuLayout) rootView, glH03, glV5, glV95,
          itemLayout, iv, ivPhoto, ivRedDot, messageCommentItemRoot, slideId, tvContext, tvName);
    }
    // Only the first missing id is reported, turned by getResourceName into a full
    // package:type/entry name and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
