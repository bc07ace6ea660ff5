/*
 * Binds the loading-cover dialog layout, whose root is a RelativeLayout containing an ImageView
 * with id main. bind needs only that one lookup. The rlMain field is the root itself cast to
 * RelativeLayout, so rlMain and getRoot() refer to the same object.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallDialogLoadingCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView main;

  /**
   * Same instance as rootView, not a separate child, so changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private FosFutureMallDialogLoadingCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView main, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.main = main;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallDialogLoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallDialogLoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_dialog_loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallDialogLoadingCoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.main;
      // The ImageView is the only child looked up, so a missing main is the only way to reach the
      // NullPointerException below.
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // No lookup is done for rlMain because it is taken from rootView. rootView must therefore be
      // a RelativeLayout, or this cast fails with ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new FosFutureMallDialogLoadingCoverBinding((RelativeLayout) rootView, main, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
