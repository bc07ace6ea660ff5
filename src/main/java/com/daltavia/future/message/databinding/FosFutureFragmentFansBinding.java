/*
 * Wraps the fans screen layout, with the same set of views as the comment screen: title, back
 * image, RecyclerView and a nested empty-state binding between two guidelines. inflate turns the
 * layout resource into a view tree and hands its root to bind, which resolves each child by id in
 * a set order and throws NullPointerException naming the first id that resolves to nothing. bind
 * then casts the root to ConstraintLayout, so any other root type fails.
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
 * Built only by bind via the private constructor; each public field is final and set to a view
 * confirmed present.
 */
public final class FosFutureFragmentFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included empty-state layout, built from the view found under
   * empty_view.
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

  private FosFutureFragmentFansBinding(@NonNull ConstraintLayout rootView,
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
  public static FosFutureFragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent, possibly null, serves only for layout params; with
    // true the root is added to it, so a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fos_future_fragment_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentFansBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break fires it carries the id that was not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before gl_v_05, gl_v_95, iv_back, rv and tv_title are looked up, so whatever this
      // nested bind does on a bad included layout happens first.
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

      // The cast to ConstraintLayout happens only after all six lookups succeed.
      return new FosFutureFragmentFansBinding((ConstraintLayout) rootView, binding_emptyView, glV05,
          glV95, ivBack, rv, tvTitle);
    }
    // Example: with iv_back missing, the break leaves id equal to R.id.iv_back, so the thrown
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
