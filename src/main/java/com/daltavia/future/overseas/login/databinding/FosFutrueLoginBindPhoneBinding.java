/*
 * Holds typed references to the views of the fos_futrue_login_bind_phone layout: its root
 * ConstraintLayout plus twenty children, namely six TextViews, two EditTexts, two ImageViews, a
 * nested ConstraintLayout, six Guidelines and three plain Views. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only when every lookup succeeds. A missing child stops
 * the lookups at that id and raises a NullPointerException naming its resource, so a caller gets
 * either a complete binding or an exception.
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

/**
 * The constructor is private and is called only from bind, after all twenty lookups succeed, so no
 * public field of a built instance is ever null.
 */
public final class FosFutrueLoginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView btnLoginSendSms;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginSmsCode;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * The Guideline fields are looked up and null-checked like every other child, so the layout must
   * declare each of these six ids for bind to succeed.
   */
  @NonNull
  public final Guideline glH234;

  @NonNull
  public final Guideline glV007;

  @NonNull
  public final Guideline glV093;

  @NonNull
  public final Guideline glV625;

  @NonNull
  public final Guideline glV9;

  @NonNull
  public final Guideline glV904;

  @NonNull
  public final ImageView ivLoginDeletePhone;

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
   * Only stores the references and runs no checks itself; the non-null guarantee comes from bind
   * being its only caller.
   */
  private FosFutrueLoginBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView btnLoginSendSms,
      @NonNull TextView btnLoginSubmit, @NonNull ConstraintLayout consDetail,
      @NonNull EditText etLoginPhone, @NonNull EditText etLoginSmsCode,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH234,
      @NonNull Guideline glV007, @NonNull Guideline glV093, @NonNull Guideline glV625,
      @NonNull Guideline glV9, @NonNull Guideline glV904, @NonNull ImageView ivLoginDeletePhone,
      @NonNull TextView tvCeshi, @NonNull TextView tvLoginPhoneError,
      @NonNull TextView tvLoginSmsError, @NonNull View vLoginPhone,
      @NonNull View vLoginPhoneDelete, @NonNull View vLoginSms) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.btnLoginSendSms = btnLoginSendSms;
    this.btnLoginSubmit = btnLoginSubmit;
    this.consDetail = consDetail;
    this.etLoginPhone = etLoginPhone;
    this.etLoginSmsCode = etLoginSmsCode;
    this.fosModuleIvLoginClose = fosModuleIvLoginClose;
    this.glH234 = glH234;
    this.glV007 = glV007;
    this.glV093 = glV093;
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

  @NonNull
  public static FosFutrueLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fos_futrue_login_bind_phone, parent, false);
    // Attaching is done by hand afterwards, and addView is called on parent directly, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueLoginBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.area_code;
      // The result is assigned to the local's declared class, so a view of another class under
      // this id fails with ClassCastException instead of the missing-view error.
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

      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if et_login_phone is missing, the four views before it were
      // found, the fifteen after it are never looked up, and the error names et_login_phone.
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

      id = R.id.gl_v_007;
      Guideline glV007 = ViewBindings.findChildViewById(rootView, id);
      if (glV007 == null) {
        break missingId;
      }

      id = R.id.gl_v_093;
      Guideline glV093 = ViewBindings.findChildViewById(rootView, id);
      if (glV093 == null) {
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

      // Reached only when all twenty lookups returned non-null; the cast needs the layout's root
      // to be a ConstraintLayout.
      return new FosFutrueLoginBindPhoneBinding((ConstraintLayout) rootView, areaCode,
          btnLoginSendSms, btnLoginSubmit, consDetail, etLoginPhone, etLoginSmsCode,
          fosModuleIvLoginClose, glH234, glV007, glV093, glV625, glV9, glV904, ivLoginDeletePhone,
          tvCeshi, tvLoginPhoneError, tvLoginSmsError, vLoginPhone, vLoginPhoneDelete, vLoginSms);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the id's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
