/*
 * Wraps the root of the fos_view_holder_empty layout, which needs no child view lookups, so the
 * binding holds only its FrameLayout root. Both inflate overloads end in bind, which rejects null
 * and casts the root.
 */
package com.daltavia.kit.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.kit.component.R;

public final class FosViewHolderEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FosViewHolderEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand only when attachToParent is true, so
    // that case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fos_view_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosViewHolderEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException results if the layout root is not a FrameLayout.
    return new FosViewHolderEmptyBinding((FrameLayout) rootView);
  }
}
