/*
 * Binds the fos_future_activity_clip_photo layout, including a UCropView from the uCrop library
 * and a LoadingView, to typed fields. Inflation flows into bind, which finds nine required
 * descendants by ID and stops at the first absent one. bind also takes the root itself as the
 * ucropPhotobox field. The root must be a ConstraintLayout, because bind casts it twice.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.LoadingView;
import com.daltavia.future.me.R;
import com.yalantis.ucrop.view.UCropView;

public final class FosFutureActivityClipPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH10;

  @NonNull
  public final Guideline glH85;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final UCropView ucrop;

  /**
   * This refers to the same object as rootView. bind never looks it up, so it cannot be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout ucropPhotobox;

  @NonNull
  public final LoadingView viewLoading;

  private FosFutureActivityClipPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout controlsWrapper, @NonNull Guideline glH03, @NonNull Guideline glH10,
      @NonNull Guideline glH85, @NonNull ImageView imageViewLogo, @NonNull TextView tvBack,
      @NonNull TextView tvFinish, @NonNull UCropView ucrop, @NonNull ConstraintLayout ucropPhotobox,
      @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.controlsWrapper = controlsWrapper;
    this.glH03 = glH03;
    this.glH10 = glH10;
    this.glH85 = glH85;
    this.imageViewLogo = imageViewLogo;
    this.tvBack = tvBack;
    this.tvFinish = tvFinish;
    this.ucrop = ucrop;
    this.ucropPhotobox = ucropPhotobox;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureActivityClipPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityClipPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root bind expects, and attaching
    // is done by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_activity_clip_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityClipPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // If the root is not a ViewGroup, findChildViewById has no children to search and returns
    // null, so controls_wrapper, the first ID, is the one reported.
    missingId: {
      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_10;
      Guideline glH10 = ViewBindings.findChildViewById(rootView, id);
      if (glH10 == null) {
        break missingId;
      }

      id = R.id.gl_h_85;
      Guideline glH85 = ViewBindings.findChildViewById(rootView, id);
      if (glH85 == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // The lookups only search below the root, so the root is used directly here. Because there
      // is no lookup there is no null check, and a root that is not a ConstraintLayout throws
      // ClassCastException here, before view_loading is tried.
      ConstraintLayout ucropPhotobox = (ConstraintLayout) rootView;

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // rootView and ucropPhotobox both receive the same root.
      return new FosFutureActivityClipPhotoBinding((ConstraintLayout) rootView, controlsWrapper,
          glH03, glH10, glH85, imageViewLogo, tvBack, tvFinish, ucrop, ucropPhotobox, viewLoading);
    }
    // id holds the ID whose lookup returned null, for example R.id.ucrop when every earlier view
    // exists. getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
