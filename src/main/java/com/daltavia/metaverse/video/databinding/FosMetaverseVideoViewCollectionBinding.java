/*
 * Binds the fos_metaverse_video_view_collection layout to one immutable holder. Under a
 * ConstraintLayout root sit a nested ConstraintLayout, a FrameLayout, three guidelines, an
 * ImageView, a WelvoniaRecyclerView and a text view. The inflate overloads create the root and
 * hand it to bind. bind resolves all eight children by id in order and returns the holder only
 * when every one is found. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.component.view.WelvoniaRecyclerView;
import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final FrameLayout flDisWindow;

  @NonNull
  public final Guideline glH04;

  @NonNull
  public final Guideline glV06;

  @NonNull
  public final Guideline glV93;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as WelvoniaRecyclerView, so the rv_collection element must be that class or a subclass;
   * otherwise the assignment of the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final WelvoniaRecyclerView rvCollection;

  @NonNull
  public final AppCompatTextView tvCollectionSum;

  private FosMetaverseVideoViewCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull FrameLayout flDisWindow, @NonNull Guideline glH04,
      @NonNull Guideline glV06, @NonNull Guideline glV93, @NonNull ImageView ivIcon,
      @NonNull WelvoniaRecyclerView rvCollection, @NonNull AppCompatTextView tvCollectionSum) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.flDisWindow = flDisWindow;
    this.glH04 = glH04;
    this.glV06 = glV06;
    this.glV93 = glV93;
    this.ivIcon = ivIcon;
    this.rvCollection = rvCollection;
    this.tvCollectionSum = tvCollectionSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attachToParent true with a null parent reaches
    // addView on null below.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewCollectionBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // With cl_1 and fl_dis_window present but gl_h_04 missing, the third lookup breaks and the
    // exception names gl_h_04; later children are not examined.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.fl_dis_window;
      FrameLayout flDisWindow = ViewBindings.findChildViewById(rootView, id);
      if (flDisWindow == null) {
        break missingId;
      }

      id = R.id.gl_h_04;
      Guideline glH04 = ViewBindings.findChildViewById(rootView, id);
      if (glH04 == null) {
        break missingId;
      }

      id = R.id.gl_v_06;
      Guideline glV06 = ViewBindings.findChildViewById(rootView, id);
      if (glV06 == null) {
        break missingId;
      }

      id = R.id.gl_v_93;
      Guideline glV93 = ViewBindings.findChildViewById(rootView, id);
      if (glV93 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      WelvoniaRecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_sum;
      AppCompatTextView tvCollectionSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionSum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FosMetaverseVideoViewCollectionBinding((ConstraintLayout) rootView, cl1,
          flDisWindow, glH04, glV06, glV93, ivIcon, rvCollection, tvCollectionSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
