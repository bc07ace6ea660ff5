/*
 * Binds the recommend fragment layout: a Banner, a TabLayout and a ViewPager2. inflate produces
 * the layout root and passes it to bind. bind finds the three views in that order and builds the
 * binding only when all are present. When one is absent, bind throws a NullPointerException naming
 * the first id not found.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.future.play.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class FosFuturePlayFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Banner type comes from the imported com.youth.banner library, and bind looks it up by id
   * like the other views.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TabLayout tabLabel;

  @NonNull
  public final ViewPager2 viewpage;

  /**
   * Only bind calls this, with the root and three views already checked for null.
   */
  private FosFuturePlayFragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull TabLayout tabLabel, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.banner = banner;
    this.tabLabel = tabLabel;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FosFuturePlayFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. When attachToParent is true the
    // root is added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fos_future_play_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayFragmentRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are tried as banner, tab_label, then viewpage. If both tab_label and viewpage were
    // missing, only tab_label would be reported because the block exits at the first null.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tab_label;
      TabLayout tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FosFuturePlayFragmentRecommendBinding((ConstraintLayout) rootView, banner, tabLabel,
          viewpage);
    }
    // id holds the id of the failed lookup, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
