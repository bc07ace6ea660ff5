/*
 * Holds typed references to the child views of the logistics-address layout so that callers skip
 * repeated id lookups. Both inflate variants build the view tree and hand its root to bind, which
 * finds all twelve children and throws if any one is absent; bind also works on a root inflated
 * elsewhere. The private constructor sets each reference once, and none can change afterwards.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

/**
 * Every public field is non-null once an instance exists, because bind never reaches the
 * constructor with a missing view.
 */
public final class FosFutureMallFragmentLogisticsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consConsigneeInformation;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etStampNumber;

  /**
   * The guidelines are looked up like any other child, so removing one from the layout makes bind
   * throw.
   */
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
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentLogisticsAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentLogisticsAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed, but attachToRoot is always false, so the inflater can derive layout params
    // from parent while attaching happens only through the explicit addView below; the method
    // therefore returns the layout root, not parent.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_logistics_address, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentLogisticsAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the failing view; this order
    // decides which id is reported when several are missing, e.g. with et_company and tv_num both
    // absent the message names et_company.
    missingId: {
      id = R.id.cons_consignee_information;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id raises ClassCastException instead of reaching the null check.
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

      // Reached only after all twelve lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new FosFutureMallFragmentLogisticsAddressBinding((ConstraintLayout) rootView,
          consConsigneeInformation, etCompany, etStampNumber, glH03, glV5, glV95, ivBack, tvCompany,
          tvNum, tvSure, tvTitle, view1);
    }
    // getResourceName yields the full package:type/entry name, so the exception text identifies
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
