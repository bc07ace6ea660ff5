/*
 * Binds the future zone layout, which holds a TabLayout and a ViewPager2 between guidelines, to
 * typed fields. inflate creates the root detached, attaches it when asked, and passes it to bind.
 * bind checks five child ids in order and reports the first missing one by name. The root is also
 * exposed as cons, so the two refer to one view.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.future.home.R;
import com.google.android.material.tabs.TabLayout;

public final class FosFutureFragmentFutureZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  /**
   * The tab layout and the pager are only held here. This class does not connect them, so the code
   * using the binding has to link tabs to pages.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FosFutureFragmentFutureZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull TabLayout tablayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cons = cons;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentFutureZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentFutureZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fos_future_fragment_future_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentFutureZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cons is the root cast, not a looked-up child, so a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      // If tablayout is absent but the three guidelines exist, the fourth check breaks out with id
      // set to tablayout, and the message names it.
      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FosFutureFragmentFutureZoneBinding((ConstraintLayout) rootView, cons, glH03, glV5,
          glV95, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
