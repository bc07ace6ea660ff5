/*
 * Gives typed access to twenty-two views inside an inflated ConstraintLayout tree: ten TextViews,
 * four nested ConstraintLayouts, three Guidelines, three ImageViews, a CircleImageView and a
 * LoadingView. Both inflate overloads build the tree and pass its root to bind, which looks up
 * each view by ID in field order. A returned binding has every field set. An absent ID makes bind
 * throw NullPointerException naming that ID, and a view of the wrong class makes it throw
 * ClassCastException.
 */
package com.daltavia.future.me.databinding;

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

import com.daltavia.component.view.LoadingView;
import com.daltavia.future.me.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureEditUserHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so click handling and text go through TextView methods, and the layout
   * needs no Button type here.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout consBirth;

  @NonNull
  public final ConstraintLayout consBriefIntroduction;

  @NonNull
  public final ConstraintLayout consPerson;

  @NonNull
  public final ConstraintLayout consSex;

  /**
   * Guidelines are checked like every other view, so removing one from the layout makes bind throw
   * even if no caller reads the field.
   */
  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrief;

  @NonNull
  public final ImageView ivCapture;

  /**
   * Despite its iv prefix, this field is a TextView, matching the lookup in bind; code that
   * expects an ImageView here would need a cast that fails.
   */
  @NonNull
  public final TextView ivPerson;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvBriefTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNicheng;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be declared in the layout as a LoadingView or a subclass for bind to succeed.
   */
  @NonNull
  public final LoadingView viewLoading;

  /**
   * Private and called only from bind once all twenty-two lookups have succeeded; it stores the
   * references without checking them again.
   */
  private FosFutureEditUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull ConstraintLayout consBirth,
      @NonNull ConstraintLayout consBriefIntroduction, @NonNull ConstraintLayout consPerson,
      @NonNull ConstraintLayout consSex, @NonNull Guideline glH08, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull ImageView ivBrief,
      @NonNull ImageView ivCapture, @NonNull TextView ivPerson, @NonNull CircleImageView ivUserHead,
      @NonNull TextView tvBirth, @NonNull TextView tvBriefIntroduction,
      @NonNull TextView tvBriefTitle, @NonNull TextView tvDate, @NonNull TextView tvNicheng,
      @NonNull TextView tvSex, @NonNull TextView tvSexValue, @NonNull TextView tvTitle,
      @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.consBirth = consBirth;
    this.consBriefIntroduction = consBriefIntroduction;
    this.consPerson = consPerson;
    this.consSex = consSex;
    this.glH08 = glH08;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivBrief = ivBrief;
    this.ivCapture = ivCapture;
    this.ivPerson = ivPerson;
    this.ivUserHead = ivUserHead;
    this.tvBirth = tvBirth;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvBriefTitle = tvBriefTitle;
    this.tvDate = tvDate;
    this.tvNicheng = tvNicheng;
    this.tvSex = tvSex;
    this.tvSexValue = tvSexValue;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static FosFutureEditUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureEditUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fos_future_edit_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureEditUserHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so the checks run from btn_next first to view_loading
    // last; with both cons_sex and tv_date absent, the message names cons_sex.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cons_birth;
      ConstraintLayout consBirth = ViewBindings.findChildViewById(rootView, id);
      if (consBirth == null) {
        break missingId;
      }

      id = R.id.cons_brief_introduction;
      ConstraintLayout consBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (consBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.cons_person;
      ConstraintLayout consPerson = ViewBindings.findChildViewById(rootView, id);
      if (consPerson == null) {
        break missingId;
      }

      id = R.id.cons_sex;
      ConstraintLayout consSex = ViewBindings.findChildViewById(rootView, id);
      if (consSex == null) {
        break missingId;
      }

      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brief;
      ImageView ivBrief = ViewBindings.findChildViewById(rootView, id);
      if (ivBrief == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // The view under iv_person must be a TextView or a subclass, or this assignment throws
      // ClassCastException.
      TextView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // Requires a CircleImageView or a subclass under iv_user_head.
      CircleImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_brief_introduction;
      TextView tvBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_brief_title;
      TextView tvBriefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nicheng;
      TextView tvNicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvNicheng == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // This is the last lookup: reaching the constructor below means all twenty-two IDs were
      // found with matching classes.
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FosFutureEditUserHeadBinding((ConstraintLayout) rootView, btnNext, consBirth,
          consBriefIntroduction, consPerson, consSex, glH08, glV5, glV95, ivBack, ivBrief,
          ivCapture, ivPerson, ivUserHead, tvBirth, tvBriefIntroduction, tvBriefTitle, tvDate,
          tvNicheng, tvSex, tvSexValue, tvTitle, viewLoading);
    }
    // getResourceName gives the full name, such as package:id/view_loading, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
