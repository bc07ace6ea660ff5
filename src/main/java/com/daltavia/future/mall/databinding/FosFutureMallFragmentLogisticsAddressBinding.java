/*
 * Holds typed references to the twelve views of the logistics address layout, plus its
 * ConstraintLayout root, so callers can reach them without repeated lookups. A caller gets an
 * instance from one of the inflate methods, which build the view tree and hand it to bind, or
 * calls bind on a tree that already exists. The private constructor is reached only from bind.
 * bind looks up every required child and returns an instance only when all of them are present;
 * otherwise it throws, naming the first view it could not find. All fields are final and set once,
 * so a binding stays tied to a single view tree.
 */
package com.daltavia.future.mall.databinding;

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

import com.daltavia.future.mall.R;

public final class FosFutureMallFragmentLogisticsAddressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consConsigneeInformation;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etStampNumber;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FosFutureMallFragmentLogisticsAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consConsigneeInformation, @NonNull EditText etCompany,
      @NonNull EditText etStampNumber, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull TextView tvCompany,
      @NonNull TextView tvNum, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull View view1) {
    this.rootView = rootView;
    this.consConsigneeInformation = consConsigneeInformation;
    this.etCompany = etCompany;
    this.etStampNumber = etStampNumber;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.tvCompany = tvCompany;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, the same object bind received, so the caller can place it on
    // screen.
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentLogisticsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentLogisticsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's XML layout parameters are resolved
    // against it. attachToRoot stays false here, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_logistics_address, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown when the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentLogisticsAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the search, and the checks run in this fixed order. For
    // example, if et_company is missing, the second check breaks out, id still holds
    // R.id.et_company, and the ten lookups after it never run.
    missingId: {
      id = R.id.cons_consignee_information;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none of them has the id.
      ConstraintLayout consConsigneeInformation = ViewBindings.findChildViewById(rootView, id);
      if (consConsigneeInformation == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_stampNumber;
      EditText etStampNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStampNumber == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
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

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new FosFutureMallFragmentLogisticsAddressBinding((ConstraintLayout) rootView,
          consConsigneeInformation, etCompany, etStampNumber, glH03, glV5, glV95, ivBack, tvCompany,
          tvNum, tvSure, tvTitle, view1);
    }
    // getResourceName returns the id in its full "package:type/entry" form, so the message names
    // the missing view by its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
