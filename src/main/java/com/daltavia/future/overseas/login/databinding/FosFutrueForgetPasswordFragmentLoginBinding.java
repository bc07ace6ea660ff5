/*
 * Gives typed, non-null access to the twenty required views of the
 * fos_futrue_forget_password_fragment_login layout. Callers get an instance either from inflate,
 * which inflates that layout and hands the root to bind, or from bind on a view tree they already
 * hold. bind looks up each view by id in a fixed order and either passes all of them to the
 * private constructor or throws, naming the first id it could not find. Once built, the object
 * only holds these references, and every field is final.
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

public final class FosFutrueForgetPasswordFragmentLoginBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from a view that bind has already found, so
   * none of them is ever null after construction.
   */
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView btnLoginSendSms;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginSmsCode;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * The six Guideline fields are looked up and checked like the other views, so a layout that
   * lacks any one of them also makes bind throw.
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
  public final TextView tvLoginPhoneError;

  @NonNull
  public final TextView tvLoginSmsError;

  @NonNull
  public final TextView tvTitle;

  /**
   * These three fields are typed only as View, so callers get no widget-specific methods from
   * them.
   */
  @NonNull
  public final View vLoginPhone;

  @NonNull
  public final View vLoginPhoneDelete;

  @NonNull
  public final View vLoginSms;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here; it copies each argument into the field of the same name.
   */
  private FosFutrueForgetPasswordFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView btnLoginSendSms, @NonNull TextView btnNext,
      @NonNull EditText etLoginPhone, @NonNull EditText etLoginSmsCode,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH03,
      @NonNull Guideline glH234, @NonNull Guideline glV5, @NonNull Guideline glV625,
      @NonNull Guideline glV9, @NonNull Guideline glV904, @NonNull ImageView ivBack,
      @NonNull ImageView ivLoginDeletePhone, @NonNull TextView tvLoginPhoneError,
      @NonNull TextView tvLoginSmsError, @NonNull TextView tvTitle, @NonNull View vLoginPhone,
      @NonNull View vLoginPhoneDelete, @NonNull View vLoginSms) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnLoginSendSms = btnLoginSendSms;
    this.btnNext = btnNext;
    this.etLoginPhone = etLoginPhone;
    this.etLoginSmsCode = etLoginSmsCode;
    this.fosModuleIvLoginClose = fosModuleIvLoginClose;
    this.glH03 = glH03;
    this.glH234 = glH234;
    this.glV5 = glV5;
    this.glV625 = glV625;
    this.glV9 = glV9;
    this.glV904 = glV904;
    this.ivBack = ivBack;
    this.ivLoginDeletePhone = ivLoginDeletePhone;
    this.tvLoginPhoneError = tvLoginPhoneError;
    this.tvLoginSmsError = tvLoginSmsError;
    this.tvTitle = tvTitle;
    this.vLoginPhone = vLoginPhone;
    this.vLoginPhoneDelete = vLoginPhoneDelete;
    this.vLoginSms = vLoginSms;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that type.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static FosFutrueForgetPasswordFragmentLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueForgetPasswordFragmentLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies LayoutParams for the root; attaching by hand below lets root stay the layout's own
    // root view.
    View root = inflater.inflate(R.layout.fos_futrue_forget_password_fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so with attachToParent true the returned binding's views are
    // already inside parent.
    return bind(root);
  }

  /**
   * Can be called on a view that was inflated elsewhere, as long as it is the root of this layout
   * and contains every required id.
   */
  @NonNull
  public static FosFutrueForgetPasswordFragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before checking the result. For example, if et_login_phone
    // is missing, the break leaves id equal to R.id.et_login_phone, the views found so far are
    // discarded, and the error names that id. When several views are missing, only the one
    // earliest in this order is reported.
    missingId: {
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

      // Reached only when all twenty lookups succeeded; throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FosFutrueForgetPasswordFragmentLoginBinding((ConstraintLayout) rootView, areaCode,
          btnLoginSendSms, btnNext, etLoginPhone, etLoginSmsCode, fosModuleIvLoginClose, glH03,
          glH234, glV5, glV625, glV9, glV904, ivBack, ivLoginDeletePhone, tvLoginPhoneError,
          tvLoginSmsError, tvTitle, vLoginPhone, vLoginPhoneDelete, vLoginSms);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, in the package:type/entry form, so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
