/*
 * Binds the local item layout (R.layout.fos_future_local_item). The root ConstraintLayout is
 * exposed twice, through getRoot and through consDetail. inflate builds the tree, and bind casts
 * the root and then looks up the two required children by ID. If either child is missing, bind
 * throws with that child's resource name.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.kit.component.view.RoundImageView;

public final class FosFutureLocalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child, so changes made through it affect the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tvDuration;

  private FosFutureLocalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull RoundImageView iv,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.iv = iv;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item root even when parent is given.
    View root = inflater.inflate(R.layout.fos_future_local_item, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureLocalItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Taken by cast rather than by ID lookup, because findChildViewById cannot match the root
      // itself. This cast runs before any lookup, so a root of another type fails with
      // ClassCastException before children are checked.
      ConstraintLayout consDetail = (ConstraintLayout) rootView;

      id = R.id.iv;
      // RoundImageView is a different type from the CircleImageView used in the comment and share
      // items. A view with this ID of another type throws ClassCastException at this assignment.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same instance as consDetail.
      return new FosFutureLocalItemBinding((ConstraintLayout) rootView, consDetail, iv, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
