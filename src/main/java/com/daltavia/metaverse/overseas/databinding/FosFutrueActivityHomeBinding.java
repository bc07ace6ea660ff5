/*
 * Gives typed access to the views of the home activity layout. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up nine required descendants by id in a fixed
 * order, and either builds an instance holding them or throws naming the first absent id. Each
 * public field is set once in the private constructor, so an instance keeps the views it was bound
 * with for its whole life.
 */
package com.daltavia.metaverse.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.FosResMenuItem;
import com.daltavia.future.home.view.CommentSheet;
import com.daltavia.metaverse.overseas.R;

public final class FosFutrueActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; bind casts the root to this type, so a layout
   * whose top element is anything else fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Group bottomNavigationGroup;

  @NonNull
  public final CommentSheet commentSheet;

  @NonNull
  public final FosResMenuItem fosFutureZone;

  @NonNull
  public final FosResMenuItem fosLocal;

  @NonNull
  public final FosResMenuItem fosMessage;

  /**
   * Declared as plain View, so whatever element carries this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View fosMetaverseBottomNavigation;

  @NonNull
  public final FragmentContainerView fosMetaverseNavHomeFragment;

  @NonNull
  public final ImageView fosUpload;

  @NonNull
  public final FosResMenuItem fosUser;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FosFutrueActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Group bottomNavigationGroup, @NonNull CommentSheet commentSheet,
      @NonNull FosResMenuItem fosFutureZone, @NonNull FosResMenuItem fosLocal,
      @NonNull FosResMenuItem fosMessage, @NonNull View fosMetaverseBottomNavigation,
      @NonNull FragmentContainerView fosMetaverseNavHomeFragment, @NonNull ImageView fosUpload,
      @NonNull FosResMenuItem fosUser) {
    this.rootView = rootView;
    this.bottomNavigationGroup = bottomNavigationGroup;
    this.commentSheet = commentSheet;
    this.fosFutureZone = fosFutureZone;
    this.fosLocal = fosLocal;
    this.fosMessage = fosMessage;
    this.fosMetaverseBottomNavigation = fosMetaverseBottomNavigation;
    this.fosMetaverseNavHomeFragment = fosMetaverseNavHomeFragment;
    this.fosUpload = fosUpload;
    this.fosUser = fosUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutrueActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; giving the parent still lets it supply
    // layout parameters for the root, and inflate then returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fos_futrue_activity_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: a layout
      // missing both commentSheet and fos_user reports commentSheet.
      id = R.id.bottomNavigationGroup;
      Group bottomNavigationGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationGroup == null) {
        break missingId;
      }

      id = R.id.commentSheet;
      CommentSheet commentSheet = ViewBindings.findChildViewById(rootView, id);
      if (commentSheet == null) {
        break missingId;
      }

      id = R.id.fos_future_zone;
      FosResMenuItem fosFutureZone = ViewBindings.findChildViewById(rootView, id);
      if (fosFutureZone == null) {
        break missingId;
      }

      id = R.id.fos_local;
      FosResMenuItem fosLocal = ViewBindings.findChildViewById(rootView, id);
      if (fosLocal == null) {
        break missingId;
      }

      id = R.id.fos_message;
      FosResMenuItem fosMessage = ViewBindings.findChildViewById(rootView, id);
      if (fosMessage == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_bottom_navigation;
      View fosMetaverseBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseBottomNavigation == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_nav_home_fragment;
      FragmentContainerView fosMetaverseNavHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseNavHomeFragment == null) {
        break missingId;
      }

      id = R.id.fos_upload;
      ImageView fosUpload = ViewBindings.findChildViewById(rootView, id);
      if (fosUpload == null) {
        break missingId;
      }

      id = R.id.fos_user;
      FosResMenuItem fosUser = ViewBindings.findChildViewById(rootView, id);
      if (fosUser == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FosFutrueActivityHomeBinding((CoordinatorLayout) rootView, bottomNavigationGroup,
          commentSheet, fosFutureZone, fosLocal, fosMessage, fosMetaverseBottomNavigation,
          fosMetaverseNavHomeFragment, fosUpload, fosUser);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into package:type/entry form, so a missing fos_upload is reported by its id entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
