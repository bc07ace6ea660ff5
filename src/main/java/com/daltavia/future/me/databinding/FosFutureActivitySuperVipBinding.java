/*
 * Gives typed access to the views of the layout R.layout.fos_future_activity_super_vip, using the
 * same inflate-then-bind path. inflate builds the tree, and bind looks up each required child by
 * id in a fixed order, then either constructs the binding or throws for the first absent view. The
 * root is cast to ConstraintLayout only after all lookups succeed. consVip is found by id among
 * the root's children, so it is a nested view distinct from getRoot().
 */
package com.daltavia.future.me.databinding;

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

import com.daltavia.future.me.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureActivitySuperVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consVip;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the kit library's CircleImageView, so the layout's iv_head view must be that class or
   * a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * The parameter order must match the call in bind: the three Guidelines, three ImageViews and
   * four TextViews would still compile if swapped, and would then bind the wrong views.
   */
  private FosFutureActivitySuperVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consVip, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivVip, @NonNull ImageView ivVip2, @NonNull RecyclerView rvData,
      @NonNull TextView tvName, @NonNull TextView tvRule, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.consVip = consVip;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.ivVip2 = ivVip2;
    this.rvData = rvData;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureActivitySuperVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivitySuperVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the layout's own root, not parent, is returned and
    // bound. parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fos_future_activity_super_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivitySuperVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported after the block.
    int id;
    // Failures break out with id set to the failing lookup, while success returns inside the
    // block, so the throw below runs only for a missing view.
    missingId: {
      // Looked up among the root's children, so this is a nested ConstraintLayout, never the root
      // that getRoot() returns.
      id = R.id.cons_vip;
      ConstraintLayout consVip = ViewBindings.findChildViewById(rootView, id);
      if (consVip == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_2;
      ImageView ivVip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip2 == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // This is the only root cast, and it runs after all lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once every child has been found.
      return new FosFutureActivitySuperVipBinding((ConstraintLayout) rootView, consVip, glH03, glV5,
          glV95, ivBack, ivHead, ivVip, ivVip2, rvData, tvName, tvRule, tvTitle, tvVipTitle);
    }
    // Reached only via a break, so the message names the first missing id in lookup order; for
    // example, it ends in id/cons_vip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
