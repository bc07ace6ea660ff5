/*
 * Binds the fos_future_message_item layout, whose SlideLayout root contains a circular avatar,
 * name, fan count, time and slide_id texts and three guidelines. bind looks up eight children by
 * ID in field order and takes the root itself as slideLayout. It returns an instance only when all
 * are found; otherwise it throws, naming the first missing ID. The inflate overloads just create
 * the root and delegate to bind.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;
import com.daltavia.kit.component.view.CircleImageView;
import com.daltavia.kit.component.view.SlideLayout;

public final class FosFutureMessageItemBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot(); it is the same object that slideLayout holds.
   */
  @NonNull
  private final SlideLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final TextView slideId;

  /**
   * Holds the root view itself, not a child found by ID.
   */
  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumFans;

  @NonNull
  public final TextView tvTime;

  private FosFutureMessageItemBinding(@NonNull SlideLayout rootView, @NonNull Guideline glH03,
      @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull CircleImageView iv,
      @NonNull TextView slideId, @NonNull SlideLayout slideLayout, @NonNull TextView tvName,
      @NonNull TextView tvNumFans, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.slideId = slideId;
    this.slideLayout = slideLayout;
    this.tvName = tvName;
    this.tvNumFans = tvNumFans;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the SlideLayout root rather than the parent. When
    // attachToParent is set, the root is added afterwards, and bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.fos_future_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. A break therefore carries the ID of the first
    // view not found out of the labeled block.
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

      id = R.id.iv;
      // The generic lookup is assigned directly to CircleImageView. A different view class under
      // R.id.iv fails at this line with a ClassCastException.
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.slide_id;
      TextView slideId = ViewBindings.findChildViewById(rootView, id);
      if (slideId == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is cast here instead. The
      // cast follows five successful lookups, and a root that is not a SlideLayout fails at this
      // point.
      SlideLayout slideLayout = (SlideLayout) rootView;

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The first argument and slideLayout are the same object, cast twice.
      return new FosFutureMessageItemBinding((SlideLayout) rootView, glH03, glV5, glV95, iv, slideId,
          slideLayout, tvName, tvNumFans, tvTime);
    }
    // For example, if tv_num_fans is absent but tv_name is present, id holds R.id.tv_num_fans, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
