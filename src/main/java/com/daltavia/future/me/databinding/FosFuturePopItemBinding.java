/*
 * Binds the fos_future_pop_item layout. inflate builds the tree, and bind checks that tv_text and
 * then view exist before wrapping them, throwing with the missing id otherwise.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFuturePopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so any widget class carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FosFuturePopItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root, not the parent, reaches bind. The parent only
    // shapes the layout params, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.fos_future_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FosFuturePopItemBinding((ConstraintLayout) rootView, tvText, view);
    }
    // If tv_text is found but view is not, id was last set to R.id.view, so the message names view
    // rather than tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
