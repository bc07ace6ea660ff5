/*
 * Binds the fos_future_space_controll_view_2 layout: inflate loads it and passes the root to bind,
 * which resolves six FosXRButton views, an EditText, eight guidelines, a header image, a Group, a
 * SeekBar, a FutureTouchView, four text views and a plain View by id. Lookups run in declaration
 * order, and the first one that finds nothing ends binding with a NullPointerException naming that
 * id. futureContent is not looked up; it is the root cast to ConstraintLayout, so it and getRoot
 * refer to the same view. A returned instance holds a non-null reference in every field.
 */
package com.daltavia.futurespace.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.futurespace.FutureTouchView;
import com.daltavia.futurespace.controller.R;
import com.daltavia.sdk.xr.control.view.FosXRButton;

public final class FosFutureSpaceControllView2Binding implements ViewBinding {
  /**
   * Same object as futureContent; kept private and exposed through getRoot.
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
  public final FosXRButton btnHome;

  @NonNull
  public final FosXRButton btnLock;

  @NonNull
  public final FosXRButton btnMode;

  @NonNull
  public final EditText etDanMu;

  /**
   * Not a child found by id but the root itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout futureContent;

  @NonNull
  public final Guideline glH128;

  @NonNull
  public final Guideline glH5;

  @NonNull
  public final Guideline glH726;

  @NonNull
  public final Guideline glH762;

  @NonNull
  public final Guideline glH816;

  @NonNull
  public final Guideline glH89;

  @NonNull
  public final Guideline glV10;

  @NonNull
  public final Guideline glV90;

  @NonNull
  public final ImageView ivHeaderImg;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, so changing
   * its visibility affects those views together.
   */
  @NonNull
  public final Group mediaInfoGroup;

  @NonNull
  public final SeekBar skMedia;

  @NonNull
  public final FutureTouchView touchView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMediaEndTime;

  @NonNull
  public final TextView tvMediaStartTime;

  @NonNull
  public final TextView tvMediaTouchInfo;

  /**
   * Typed as plain View, so its lookup needs no subclass cast and any view type under v_video_info
   * is accepted.
   */
  @NonNull
  public final View vVideoInfo;

  /**
   * Parameter order must match the argument order in bind: many parameters share a type (six
   * FosXRButton, eight Guideline, four TextView), so a swap would still compile but bind the wrong
   * views.
   */
  private FosFutureSpaceControllView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FosXRButton btnBack, @NonNull FosXRButton btnCenter, @NonNull FosXRButton btnDanMu,
      @NonNull FosXRButton btnHome, @NonNull FosXRButton btnLock, @NonNull FosXRButton btnMode,
      @NonNull EditText etDanMu, @NonNull ConstraintLayout futureContent,
      @NonNull Guideline glH128, @NonNull Guideline glH5, @NonNull Guideline glH726,
      @NonNull Guideline glH762, @NonNull Guideline glH816, @NonNull Guideline glH89,
      @NonNull Guideline glV10, @NonNull Guideline glV90, @NonNull ImageView ivHeaderImg,
      @NonNull Group mediaInfoGroup, @NonNull SeekBar skMedia, @NonNull FutureTouchView touchView,
      @NonNull TextView tvInfo, @NonNull TextView tvMediaEndTime,
      @NonNull TextView tvMediaStartTime, @NonNull TextView tvMediaTouchInfo,
      @NonNull View vVideoInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCenter = btnCenter;
    this.btnDanMu = btnDanMu;
    this.btnHome = btnHome;
    this.btnLock = btnLock;
    this.btnMode = btnMode;
    this.etDanMu = etDanMu;
    this.futureContent = futureContent;
    this.glH128 = glH128;
    this.glH5 = glH5;
    this.glH726 = glH726;
    this.glH762 = glH762;
    this.glH816 = glH816;
    this.glH89 = glH89;
    this.glV10 = glV10;
    this.glV90 = glV90;
    this.ivHeaderImg = ivHeaderImg;
    this.mediaInfoGroup = mediaInfoGroup;
    this.skMedia = skMedia;
    this.touchView = touchView;
    this.tvInfo = tvInfo;
    this.tvMediaEndTime = tvMediaEndTime;
    this.tvMediaStartTime = tvMediaStartTime;
    this.tvMediaTouchInfo = tvMediaTouchInfo;
    this.vVideoInfo = vVideoInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureSpaceControllView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so layout params declared on the layout's root element
    // are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureSpaceControllView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually, so bind always receives the
    // layout's own root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_space_controll_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureSpaceControllView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out, id still holds the missing view's
      // id for the error message; only the first missing view in this order is reported.
      id = R.id.btn_back;
      // findChildViewById is generic, so its result is cast to FosXRButton on assignment; a view
      // of another type under this id throws ClassCastException instead of breaking out.
      FosXRButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.btn_home;
      FosXRButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      FosXRButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_mode;
      FosXRButton btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.et_dan_mu;
      EditText etDanMu = ViewBindings.findChildViewById(rootView, id);
      if (etDanMu == null) {
        break missingId;
      }

