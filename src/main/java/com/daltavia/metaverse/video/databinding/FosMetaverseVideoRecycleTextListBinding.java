/*
 * Binds the fos_metaverse_video_recycle_text_list layout to typed fields: a ConstraintLayout root
 * holding three guidelines and a RecyclerView. Either inflate overload produces the root and hands
 * it to bind. bind looks up each child by id and then builds the immutable holder. bind can also
 * be called by itself on a root inflated elsewhere.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoRecycleTextListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final RecyclerView rvSelectColor;

  private FosMetaverseVideoRecycleTextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull RecyclerView rvSelectColor) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.rvSelectColor = rvSelectColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoRecycleTextListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoRecycleTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without adding
    // the view; attaching happens just below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fos_metaverse_video_recycle_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoRecycleTextListBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // Children are checked in a fixed order, and the first absent one stops the scan; if only
    // rv_select_color is absent, id still holds R.id.rv_select_color when control reaches the
    // throw.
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

      id = R.id.rv_select_color;
      RecyclerView rvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FosMetaverseVideoRecycleTextListBinding((ConstraintLayout) rootView, glH03, glV5,
          glV95, rvSelectColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
