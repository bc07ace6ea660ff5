/*
 * Binds the fos_metaverse_video_view_collection_item layout to a holder of seven typed children
 * under a ConstraintLayout root. The inflate overloads create the root from the layout and pass it
 * to bind. bind resolves each child by id in a fixed order and builds the holder only after every
 * lookup succeeds. Otherwise a NullPointerException carries the resource name of the first missing
 * id. bind can also be used by itself on a root inflated elsewhere.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewCollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateCollection;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCollectionBg;

  @NonNull
  public final AppCompatTextView tvCollectionTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final AppCompatTextView tvWorksSum;

  /**
   * Bound as a FrameLayout here, while the same R.id.view_1 is bound as a plain View in
   * FosMetaverseVideoTypeBinding; this layout's view_1 element must therefore be a FrameLayout or
   * the lookup assignment fails.
   */
  @NonNull
  public final FrameLayout view1;

  private FosMetaverseVideoViewCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreateCollection, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCollectionBg, @NonNull AppCompatTextView tvCollectionTitle,
      @NonNull TextView tvUpload, @NonNull AppCompatTextView tvWorksSum,
      @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.clCreateCollection = clCreateCollection;
    this.ivAdd = ivAdd;
    this.ivCollectionBg = ivCollectionBg;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvUpload = tvUpload;
    this.tvWorksSum = tvWorksSum;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewCollectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; the add happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewCollectionItemBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // Lookups follow field order; if tv_upload alone is missing, four lookups succeed, the fifth
    // breaks, and the message names tv_upload while tv_works_sum and view_1 go unchecked.
    missingId: {
      id = R.id.cl_create_collection;
      ConstraintLayout clCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (clCreateCollection == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_collection_bg;
      ImageView ivCollectionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionBg == null) {
        break missingId;
      }

      id = R.id.tv_collection_title;
      AppCompatTextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_works_sum;
      AppCompatTextView tvWorksSum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksSum == null) {
        break missingId;
      }

      id = R.id.view_1;
      FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FosMetaverseVideoViewCollectionItemBinding((ConstraintLayout) rootView,
          clCreateCollection, ivAdd, ivCollectionBg, tvCollectionTitle, tvUpload, tvWorksSum, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
