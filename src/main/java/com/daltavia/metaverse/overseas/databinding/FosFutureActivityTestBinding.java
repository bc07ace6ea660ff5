/*
 * Gives typed access to the views of the test activity layout, a ConstraintLayout root holding a
 * FrameLayout and a ViewPager2. Inflating passes the new root to bind, which finds both children
 * by id, frameLayout first. It throws NullPointerException naming the first one missing; otherwise
 * the private constructor stores them in final fields.
 */
package com.daltavia.metaverse.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.metaverse.overseas.R;

public final class FosFutureActivityTestBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different top element fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FosFutureActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root itself; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fos_future_activity_test, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached when both lookups returned a view.
      return new FosFutureActivityTestBinding((ConstraintLayout) rootView, frameLayout, viewpager);
    }
    // id is whichever of the two ids was assigned last before the break, so frameLayout is
    // reported even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
