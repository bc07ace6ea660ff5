/*
 * Gives typed access to the 19 child views of another login layout, one of which is an
 * AppCompatCheckBox. inflate creates the tree from its layout resource and forwards it to bind,
 * which can also be used on its own for a tree inflated elsewhere. bind searches for each id in a
 * fixed order and builds the instance through the private constructor only when all 19 are
 * present; the constructor keeps them in final fields. A single absent id ends the search and
 * produces an exception that names that id.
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

public final class FosFutrueLoginSecretFreeFragmentLoginBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView btnLoginSendSms;

  @NonNull
  public final TextView btnLoginSubmit;

  /**
   * The view found under this id must be an AppCompatCheckBox or a subclass, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbLoginAgree;

  /**
   * Typed as EditText here, unlike the TextView type that the other binding in this package gives
   * the same id name.
   */
  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginSmsCode;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * The five Guideline fields draw nothing, yet bind requires each of them like any visible view.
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
  public final ImageView ivLoginDeletePhone;

  /**
   * Required like every other field: bind throws if the layout lacks this id, whether or not any
   * code reads the field.
   */
  @NonNull
  public final TextView tvCeshi;

  @NonNull
  public final TextView tvLoginPhoneError;

  @NonNull
  public final TextView tvLoginSmsError;

  @NonNull
  public final View vLoginPhone;

  @NonNull
  public final View vLoginPhoneDelete;

  @NonNull
  public final View vLoginSms;

  /**
   * Called only from bind, once every argument is known to be non-null; it stores them without
   * checking.
   */
  private FosFutrueLoginSecretFreeFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView btnLoginSendSms,
      @NonNull TextView btnLoginSubmit, @NonNull AppCompatCheckBox cbLoginAgree,
      @NonNull EditText etLoginPhone, @NonNull EditText etLoginSmsCode,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH234,
      @NonNull Guideline glH621, @NonNull Guideline glV625, @NonNull Guideline glV9,
      @NonNull Guideline glV904, @NonNull ImageView ivLoginDeletePhone, @NonNull TextView tvCeshi,
      @NonNull TextView tvLoginPhoneError, @NonNull TextView tvLoginSmsError,
      @NonNull View vLoginPhone, @NonNull View vLoginPhoneDelete, @NonNull View vLoginSms) {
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
    this.ivLoginDeletePhone = ivLoginDeletePhone;
    this.tvCeshi = tvCeshi;
    this.tvLoginPhoneError = tvLoginPhoneError;
    this.tvLoginSmsError = tvLoginSmsError;
    this.vLoginPhone = vLoginPhone;
    this.vLoginPhoneDelete = vLoginPhoneDelete;
    this.vLoginSms = vLoginSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout params are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static FosFutrueLoginSecretFreeFragmentLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLoginSecretFreeFragmentLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout root rather than
    // the parent. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fos_futrue_login_secret_free_fragment_login, parent, false);
    // A true flag with a null parent fails here, as addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root itself to be a ConstraintLayout, which is checked only by the cast after all
   * 19 lookups pass.
   */
  @NonNull
  public static FosFutrueLoginSecretFreeFragmentLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error below can name it.
    int id;
    missingId: {
      // Because id is updated before each search, a failed search leaves it holding that view's
      // id. Example: with cb_login_agree and tv_ceshi both absent, the search stops at
      // cb_login_agree, the fourth lookup, and tv_ceshi is never checked.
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

      id = R.id.iv_login_delete_phone;
      ImageView ivLoginDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginDeletePhone == null) {
        break missingId;
      }

      id = R.id.tv_ceshi;
      TextView tvCeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvCeshi == null) {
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

      // Only reached when no lookup broke out of the labelled block.
      return new FosFutrueLoginSecretFreeFragmentLoginBinding((ConstraintLayout) rootView, areaCode,
          btnLoginSendSms, btnLoginSubmit, cbLoginAgree, etLoginPhone, etLoginSmsCode,
          fosModuleIvLoginClose, glH234, glH621, glV625, glV9, glV904, ivLoginDeletePhone, tvCeshi,
          tvLoginPhoneError, tvLoginSmsError, vLoginPhone, vLoginPhoneDelete, vLoginSms);
    }
    // id here is the first missing one in lookup order. getResourceName expands it to the full
    // resource name, and itself throws Resources.NotFoundException if these resources do not
    // contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drifts from this class therefore fails at bind time with a
    // NullPointerException, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
