/*
 * Binds the views of the fos_future_point_list layout to typed final fields, so callers can reach
 * seven child views without looking them up by id. Either inflate the layout, which hands its root
 * to bind, or pass an already inflated root to bind directly. bind resolves every child in a fixed
 * order and throws on the first one that is absent, so a built instance never has a null field and
 * never changes.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

public final class FosFuturePointListBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind gets it by casting the view it was given,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glL10;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FosFuturePointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH08, @NonNull Guideline glL10, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH08 = glH08;
    this.glL10 = glL10;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePointListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind sees the bare root; the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fos_future_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that failed.
      // Lookups search the root's descendants, not the root itself, and if several views are
      // missing only the first in this order is reported.
      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
        break missingId;
      }

      id = R.id.gl_l_10;
      Guideline glL10 = ViewBindings.findChildViewById(rootView, id);
      if (glL10 == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new FosFuturePointListBinding((ConstraintLayout) rootView, glH08, glL10, glV5, glV95,
          ivBack, rv, tvTitle);
    }
    // For example, if rv is absent, the first five lookups succeed, the sixth breaks with id =
    // R.id.rv, and the message ends in ':id/rv' after the resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
