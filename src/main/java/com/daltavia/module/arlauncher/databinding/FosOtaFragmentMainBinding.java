/*
 * Binds the fos_ota_fragment_main layout, a ConstraintLayout with a logo image, a progress bar and
 * a title text. inflate builds the tree and passes its root to bind. bind resolves the three
 * children by id in order and either returns a holder with all of them or throws naming the first
 * id not found.
 */
package com.daltavia.module.arlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module.arlauncher.R;

public final class FosOtaFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fosOtaFragmentIvLogo;

  @NonNull
  public final ProgressBar fosOtaFragmentProgress;

  @NonNull
  public final TextView fosOtaFragmentTvTitle;

  private FosOtaFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fosOtaFragmentIvLogo, @NonNull ProgressBar fosOtaFragmentProgress,
      @NonNull TextView fosOtaFragmentTvTitle) {
    this.rootView = rootView;
    this.fosOtaFragmentIvLogo = fosOtaFragmentIvLogo;
    this.fosOtaFragmentProgress = fosOtaFragmentProgress;
    this.fosOtaFragmentTvTitle = fosOtaFragmentTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosOtaFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosOtaFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_ota_fragment_main, parent, false);
    // Attaching here rather than in the inflate call above means a true flag with a null parent
    // ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static FosOtaFragmentMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.fos_ota_fragment_iv_logo;
      ImageView fosOtaFragmentIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fosOtaFragmentIvLogo == null) {
        break missingId;
      }

      // Reached only once the logo was found; id is overwritten here so a failure below reports
      // the progress bar, not the logo.
      id = R.id.fos_ota_fragment_progress;
      ProgressBar fosOtaFragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fosOtaFragmentProgress == null) {
        break missingId;
      }

      id = R.id.fos_ota_fragment_tv_title;
      TextView fosOtaFragmentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fosOtaFragmentTvTitle == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root of another type throws ClassCastException
      // only when every child exists.
      return new FosOtaFragmentMainBinding((ConstraintLayout) rootView, fosOtaFragmentIvLogo,
          fosOtaFragmentProgress, fosOtaFragmentTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
