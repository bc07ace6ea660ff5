package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

/**
 * Holds typed references to the image preview popup layout: the one image.
 */
public final class FosFutureMallPopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoB;

  private FosFutureMallPopImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoB) {
    this.rootView = rootView;
    this.logoB = logoB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallPopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_pop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallPopImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_b;
      ImageView logoB = ViewBindings.findChildViewById(rootView, id);
      if (logoB == null) {
        break missingId;
      }

      return new FosFutureMallPopImageBinding((ConstraintLayout) rootView, logoB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
