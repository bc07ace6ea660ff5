/*
 * Gives typed access to seventeen views inside an inflated ConstraintLayout tree: two nested
 * ConstraintLayouts, three Guidelines, four ImageViews, a CircleImageView, a RecyclerView and six
 * TextViews. Both inflate overloads build the tree and pass its root to bind, which looks up each
 * view by ID in field order. bind either returns an instance with every field set or throws, so a
 * returned binding never holds a null view.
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

public final class FosFutureActivityVipScanBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consScan;

  @NonNull
  public final ConstraintLayout consVip;

  /**
   * Guidelines are looked up like every other field, so deleting one from the layout makes bind
   * throw even when no caller reads it.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVip2;

  /**
   * Only the view reference is stored here; bind attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Reachable only from bind after all seventeen lookups have succeeded; it stores the references
   * without checking them again.
   */
  private FosFutureActivityVipScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consScan, @NonNull ConstraintLayout consVip,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivHead, @NonNull ImageView ivScan,
      @NonNull ImageView ivVip, @NonNull ImageView ivVip2, @NonNull RecyclerView rvData,
      @NonNull TextView tvContext, @NonNull TextView tvName, @NonNull TextView tvRule,
      @NonNull TextView tvScan, @NonNull TextView tvTitle, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.consScan = consScan;
    this.consVip = consVip;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivScan = ivScan;
    this.ivVip = ivVip;
    this.ivVip2 = ivVip2;
    this.rvData = rvData;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached, so the caller
   * must add getRoot() somewhere itself.
   */
  @NonNull
  public static FosFutureActivityVipScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityVipScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand below lets one flow serve both
    // attach modes; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fos_future_activity_vip_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityVipScanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the lookups run in field order: if both iv_scan and
    // tv_rule were absent, the exception would name iv_scan and tv_rule would never be searched.
    missingId: {
      id = R.id.cons_scan;
      // A view with this ID but of another class does not lead to a break; the assignment throws
      // ClassCastException instead.
      ConstraintLayout consScan = ViewBindings.findChildViewById(rootView, id);
      if (consScan == null) {
        break missingId;
      }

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
      // The layout must hold a CircleImageView or a subclass under iv_head for this assignment to
      // succeed.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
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

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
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

      // The root is cast to ConstraintLayout only after all child lookups, so a root of another
      // class throws ClassCastException here once every child has been found.
      return new FosFutureActivityVipScanBinding((ConstraintLayout) rootView, consScan, consVip,
          glH03, glV5, glV95, ivBack, ivHead, ivScan, ivVip, ivVip2, rvData, tvContext, tvName,
          tvRule, tvScan, tvTitle, tvVipTitle);
    }
    // getResourceName turns the numeric ID into its full name, for example package:id/tv_rule, so
    // the thrown NullPointerException names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
