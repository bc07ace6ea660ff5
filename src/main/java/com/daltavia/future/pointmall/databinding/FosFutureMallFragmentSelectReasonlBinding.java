/*
 * Binds the select-reasonl layout, whose six required children are three guidelines, a close
 * image, a RecyclerView and a title. Either inflate overload inflates the layout and passes the
 * root to bind, which looks each child up by ID in order and constructs the binding only when all
 * are found. The first missing child ends the lookups and causes a NullPointerException naming its
 * resource.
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

public final class FosFutureMallFragmentSelectReasonlBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, identical to the view given to bind.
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
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSelectColor;

  @NonNull
  public final TextView tvTitle;

  private FosFutureMallFragmentSelectReasonlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSelectColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivClose = ivClose;
    this.rvSelectColor = rvSelectColor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentSelectReasonlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes are not resolved and the caller must
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentSelectReasonlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the attachToParent check below decides whether addView runs.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_select_reasonl, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentSelectReasonlBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    // A break skips the return and reaches the throw; only when all six lookups succeed is the
    // binding built.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_select_color;
      RecyclerView rvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new FosFutureMallFragmentSelectReasonlBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, ivClose, rvSelectColor, tvTitle);
    }
    // Resolves the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
