/*
 * Binds the first-level comment item layout (R.layout.fos_future_home_comment_item_first) to
 * typed, final fields. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by ID, and it either returns a binding with every field filled
 * or throws with the resource name of the first ID it could not find. Fields are set once in the
 * private constructor, so a binding always refers to the tree it was built from, and holding the
 * binding keeps that tree reachable.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.kit.component.view.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FosFutureHomeCommentItemFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the one field not exposed directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLove;

  /**
   * Nested list inside the item. This binding only locates it; nothing here sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIsauthor;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepy;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores references and performs no checks, relying on bind to have found every view first.
   */
  private FosFutureHomeCommentItemFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull CircleImageView iv, @NonNull ImageView ivExpand, @NonNull ImageView ivLove,
      @NonNull RecyclerView rvSecond, @NonNull TextView tvContent, @NonNull TextView tvExpand,
      @NonNull TextView tvIsauthor, @NonNull TextView tvLoveCount, @NonNull TextView tvName,
      @NonNull TextView tvRepy, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivExpand = ivExpand;
    this.ivLove = ivLove;
    this.rvSecond = rvSecond;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvIsauthor = tvIsauthor;
    this.tvLoveCount = tvLoveCount;
    this.tvName = tvName;
    this.tvRepy = tvRepy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to generate
   * LayoutParams from and are dropped.
   */
  @NonNull
  public static FosFutureHomeCommentItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and attachToParent
   * true, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FosFutureHomeCommentItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Passing parent still lets LayoutInflater build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fos_future_home_comment_item_first, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the unbound view is left inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree matches this layout, such as a recycled item
   * view. findChildViewById searches the root's descendants but not the root itself.
   */
  @NonNull
  public static FosFutureHomeCommentItemFirstBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the ID that was not
      // found. Lookups run in declaration order, so the message names the first missing view; for
      // example, if gl_v_5 is absent, the block exits after the second lookup.
      id = R.id.gl_h_03;
      // The generic result is cast by the assignment, so a view with this ID but another type
      // throws ClassCastException instead of breaking out.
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

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_isauthor;
      TextView tvIsauthor = ViewBindings.findChildViewById(rootView, id);
      if (tvIsauthor == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repy;
      TextView tvRepy = ViewBindings.findChildViewById(rootView, id);
      if (tvRepy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new FosFutureHomeCommentItemFirstBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, iv, ivExpand, ivLove, rvSecond, tvContent, tvExpand, tvIsauthor, tvLoveCount,
          tvName, tvRepy, tvTime);
    }
    // Converts the numeric ID into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
