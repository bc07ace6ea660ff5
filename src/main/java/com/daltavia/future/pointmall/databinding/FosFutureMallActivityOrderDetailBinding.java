/*
 * Binds the order detail layout, whose ConstraintLayout root holds a single FragmentContainerView,
 * to typed fields. Both inflate overloads end in bind. bind looks the container up under the root
 * and either builds the binding or throws with the resource name of the id it could not find.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id nav_order_detail. The constructor is private and only bind calls it, after the
   * lookup succeeded, so this is non-null on any binding that exists.
   */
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

  /**
   * The parent is handed to the inflater only so it can build layout parameters. Attaching is done
   * afterwards with addView, so passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static FosFutureMallActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.nav_order_detail;
      FragmentContainerView navOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (navOrderDetail == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FosFutureMallActivityOrderDetailBinding((ConstraintLayout) rootView,
          navOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
