/*
 * Binds the SMS login layout to typed fields. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up 24 child views by resource id and hands them to the private
 * constructor. A binding object only exists once every one of those views has been found. Its
 * public final fields and getRoot then give callers direct access to the views for as long as the
 * tree lives.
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
 * 登录页面ui
 */
public final class FosFutrueLoginSmsFragmentLoginBinding implements ViewBinding {
  /**
   * This field is private and only returned through getRoot. bind casts the incoming view to
   * ConstraintLayout at construction time, so a layout whose root has another class fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null after construction, because bind breaks out before
   * calling the constructor whenever a lookup returns null. Each field holds the view whose id is
   * the snake_case form of its name; for example, areaCode comes from R.id.area_code.
   */
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView btnLoginSendSms;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final AppCompatCheckBox cbLoginAgree;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginSmsCode;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * The Guideline fields are ConstraintLayout anchors that draw nothing. They are still required,
   * so removing one from the XML makes bind throw like any other missing view.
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
  public final TextView tvCeshi;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLoginPhoneError;

  @NonNull
  public final TextView tvLoginSmsError;

  @NonNull
  public final TextView tvOtherType;

  /**
   * These three are typed as plain View, so a widget of any class carrying these ids passes the
   * lookup without a narrower cast failing.
   */
  @NonNull
  public final View vLoginPhone;

  @NonNull
  public final View vLoginPhoneDelete;

  @NonNull
  public final View vLoginSms;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. The body only stores references.
   */
  private FosFutrueLoginSmsFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView btnLoginSendSms,
      @NonNull TextView btnLoginSubmit, @NonNull AppCompatCheckBox cbLoginAgree,
      @NonNull EditText etLoginPhone, @NonNull EditText etLoginSmsCode,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH234,
      @NonNull Guideline glH621, @NonNull Guideline glV625, @NonNull Guideline glV9,
      @NonNull Guideline glV904, @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull ImageView ivLoginDeletePhone, @NonNull ImageView ivTwitter, @NonNull TextView tvCeshi,
      @NonNull TextView tvChange, @NonNull TextView tvLoginPhoneError,
      @NonNull TextView tvLoginSmsError, @NonNull TextView tvOtherType, @NonNull View vLoginPhone,
      @NonNull View vLoginPhoneDelete, @NonNull View vLoginSms) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnLoginSendSms = btnLoginSendSms;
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
    this.tvCeshi = tvCeshi;
    this.tvChange = tvChange;
    this.tvLoginPhoneError = tvLoginPhoneError;
    this.tvLoginSmsError = tvLoginSmsError;
    this.tvOtherType = tvOtherType;
    this.vLoginPhone = vLoginPhone;
    this.vLoginPhoneDelete = vLoginPhoneDelete;
    this.vLoginSms = vLoginSms;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout_* attributes on the XML
   * root get no LayoutParams from a parent.
   */
  @NonNull
  public static FosFutrueLoginSmsFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLoginSmsFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent rather
    // than the layout root, and bind needs the root. The parent is still given so that it can
    // generate LayoutParams for the root.
    View root = inflater.inflate(R.layout.fos_futrue_login_sms_fragment_login, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueLoginSmsFragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the first view that was not
    // found. The order of the steps therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.area_code;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. A match of a different class fails the assignment cast with
      // ClassCastException instead of reaching the break.
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.btn_login_send_sms;
      TextView btnLoginSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSendSms == null) {
        break missingId;
      }

      id = R.id.btn_login_submit;
      TextView btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.cb_login_agree;
      AppCompatCheckBox cbLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgree == null) {
        break missingId;
      }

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

      id = R.id.tv_ceshi;
      TextView tvCeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvCeshi == null) {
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

      // This line is reached only when all 24 lookups succeeded, and only here is rootView cast to
      // ConstraintLayout.
      return new FosFutrueLoginSmsFragmentLoginBinding((ConstraintLayout) rootView, areaCode,
          btnLoginSendSms, btnLoginSubmit, cbLoginAgree, etLoginPhone, etLoginSmsCode,
          fosModuleIvLoginClose, glH234, glH621, glV625, glV9, glV904, ivFacebook, ivGoogle,
          ivLoginDeletePhone, ivTwitter, tvCeshi, tvChange, tvLoginPhoneError, tvLoginSmsError,
          tvOtherType, vLoginPhone, vLoginPhoneDelete, vLoginSms);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // name, so a missing tv_change produces a message ending in id/tv_change.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
