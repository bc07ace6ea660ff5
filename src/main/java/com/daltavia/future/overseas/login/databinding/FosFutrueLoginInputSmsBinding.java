/*
 * Provides typed references to the views of the fos_futrue_login_input_sms layout: its root
 * ConstraintLayout plus fourteen children, namely five TextViews, one ImageView, six Guidelines,
 * one SmsCodeInputView and one plain View. The inflate overloads create the tree from the layout
 * and give its root to bind. bind finds each child by id in a fixed order, and only when all are
 * present does it call the private constructor. A missing child raises a NullPointerException
 * naming that id's resource.
 */
package com.daltavia.future.overseas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.SmsCodeInputView;
import com.daltavia.future.overseas.login.R;

/**
 * bind is the sole path to the private constructor and null-checks every lookup first, so every
 * field of an instance is set.
 */
public final class FosFutrueLoginInputSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginSendSms;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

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
  public final Guideline glV950;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLoginSmsError;

  /**
   * Looked up with the declared type SmsCodeInputView, so the view at tv_pwd must be of that class
   * or a subclass.
   */
  @NonNull
  public final SmsCodeInputView tvPwd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLoginPhone;

  /**
   * Stores references only; bind has already verified each one.
   */
  private FosFutrueLoginInputSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginSendSms, @NonNull TextView btnLoginSubmit,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH234,
      @NonNull Guideline glH621, @NonNull Guideline glV625, @NonNull Guideline glV9,
      @NonNull Guideline glV904, @NonNull Guideline glV950, @NonNull TextView tvChange,
      @NonNull TextView tvLoginSmsError, @NonNull SmsCodeInputView tvPwd,
      @NonNull TextView tvTitle, @NonNull View vLoginPhone) {
    this.rootView = rootView;
    this.btnLoginSendSms = btnLoginSendSms;
    this.btnLoginSubmit = btnLoginSubmit;
    this.fosModuleIvLoginClose = fosModuleIvLoginClose;
    this.glH234 = glH234;
    this.glH621 = glH621;
    this.glV625 = glV625;
    this.glV9 = glV9;
    this.glV904 = glV904;
    this.glV950 = glV950;
    this.tvChange = tvChange;
    this.tvLoginSmsError = tvLoginSmsError;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
    this.vLoginPhone = vLoginPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutrueLoginInputSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLoginInputSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind; parent still
    // shapes its layout params when given.
    View root = inflater.inflate(R.layout.fos_futrue_login_input_sms, parent, false);
    // Attachment is done here by calling addView on parent directly, so attachToParent true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueLoginInputSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break exits this block, skips the return and lands on the exception below, leaving id set
    // to the lookup that failed.
    missingId: {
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

      id = R.id.gl_v_950;
      Guideline glV950 = ViewBindings.findChildViewById(rootView, id);
      if (glV950 == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_login_sms_error;
      TextView tvLoginSmsError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSmsError == null) {
        break missingId;
      }

      // If tv_pwd is missing, the eleven views before it were found, the two after it are never
      // looked up, and the message names tv_pwd.
      id = R.id.tv_pwd;
      SmsCodeInputView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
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

      // Runs only after all fourteen lookups succeed; the cast assumes a ConstraintLayout root.
      return new FosFutrueLoginInputSmsBinding((ConstraintLayout) rootView, btnLoginSendSms,
          btnLoginSubmit, fosModuleIvLoginClose, glH234, glH621, glV625, glV9, glV904, glV950,
          tvChange, tvLoginSmsError, tvPwd, tvTitle, vLoginPhone);
    }
    // Converts the failed id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