      // The root is cast here, after the etDanMu check and before the guideline lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException before any of the remaining ids
      // is checked.
      ConstraintLayout futureContent = (ConstraintLayout) rootView;

      id = R.id.gl_h_128;
      Guideline glH128 = ViewBindings.findChildViewById(rootView, id);
      if (glH128 == null) {
        break missingId;
      }

      id = R.id.gl_h_5;
      Guideline glH5 = ViewBindings.findChildViewById(rootView, id);
      if (glH5 == null) {
        break missingId;
      }

      id = R.id.gl_h_726;
      Guideline glH726 = ViewBindings.findChildViewById(rootView, id);
      if (glH726 == null) {
        break missingId;
      }

      id = R.id.gl_h_762;
      Guideline glH762 = ViewBindings.findChildViewById(rootView, id);
      if (glH762 == null) {
        break missingId;
      }

      id = R.id.gl_h_816;
      Guideline glH816 = ViewBindings.findChildViewById(rootView, id);
      if (glH816 == null) {
        break missingId;
      }

      id = R.id.gl_h_89;
      Guideline glH89 = ViewBindings.findChildViewById(rootView, id);
      if (glH89 == null) {
        break missingId;
      }

      id = R.id.gl_v_10;
      Guideline glV10 = ViewBindings.findChildViewById(rootView, id);
      if (glV10 == null) {
        break missingId;
      }

      id = R.id.gl_v_90;
      Guideline glV90 = ViewBindings.findChildViewById(rootView, id);
      if (glV90 == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      ImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.mediaInfoGroup;
      Group mediaInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoGroup == null) {
        break missingId;
      }

      id = R.id.sk_media;
      SeekBar skMedia = ViewBindings.findChildViewById(rootView, id);
      if (skMedia == null) {
        break missingId;
      }

      id = R.id.touchView;
      FutureTouchView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMediaEndTime;
      TextView tvMediaEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaEndTime == null) {
        break missingId;
      }

      id = R.id.tvMediaStartTime;
      TextView tvMediaStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStartTime == null) {
        break missingId;
      }

      id = R.id.tvMediaTouchInfo;
      TextView tvMediaTouchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTouchInfo == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all 24 looked-up views were found.
      id = R.id.v_video_info;
      View vVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (vVideoInfo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as futureContent.
      return new FosFutureSpaceControllView2Binding((ConstraintLayout) rootView, btnBack, btnCenter,
          btnDanMu, btnHome, btnLock, btnMode, etDanMu, futureContent, glH128, glH5, glH726,
          glH762, glH816, glH89, glV10, glV90, ivHeaderImg, mediaInfoGroup, skMedia, touchView,
          tvInfo, tvMediaEndTime, tvMediaStartTime, tvMediaTouchInfo, vVideoInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
