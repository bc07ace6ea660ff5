/*
 * Wraps the comment screen layout: a title, a back image, a RecyclerView and a nested empty-state
 * binding placed between two guidelines. inflate builds the layout and passes the root to bind,
 * which looks up every required child in a fixed order and fails with a NullPointerException
 * naming the first id it cannot find. The root must be a ConstraintLayout, because bind casts it
 * once all lookups succeed.
 */
package com.daltavia.future.message.databinding;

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

import com.daltavia.future.message.R;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

/**
 * Instances come only from bind through the private constructor, so every field holds a view that
 * was found under the bound root.
 */
public final class FosFutureFragmentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for an included layout rather than a plain view; its own views are reached through
   * this object.
   */
  @NonNull
  public final FosResAppNoDataLayoutBinding emptyView;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FosFutureFragmentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FosResAppNoDataLayoutBinding emptyView, @NonNull Guideline glV05,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.glV05 = glV05;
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
  public static FosFutureFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the inflater is told not to attach;
    // attaching, when asked, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This nested bind runs before any id after empty_view is checked, so a failure inside the
      // included layout surfaces ahead of a missing gl_v_05 or later view.
      FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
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

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all six lookups have passed.
      return new FosFutureFragmentCommentBinding((ConstraintLayout) rootView, binding_emptyView,
          glV05, glV95, ivBack, rv, tvTitle);
    }
    // Example: if rv is absent while every earlier view exists, id equals R.id.rv here, and the
    // message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
