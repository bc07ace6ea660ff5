/*
 * Binds the fos_ota_activity_home layout, whose root FrameLayout is also its only named view, so
 * bind does no child lookups and just wraps the root twice.
 */
package com.daltavia.module.arlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.module.arlauncher.R;

public final class FosOtaActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fosOtaGlassContent;

  private FosOtaActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fosOtaGlassContent) {
    this.rootView = rootView;
    this.fosOtaGlassContent = fosOtaGlassContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosOtaActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosOtaActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_ota_activity_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosOtaActivityHomeBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a message naming the argument; the only
    // other failure is the cast below when the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fosOtaGlassContent = (FrameLayout) rootView;

    return new FosOtaActivityHomeBinding((FrameLayout) rootView, fosOtaGlassContent);
  }
}
