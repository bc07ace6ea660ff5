/*
 * Binds the blue toast layout, keeping its FrameLayout root and the TextView with ID
 * tv_toast_text. Both inflate overloads inflate fos_view_toast_blue and pass the result to bind,
 * which fails with a NullPointerException naming the ID if that text view is absent.
 */
package com.daltavia.kit.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.component.R;

public final class FosViewToastBlueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Text view of the toast, looked up by R.id.tv_toast_text under the root.
   */
  @NonNull
  public final TextView tvToastText;

  private FosViewToastBlueBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToastText) {
    this.rootView = rootView;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosViewToastBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosViewToastBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_view_toast_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosViewToastBlueBinding bind(@NonNull View rootView) {
    TextView tvToastText = ViewBindings.findChildViewById(rootView, R.id.tv_toast_text);
    if (tvToastText == null) {
      // The readable resource name is resolved only when the lookup has failed, just for the
      // exception text.
      String resourceName = rootView.getResources().getResourceName(R.id.tv_toast_text);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast throws if the layout root is not a FrameLayout.
    return new FosViewToastBlueBinding((FrameLayout) rootView, tvToastText);
  }
}
