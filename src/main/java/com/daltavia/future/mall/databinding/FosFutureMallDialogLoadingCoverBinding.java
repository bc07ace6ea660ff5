/*
 * Binds the loading cover layout, whose root is a RelativeLayout, to one required ImageView and to
 * the root itself. inflate loads the layout and calls bind, which looks up the image by id, reuses
 * the root as the rlMain field and builds the binding. A missing image makes bind throw a
 * NullPointerException naming its id.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallDialogLoadingCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView main;

  /**
   * Same object as rootView rather than a child, so getRoot and rlMain return one view.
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
    int id;
    missingId: {
      // Only the image is searched for; findChildViewById looks below the root, so the root's own
      // id could not be found this way.
      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root layout itself is the rl_main view.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // Both the cast above and this one throw ClassCastException if the root is not a
      // RelativeLayout.
      return new FosFutureMallDialogLoadingCoverBinding((RelativeLayout) rootView, main, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
