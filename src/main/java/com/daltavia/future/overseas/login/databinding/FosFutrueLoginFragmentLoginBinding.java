/*
 * Gives typed access to the views of the fos_futrue_login_fragment_login layout: its root
 * ConstraintLayout plus twenty-three children, namely seven TextViews, two EditTexts, five
 * ImageViews, an AppCompatCheckBox, five Guidelines and three plain Views. It uses the same
 * inflate, bind and constructor pattern as the other bindings here. The inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind resolves each child by id in declaration
 * order and builds the instance only when every one is found. If a child is absent, bind stops at
 * that id and throws a NullPointerException carrying its resource name, so partial bindings cannot
 * exist.
 */
package com.daltavia.future.overseas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.overseas.login.R;

/**
 * Because bind is the only caller of the private constructor and checks every lookup first, each
 * public field of an instance refers to a real view in the inflated tree.
 */
public final class FosFutrueLoginFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnLoginSubmit;

  /**
   * Typed as AppCompatCheckBox, so the view at cb_login_agree must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox cbLoginAgree;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginSmsCode;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * Each Guideline here goes through the same required lookup as the interactive views, so
   * dropping one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glH234;

  @NonNull
  public final Guideline glH621;

  @NonNull
  public final Guideline glV625;

  @NonNull
  public final Guideline glV9;

  @NonNull
  public final Guideline glV904;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLoginDeletePhone;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLoginPhoneError;

  @NonNull
  public final TextView tvLoginSmsError;

  @NonNull
  public final TextView tvOtherType;

  @NonNull
  public final View vLoginPhone;

  @NonNull
  public final View vLoginPhoneDelete;

  @NonNull
  public final View vLoginSms;

  /**
   * Plain assignment of the twenty-three children and the root; it validates nothing, relying on
   * bind having done so.
   */
  private FosFutrueLoginFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView btnForgetPassword,
      @NonNull TextView btnLoginSubmit, @NonNull AppCompatCheckBox cbLoginAgree,
      @NonNull EditText etLoginPhone, @NonNull EditText etLoginSmsCode,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH234,
      @NonNull Guideline glH621, @NonNull Guideline glV625, @NonNull Guideline glV9,
      @NonNull Guideline glV904, @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull ImageView ivLoginDeletePhone, @NonNull ImageView ivTwitter, @NonNull TextView tvChange,
      @NonNull TextView tvLoginPhoneError, @NonNull TextView tvLoginSmsError,
      @NonNull TextView tvOtherType, @NonNull View vLoginPhone, @NonNull View vLoginPhoneDelete,
      @NonNull View vLoginSms) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLoginSubmit = btnLoginSubmit;
    this.cbLoginAgree = cbLoginAgree;
    this.etLoginPhone = etLoginPhone;
    this.etLoginSmsCode = etLoginSmsCode;
    this.fosModuleIvLoginClose = fosModuleIvLoginClose;
    this.glH234 = glH234;
    this.glH621 = glH621;
    this.glV625 = glV625;
    this.glV9 = glV9;
    this.glV904 = glV904;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.ivLoginDeletePhone = ivLoginDeletePhone;
    this.ivTwitter = ivTwitter;
    this.tvChange = tvChange;
    this.tvLoginPhoneError = tvLoginPhoneError;
    this.tvLoginSmsError = tvLoginSmsError;
    this.tvOtherType = tvOtherType;
    this.vLoginPhone = vLoginPhone;
    this.vLoginPhoneDelete = vLoginPhoneDelete;
    this.vLoginSms = vLoginSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind was given, the one a caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static FosFutrueLoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the call returns the inflated root itself, which bind
    // needs; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fos_futrue_login_fragment_login, parent, false);
    // The attach happens manually after inflation; parent.addView is called directly, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueLoginFragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any break leaves this block early, skipping the constructor call and falling through to the
    // exception, with id set to the failed lookup.
    missingId: {
      id = R.id.area_code;
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login_submit;
      TextView btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.cb_login_agree;
      // The lookup result takes the local's declared type, so a view of a different class with
      // this id ends in ClassCastException rather than the missing-view path.
      AppCompatCheckBox cbLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgree == null) {
        break missingId;
      }

      // Order fixes which gap is reported: with cb_login_agree absent, three views were found
      // before it, the nineteen after it are never checked, and the message names cb_login_agree.
      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_login_sms_code;
      EditText etLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginSmsCode == null) {
        break missingId;
      }

      id = R.id.fos_module_iv_login_close;
      ImageView fosModuleIvLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (fosModuleIvLoginClose == null) {
        break missingId;
      }

      id = R.id.gl_h_234;
      Guideline glH234 = ViewBindings.findChildViewById(rootView, id);
      if (glH234 == null) {
        break missingId;
      }

      id = R.id.gl_h_621;
      Guideline glH621 = ViewBindings.findChildViewById(rootView, id);
      if (glH621 == null) {
        break missingId;
      }

      id = R.id.gl_v_625;
      Guideline glV625 = ViewBindings.findChildViewById(rootView, id);
      if (glV625 == null) {
        break missingId;
      }

      id = R.id.gl_v_9;
      Guideline glV9 = ViewBindings.findChildViewById(rootView, id);
      if (glV9 == null) {
        break missingId;
      }

      id = R.id.gl_v_904;
      Guideline glV904 = ViewBindings.findChildViewById(rootView, id);
      if (glV904 == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_delete_phone;
      ImageView ivLoginDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_error;
      TextView tvLoginPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_login_sms_error;
      TextView tvLoginSmsError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSmsError == null) {
        break missingId;
      }

      id = R.id.tv_other_type;
      TextView tvOtherType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherType == null) {
        break missingId;
      }

      id = R.id.v_login_phone;
      View vLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (vLoginPhone == null) {
        break missingId;
      }

      id = R.id.v_login_phone_delete;
      View vLoginPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (vLoginPhoneDelete == null) {
        break missingId;
      }

      id = R.id.v_login_sms;
      View vLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (vLoginSms == null) {
        break missingId;
      }

      // Only reached once all twenty-three lookups are non-null; the root cast assumes the
      // layout's top-level element is a ConstraintLayout.
      return new FosFutrueLoginFragmentLoginBinding((ConstraintLayout) rootView, areaCode,
          btnForgetPassword, btnLoginSubmit, cbLoginAgree, etLoginPhone, etLoginSmsCode,
          fosModuleIvLoginClose, glH234, glH621, glV625, glV9, glV904, ivFacebook, ivGoogle,
          ivLoginDeletePhone, ivTwitter, tvChange, tvLoginPhoneError, tvLoginSmsError, tvOtherType,
          vLoginPhone, vLoginPhoneDelete, vLoginSms);
    }
    // The resource name is in package:type/entry form, so the message names the id rather than
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
