/*
 * Binds the views of the fos_future_zan_item layout, whose root is a SwipeMenuLayout, to typed
 * final fields. Both inflate overloads create the tree and pass the root to bind. bind checks
 * eleven required children by id in a fixed order and throws at the first missing one, so a
 * returned binding has all fields set. The root fills both rootView and messageZanItemRoot, while
 * itemLayout is a ConstraintLayout found beneath it.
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

public final class FosFutureZanItemBinding implements ViewBinding {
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

  @NonNull
  public final SwipeMenuLayout messageZanItemRoot;

  @NonNull
  public final TextView slideId;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FosFutureZanItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull Guideline glH03,
      @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull ConstraintLayout itemLayout,
      @NonNull CircleImageView iv, @NonNull ImageView ivPhoto, @NonNull ImageView ivRedDot,
      @NonNull SwipeMenuLayout messageZanItemRoot, @NonNull TextView slideId,
      @NonNull TextView tvContext, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivPhoto = ivPhoto;
    this.ivRedDot = ivRedDot;
    this.messageZanItemRoot = messageZanItemRoot;
    this.slideId = slideId;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureZanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureZanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it. Adding happens only below, and it throws a NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fos_future_zan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind fails fast on a layout missing any required id, so the caller never gets a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static FosFutureZanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      // The lookup result is cast to CircleImageView at this assignment. A view of another class
      // under R.id.iv throws ClassCastException rather than breaking to the missing-id path.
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

      // The root cast runs before slide_id is looked up. A root that is not a SwipeMenuLayout
      // therefore throws ClassCastException here, even if a later id is also missing, so that
      // missing id is never reported.
      SwipeMenuLayout messageZanItemRoot = (SwipeMenuLayout) rootView;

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView and once as messageZanItemRoot.
      // Both fields always refer to one view.
      return new FosFutureZanItemBinding((SwipeMenuLayout) rootView, glH03, glV5, glV95, itemLayout,
          iv, ivPhoto, ivRedDot, messageZanItemRoot, slideId, tvContext, tvName, tvTime);
    }
    // id is left at the failed lookup. For example, a missing tv_context gives a message naming
    // R.id.tv_context, after eight views and the root cast had already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
