/*
 * Binds the reset-password layout to typed fields. inflate builds the view tree, bind resolves 13
 * child views by id, and the private constructor stores them together with the ConstraintLayout
 * root. Any missing id stops bind with a NullPointerException that names it, so a returned binding
 * always has every field set. Some ids, such as fos_module_iv_login_close, gl_h_234 and
 * v_login_phone, also appear in the SMS login binding, but each binding searches only inside the
 * tree it is given.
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
 * 重置密码
 */
public final class FosFutrueResetPasswordFragmentLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The ConstraintLayout cast happens in bind after all child
   * lookups, so a root of another class fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once. bind never passes null to the constructor, so
   * callers can use each field without a null check.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView fosModuleIvLoginClose;

  /**
   * These guidelines are layout anchors that are never shown. They are still looked up, and a
   * missing one makes bind throw.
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
  public final ImageView ivShowPsd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget class with id v_login_phone is accepted.
   */
  @NonNull
  public final View vLoginPhone;

  /**
   * The constructor is private so that every instance has passed the lookups in bind. It only
   * copies the references into fields.
   */
  private FosFutrueResetPasswordFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText etPassword,
      @NonNull ImageView fosModuleIvLoginClose, @NonNull Guideline glH03,
      @NonNull Guideline glH234, @NonNull Guideline glV5, @NonNull Guideline glV625,
      @NonNull Guideline glV9, @NonNull Guideline glV904, @NonNull ImageView ivBack,
      @NonNull ImageView ivShowPsd, @NonNull TextView tvTitle, @NonNull View vLoginPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.fosModuleIvLoginClose = fosModuleIvLoginClose;
    this.glH03 = glH03;
    this.glH234 = glH234;
    this.glV5 = glV5;
    this.glV625 = glV625;
    this.glV9 = glV9;
    this.glV904 = glV904;
    this.ivBack = ivBack;
    this.ivShowPsd = ivShowPsd;
    this.tvTitle = tvTitle;
    this.vLoginPhone = vLoginPhone;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no parent-made
   * LayoutParams.
   */
  @NonNull
  public static FosFutrueResetPasswordFragmentLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueResetPasswordFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because inflating with true would return the parent instead of the layout root,
    // which bind needs. The parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fos_futrue_reset_password_fragment_login, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueResetPasswordFragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id. Reordering
    // the steps changes which name the exception reports.
    missingId: {
      id = R.id.btn_next;
      // The lookup searches below rootView and returns null on no match. A view with this id but
      // an unrelated class throws ClassCastException at this assignment.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.iv_show_psd;
      ImageView ivShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPsd == null) {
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

      // This line is reached only after all 13 lookups succeeded.
      return new FosFutrueResetPasswordFragmentLoginBinding((ConstraintLayout) rootView, btnNext,
          etPassword, fosModuleIvLoginClose, glH03, glH234, glV5, glV625, glV9, glV904, ivBack,
          ivShowPsd, tvTitle, vLoginPhone);
    }
    // This line is reached only on a break. getResourceName maps the stored int to a name such as
    // one ending in id/et_password for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
