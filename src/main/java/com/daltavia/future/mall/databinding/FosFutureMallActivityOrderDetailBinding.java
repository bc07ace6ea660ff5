/*
 * Binds the order detail layout, whose only required child is one FragmentContainerView. inflate
 * loads the layout and passes its root to bind, which finds that child by id, casts the root to
 * ConstraintLayout and builds the binding. If the child is absent, bind throws a
 * NullPointerException naming its resource.
 */
package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

public final class FosFutureMallActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navOrderDetail;

  private FosFutureMallActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navOrderDetail) {
    this.rootView = rootView;
    this.navOrderDetail = navOrderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the root is added afterwards by hand,
    // so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fos_future_mall_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_order_detail;
      // The lookup searches below rootView only, so a root that itself carries this id is not
      // found.
      FragmentContainerView navOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (navOrderDetail == null) {
        break missingId;
      }

      return new FosFutureMallActivityOrderDetailBinding((ConstraintLayout) rootView, navOrderDetail
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
