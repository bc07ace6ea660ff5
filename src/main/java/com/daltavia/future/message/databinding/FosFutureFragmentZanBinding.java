/*
 * Holds typed references to the views of the fos_future_fragment_zan layout: a title, a back
 * image, a RecyclerView, two vertical guidelines and an included no-data block wrapped in its own
 * nested binding. Callers either use an inflate overload, which creates the root and passes it to
 * bind, or call bind on a root they already have. bind looks up each child by ID in a fixed order,
 * so an instance exists only once every listed view was found.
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

public final class FosFutureFragmentZanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included no-data layout, so its inner views are reached through this nested binding
   * rather than through fields here.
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

  private FosFutureFragmentZanBinding(@NonNull ConstraintLayout rootView,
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
  public static FosFutureFragmentZanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching happens separately because inflating with attachToRoot true returns the parent
    // instead of the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fos_future_fragment_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentZanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the first view, in this order, that was not found.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the remaining IDs are checked.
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new FosFutureFragmentZanBinding((ConstraintLayout) rootView, binding_emptyView, glV05,
          glV95, ivBack, rv, tvTitle);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
