/*
 * Binds the black toast layout, keeping its RelativeLayout root and the single TextView found
 * under it. Every entry point goes through bind, so a layout without the message view fails at
 * once with a NullPointerException naming the missing ID rather than yielding a half-filled
 * binding.
 */
package com.daltavia.kit.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.component.R;

public final class FosViewToastBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the platform ID android.R.id.message, not by an ID from this library's R.
   */
  @NonNull
  public final TextView message;

  private FosViewToastBlackBinding(@NonNull RelativeLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosViewToastBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosViewToastBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added manually when attachToParent is true; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fos_view_toast_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosViewToastBlackBinding bind(@NonNull View rootView) {
    TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
    // The resource name is looked up only on this failure path, to make the exception message
    // readable.
    if (message == null) {
      String resourceName = rootView.getResources().getResourceName(android.R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast throws if the layout root is not a RelativeLayout.
    return new FosViewToastBlackBinding((RelativeLayout) rootView, message);
  }
}
