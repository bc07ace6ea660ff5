/*
 * Binds the landscape media pop layout, which holds two Guidelines and one ImageView under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds the three
 * children by ID in order. It throws a NullPointerException naming the first ID it cannot find.
 * The root is kept only in the private field and is exposed through getRoot.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosFutureMediaLandSpacePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glV007;

  @NonNull
  public final Guideline glV093;

  @NonNull
  public final ImageView ivLandSpace;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private FosFutureMediaLandSpacePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glV007, @NonNull Guideline glV093, @NonNull ImageView ivLandSpace) {
    this.rootView = rootView;
    this.glV007 = glV007;
    this.glV093 = glV093;
    this.ivLandSpace = ivLandSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMediaLandSpacePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMediaLandSpacePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but false keeps it from attaching the root. An
    // attachToParent of true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fos_future_media_land_space_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMediaLandSpacePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before the lookup. A null result breaks out with that ID
    // still stored, and a full success returns from inside the block.
    missingId: {
      id = R.id.gl_v_007;
      Guideline glV007 = ViewBindings.findChildViewById(rootView, id);
      if (glV007 == null) {
        break missingId;
      }

      id = R.id.gl_v_093;
      Guideline glV093 = ViewBindings.findChildViewById(rootView, id);
      if (glV093 == null) {
        break missingId;
      }

      // Example: a layout with both guidelines but no iv_land_space leaves id as
      // R.id.iv_land_space, so the exception reports that name.
      id = R.id.iv_land_space;
      ImageView ivLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivLandSpace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FosFutureMediaLandSpacePopBinding((ConstraintLayout) rootView, glV007, glV093,
          ivLandSpace);
    }
    // getResourceName maps the failing numeric ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
