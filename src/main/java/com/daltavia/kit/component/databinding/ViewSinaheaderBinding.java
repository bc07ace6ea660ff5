/*
 * Binds the view_sinaheader layout: a LinearLayout root holding an arrow image, a loading image
 * and a text view. Both inflate overloads end in bind, which looks the three children up in a
 * fixed order (iv_arrow, iv_loading, tv) and throws on the first one missing, so the exception
 * names only that first absent ID even if several are gone. The binding is built only once all
 * three are found.
 */
package com.daltavia.kit.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.component.R;

public final class ViewSinaheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child with ID iv_arrow.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * Child with ID iv_loading.
   */
  @NonNull
  public final ImageView ivLoading;

  /**
   * Child with ID tv.
   */
  @NonNull
  public final TextView tv;

  private ViewSinaheaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLoading, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLoading = ivLoading;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSinaheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSinaheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; added to parent only when attachToParent is true, and that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sinaheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSinaheaderBinding bind(@NonNull View rootView) {
    // If iv_arrow is missing the method stops here, so iv_loading and tv are never checked.
    ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
    if (ivArrow == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_arrow);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
    if (ivLoading == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_loading);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (tv == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast throws if the layout root is not a LinearLayout.
    return new ViewSinaheaderBinding((LinearLayout) rootView, ivArrow, ivLoading, tv);
  }
}
