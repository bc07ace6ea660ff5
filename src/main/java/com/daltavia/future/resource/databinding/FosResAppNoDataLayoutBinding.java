/*
 * Binds the no-data layout: inflate loads the layout resource and hands its root to bind, which
 * looks up the single icon child and wraps it with the root in a holder of typed view references.
 * No field is looked up for rvEmptyNoData; it is the root itself, so that field and getRoot return
 * the same FrameLayout. If the icon is missing, binding stops with a NullPointerException that
 * names its id.
 */
package com.daltavia.future.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.resource.R;

public final class FosResAppNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final FrameLayout rvEmptyNoData;

  /**
   * Private so that instances come only from bind, and only after the icon lookup has returned a
   * non-null view.
   */
  private FosResAppNoDataLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageIcon, @NonNull FrameLayout rvEmptyNoData) {
    this.rootView = rootView;
    this.ivImageIcon = ivImageIcon;
    this.rvEmptyNoData = rvEmptyNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosResAppNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosResAppNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching happens
    // below, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fos_res_app_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosResAppNoDataLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_image_icon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a root that is not a FrameLayout fails here
      // with a ClassCastException.
      FrameLayout rvEmptyNoData = (FrameLayout) rootView;

      return new FosResAppNoDataLayoutBinding((FrameLayout) rootView, ivImageIcon, rvEmptyNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
