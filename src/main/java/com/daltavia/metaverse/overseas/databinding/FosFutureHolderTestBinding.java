/*
 * Gives typed access to a single TextView inside a ConstraintLayout root, inflated from the
 * fos_future_holder_test layout. bind finds the view by id and stores it with the root, or throws
 * NullPointerException naming the id when it is absent.
 */
package com.daltavia.metaverse.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.overseas.R;

public final class FosFutureHolderTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * Private; bind is the only path that creates an instance, after checking tv against null.
   */
  private FosFutureHolderTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureHolderTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureHolderTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_holder_test, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureHolderTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root element is not a ConstraintLayout.
      return new FosFutureHolderTestBinding((ConstraintLayout) rootView, tv);
    }
    // Only one lookup exists, so id here is always R.id.tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
