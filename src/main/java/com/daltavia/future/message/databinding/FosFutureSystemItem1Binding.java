/*
 * Binds the views of the fos_future_system_item1 layout, whose root is a FrameLayout, to typed
 * final fields so callers need no repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id in a fixed order and throws at
 * the first one missing, so a returned binding has every field set. The root fills two fields:
 * rootView, returned by getRoot, and the public systemMessageRoot.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureSystemItem1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final FrameLayout systemMessageRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumFans;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  private FosFutureSystemItem1Binding(@NonNull FrameLayout rootView, @NonNull Guideline glH03,
      @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull CircleImageView iv,
      @NonNull FrameLayout systemMessageRoot, @NonNull TextView tvName, @NonNull TextView tvNumFans,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.systemMessageRoot = systemMessageRoot;
    this.tvName = tvName;
    this.tvNumFans = tvNumFans;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureSystemItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureSystemItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params while
    // the root stays detached until the addView below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fos_future_system_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means a layout missing a required id fails here rather than at first
    // use of a field.
    return bind(root);
  }

  @NonNull
  public static FosFutureSystemItem1Binding bind(@NonNull View rootView) {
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

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This field is the root itself, not a child. The cast throws ClassCastException if the
      // given view is not a FrameLayout, and it runs before the text views are checked.
      FrameLayout systemMessageRoot = (FrameLayout) rootView;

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

      return new FosFutureSystemItem1Binding((FrameLayout) rootView, glH03, glV5, glV95, iv,
          systemMessageRoot, tvName, tvNumFans, tvSubtitle, tvTime);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, a missing tv_name
    // leaves id at R.id.tv_name after four views were found, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
