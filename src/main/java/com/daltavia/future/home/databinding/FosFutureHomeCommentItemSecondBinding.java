/*
 * Binds the reply-level comment item layout (R.layout.fos_future_home_comment_item_second) to
 * typed, final fields. The inflate overloads create the tree, and bind resolves each required
 * child by ID before building the binding. If a child is absent, bind stops at the first absent
 * one and throws, so no binding is ever returned with some fields unset. Compared with
 * FosFutureHomeCommentItemFirstBinding, this layout binds no rv_second list and no gl_v_5
 * guideline.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.kit.component.view.CircleImageView;

/**
 * Created only through bind. Once an instance exists, all twelve public view fields are non-null.
 */
public final class FosFutureHomeCommentItemSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLove;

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
   * Plain field assignment, trusting bind to pass non-null views of the right types.
   */
  private FosFutureHomeCommentItemSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV95, @NonNull CircleImageView iv,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLove, @NonNull TextView tvContent,
      @NonNull TextView tvExpand, @NonNull TextView tvIsauthor, @NonNull TextView tvLoveCount,
      @NonNull TextView tvName, @NonNull TextView tvRepy, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivExpand = ivExpand;
    this.ivLove = ivLove;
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
   * With a null parent, the root's XML layout parameters are not applied, because there is no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static FosFutureHomeCommentItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureHomeCommentItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. Adding it
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.fos_future_home_comment_item_second, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is never matched by ID, since findChildViewById only searches its children and
   * their descendants.
   */
  @NonNull
  public static FosFutureHomeCommentItemSecondBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The last value written to id before a break is the missing one. For example, if tv_content
      // is absent, id equals R.id.tv_content when the block exits.
      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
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

      // Casting the root last means a non-ConstraintLayout root surfaces as ClassCastException
      // only after all twelve children were found.
      return new FosFutureHomeCommentItemSecondBinding((ConstraintLayout) rootView, glH03, glV95,
          iv, ivExpand, ivLove, tvContent, tvExpand, tvIsauthor, tvLoveCount, tvName, tvRepy,
          tvTime);
    }
    // getResourceName gives the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
