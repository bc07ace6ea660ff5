/*
 * Wraps one inflated login layout and gives callers direct, typed references to its 24 child
 * views, so they need no repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind can also be called on its own for a tree that
 * already exists. It looks up each id in a fixed order and calls the private constructor only when
 * all are found; the constructor stores them in final fields. The first missing id stops the work
 * and raises an exception that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.overseas.login.R;

public final class FosFutrueLoginPasswordFragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView btnLoginSendSms;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as a plain TextView, so EditText methods are not reachable through this field without a
   * cast. The view found under this id must be a TextView or subclass, or the assignment inside
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView etLoginPhone;

  @NonNull
  public final EditText etLoginSmsCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * The six Guideline fields are layout anchors that draw nothing, yet bind still requires each
   * one, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH234;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV625;

  @NonNull
  public final Guideline glV9;

  @NonNull
  public final Guideline glV904;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoginDeletePhone;

  @NonNull
  public final ImageView ivShowPsd;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvLoginPhoneError;

  @NonNull
  public final TextView tvLoginSmsError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLoginPhone;

  @NonNull
  public final View vLoginPhone2;

  @NonNull
  public final View vLoginPhoneDelete;

  @NonNull
  public final View vLoginSms;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null;
   * the constructor just stores them and does no checks of its own.
   */
  private FosFutrueLoginPasswordFragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView btnLoginSendSms, @NonNull TextView btnNext,
      @NonNull TextView etLoginPhone, @NonNull EditText etLoginSmsCode,
      @NonNull EditText etPassword, @NonNull ImageView fosModuleIvLoginClose,
      @NonNull Guideline glH03, @NonNull Guideline glH234, @NonNull Guideline glV5,
      @NonNull Guideline glV625, @NonNull Guideline glV9, @NonNull Guideline glV904,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoginDeletePhone,
      @NonNull ImageView ivShowPsd, @NonNull TextView tvContext, @NonNull TextView tvLoginPhoneError,
      @NonNull TextView tvLoginSmsError, @NonNull TextView tvTitle, @NonNull View vLoginPhone,
      @NonNull View vLoginPhone2, @NonNull View vLoginPhoneDelete, @NonNull View vLoginSms) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnLoginSendSms = btnLoginSendSms;
    this.btnNext = btnNext;
    this.etLoginPhone = etLoginPhone;
    this.etLoginSmsCode = etLoginSmsCode;
    this.etPassword = etPassword;
    this.fosModuleIvLoginClose = fosModuleIvLoginClose;
    this.glH03 = glH03;
    this.glH234 = glH234;
    this.glV5 = glV5;
    this.glV625 = glV625;
    this.glV9 = glV9;
    this.glV904 = glV904;
    this.ivBack = ivBack;
    this.ivLoginDeletePhone = ivLoginDeletePhone;
    this.ivShowPsd = ivShowPsd;
    this.tvContext = tvContext;
    this.tvLoginPhoneError = tvLoginPhoneError;
    this.tvLoginSmsError = tvLoginSmsError;
    this.tvTitle = tvTitle;
    this.vLoginPhone = vLoginPhone;
    this.vLoginPhone2 = vLoginPhone2;
    this.vLoginPhoneDelete = vLoginPhoneDelete;
    this.vLoginSms = vLoginSms;
  }

  /**
   * Returns the same root that was passed to bind, so callers can attach or display the whole tree
   * while still using the typed fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout root's own layout params are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FosFutrueLoginPasswordFragmentSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLoginPasswordFragmentSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // here only lets the root's layout params be generated for that parent type. Attachment is
    // done by hand below, so the returned view is this layout's root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fos_futrue_login_password_fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all 24 ids. If the root is another
   * type, the cast in the constructor call throws a ClassCastException, but only after every
   * lookup has passed.
   */
  @NonNull
  public static FosFutrueLoginPasswordFragmentSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order, and each one writes its id into id before the search, so when a
      // search returns null, id already holds the id to report. Example: if both btn_next and
      // et_password are missing, btn_next is checked first, the block exits there, and only
      // btn_next appears in the message.
      id = R.id.area_code;
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.btn_login_send_sms;
      TextView btnLoginSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSendSms == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      TextView etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_login_sms_code;
      EditText etLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginSmsCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fos_module_iv_login_close;
      ImageView fosModuleIvLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (fosModuleIvLoginClose == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_234;
      Guideline glH234 = ViewBindings.findChildViewById(rootView, id);
      if (glH234 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login_delete_phone;
      ImageView ivLoginDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_show_psd;
      ImageView ivShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPsd == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_login_phone;
      View vLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (vLoginPhone == null) {
        break missingId;
      }

      id = R.id.v_login_phone_2;
      View vLoginPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (vLoginPhone2 == null) {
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

      // Reached only when every lookup returned non-null; the cast assumes the root view itself is
      // a ConstraintLayout.
      return new FosFutrueLoginPasswordFragmentSettingBinding((ConstraintLayout) rootView, areaCode,
          btnLoginSendSms, btnNext, etLoginPhone, etLoginSmsCode, etPassword, fosModuleIvLoginClose,
          glH03, glH234, glV5, glV625, glV9, glV904, ivBack, ivLoginDeletePhone, ivShowPsd,
          tvContext, tvLoginPhoneError, tvLoginSmsError, tvTitle, vLoginPhone, vLoginPhone2,
          vLoginPhoneDelete, vLoginSms);
    }
    // Runs only after a break, with id set to the missing view's id. getResourceName turns that id
    // into its full resource name for the message, and throws Resources.NotFoundException instead
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and a layout that lacks an
    // expected view fails here at bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
