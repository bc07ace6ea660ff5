/*
 * Binds a ProgressBar and a TextView that the fos_component_view_loading layout adds straight into
 * a caller-supplied parent, so that parent itself serves as the binding's root.
 */
package com.daltavia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.R;

public final class FosComponentViewLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private FosComponentViewLoadingBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FosComponentViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are inflated into it and bind searches it. The
    // explicit check fails fast even where the annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then runs on parent
    // itself rather than on a separate root.
    inflater.inflate(R.layout.fos_component_view_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static FosComponentViewLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FosComponentViewLoadingBinding(rootView, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
