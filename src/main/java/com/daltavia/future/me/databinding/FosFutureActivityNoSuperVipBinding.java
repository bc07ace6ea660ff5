/*
 * Maps the fos_future_activity_no_super_vip layout onto fields: two nested ConstraintLayouts,
 * three guidelines, five image views including a CircleImageView, a RecyclerView and seven
 * TextViews. bind receives the root from inflate or from a caller and looks up eighteen required
 * descendants by ID in declaration order. It throws a NullPointerException naming the first absent
 * one. Otherwise it passes them all, with the root cast to ConstraintLayout, to the private
 * constructor. No field changes after construction.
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

public final class FosFutureActivityNoSuperVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, it refers to a view inside the bound tree, so changes made through
   * it appear in that tree.
   */
  @NonNull
  public final ConstraintLayout consOpen;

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

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVip1;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * The constructor stores its arguments without checks. bind passes them only after each lookup
   * has succeeded, which is what makes the NonNull annotations hold.
   */
  private FosFutureActivityNoSuperVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consOpen, @NonNull ConstraintLayout consVip,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivHead, @NonNull ImageView ivVip,
      @NonNull ImageView ivVip1, @NonNull ImageView ivVip2, @NonNull RecyclerView rvData,
      @NonNull TextView tvContext, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvRule, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.consOpen = consOpen;
    this.consVip = consVip;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.ivVip1 = ivVip1;
    this.ivVip2 = ivVip2;
    this.rvData = rvData;
    this.tvContext = tvContext;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureActivityNoSuperVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the layout params declared on the root in the layout file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityNoSuperVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. parent,
    // when given, supplies layout params, and it must be non-null if attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fos_future_activity_no_super_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityNoSuperVipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Each lookup searches the descendants of the root, so views nested inside cons_open, cons_vip
    // or any other group are found too. The root itself is not searched.
    missingId: {
      id = R.id.cons_open;
      ConstraintLayout consOpen = ViewBindings.findChildViewById(rootView, id);
      if (consOpen == null) {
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
      // findChildViewById is generic, so the found view is cast to CircleImageView on assignment.
      // A view with ID iv_head of another type throws ClassCastException instead of reaching the
      // null check.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_1;
      ImageView ivVip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip1 == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // Execution falls through to this return only when all eighteen lookups succeed. The cast of
      // the root throws ClassCastException if it is not a ConstraintLayout.
      return new FosFutureActivityNoSuperVipBinding((ConstraintLayout) rootView, consOpen, consVip,
          glH03, glV5, glV95, ivBack, ivHead, ivVip, ivVip1, ivVip2, rvData, tvContext, tvMoney,
          tvName, tvRule, tvSave, tvTitle, tvVipTitle);
    }
    // This is only reached after a break, so id is the first ID that returned null, for example
    // R.id.tv_money when the twelve lookups before it succeeded. getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
