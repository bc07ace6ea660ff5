/*
 * Wraps the views of the fos_future_space_view_control layout in one object with a typed field per
 * child view, so callers reach them without their own lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind finds each child by ID and builds the instance through
 * the private constructor, and it can also be called directly on a root inflated elsewhere. The
 * instance holds only final references set once at construction. A missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.daltavia.futurespace.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.futurespace.controller.R;
import com.daltavia.sdk.xr.control.view.FosXRButton;

/**
 * Implements ViewBinding, so getRoot gives the single view to add to a window or parent container.
 */
public final class FosFutureSpaceViewControlBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; content refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FosXRButton btnBack;

  @NonNull
  public final FosXRButton btnCenter;

  @NonNull
  public final FosXRButton btnDanMu;

  @NonNull
  public final FosXRButton btnDownload;

  @NonNull
  public final FosXRButton btnLast;

  @NonNull
  public final FosXRButton btnLike;

  @NonNull
  public final FosXRButton btnMedia;

  @NonNull
  public final FosXRButton btnMode;

  @NonNull
  public final FosXRButton btnNext;

  /**
   * Not a looked-up child: bind fills it with the root itself cast to ConstraintLayout, so it is
   * the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText etDanMu;

  @NonNull
  public final Guideline glH841;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivHeaderImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View vControlLocation;

  @NonNull
  public final View vVideoInfo;

  /**
   * Private, so instances come only from bind, which has found every argument non-null before
   * calling here.
   */
  private FosFutureSpaceViewControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FosXRButton btnBack, @NonNull FosXRButton btnCenter, @NonNull FosXRButton btnDanMu,
      @NonNull FosXRButton btnDownload, @NonNull FosXRButton btnLast, @NonNull FosXRButton btnLike,
      @NonNull FosXRButton btnMedia, @NonNull FosXRButton btnMode, @NonNull FosXRButton btnNext,
      @NonNull ConstraintLayout content, @NonNull EditText etDanMu, @NonNull Guideline glH841,
      @NonNull ImageView ivCircle, @NonNull ImageView ivHeaderImg, @NonNull TextView tvInfo,
      @NonNull TextView tvLast, @NonNull TextView tvNext, @NonNull View vControlLocation,
      @NonNull View vVideoInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCenter = btnCenter;
    this.btnDanMu = btnDanMu;
    this.btnDownload = btnDownload;
    this.btnLast = btnLast;
    this.btnLike = btnLike;
    this.btnMedia = btnMedia;
    this.btnMode = btnMode;
    this.btnNext = btnNext;
    this.content = content;
    this.etDanMu = etDanMu;
    this.glH841 = glH841;
    this.ivCircle = ivCircle;
    this.ivHeaderImg = ivHeaderImg;
    this.tvInfo = tvInfo;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.vControlLocation = vControlLocation;
    this.vVideoInfo = vVideoInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureSpaceViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureSpaceViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching because with true LayoutInflater returns the parent instead
    // of the layout root, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fos_future_space_view_control, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureSpaceViewControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_back;
      // Searches the views below rootView for the ID and yields null when none matches, which
      // triggers the break.
      FosXRButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btn_back is found but btn_center is not, id is R.id.btn_center at the break
      // and the exception names btn_center.
      id = R.id.btn_center;
      FosXRButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_dan_mu;
      FosXRButton btnDanMu = ViewBindings.findChildViewById(rootView, id);
      if (btnDanMu == null) {
        break missingId;
      }

      id = R.id.btn_download;
      FosXRButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_last;
      FosXRButton btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_like;
      FosXRButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_media;
      FosXRButton btnMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnMedia == null) {
        break missingId;
      }

      id = R.id.btn_mode;
      FosXRButton btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btn_next;
      FosXRButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before any later child is
      // checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.et_dan_mu;
      EditText etDanMu = ViewBindings.findChildViewById(rootView, id);
      if (etDanMu == null) {
        break missingId;
      }

      id = R.id.gl_h_84_1;
      Guideline glH841 = ViewBindings.findChildViewById(rootView, id);
      if (glH841 == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      ImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_control_location;
      View vControlLocation = ViewBindings.findChildViewById(rootView, id);
      if (vControlLocation == null) {
        break missingId;
      }

      id = R.id.v_video_info;
      View vVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (vVideoInfo == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument, so rootView and content end
      // up as the same object.
      return new FosFutureSpaceViewControlBinding((ConstraintLayout) rootView, btnBack, btnCenter,
          btnDanMu, btnDownload, btnLast, btnLike, btnMedia, btnMode, btnNext, content, etDanMu,
          glH841, ivCircle, ivHeaderImg, tvInfo, tvLast, tvNext, vControlLocation, vVideoInfo);
    }
    // getResourceName gives the full name in package:type/entry form and throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
