/*
 * Connects the fos_future_holder_recommend_video_banner layout, whose only required child is a
 * Banner, to a typed field. inflate builds the tree and passes its root to bind, which finds the
 * Banner and constructs the binding. If the Banner is missing, bind throws with the resource name.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.youth.banner.Banner;

public final class FosFutureHolderRecommendVideoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner ivBanner;

  private FosFutureHolderRecommendVideoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureHolderRecommendVideoBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureHolderRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attaching is done on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fos_future_holder_recommend_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureHolderRecommendVideoBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_banner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a break here always means iv_banner is missing, so the message below
      // names that id.
      if (ivBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, even when the Banner itself was
      // found.
      return new FosFutureHolderRecommendVideoBannerBinding((ConstraintLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
