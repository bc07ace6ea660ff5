/*
 * Wraps the new_add_address layout's eighteen children in typed fields: a CheckBox, two
 * ConstraintLayouts, three guidelines, a back image, three EditText inputs and eight TextViews.
 * Both inflate variants build the tree and delegate to bind, which resolves each id in the order
 * listed there and throws on the first absent one. When all are found, the private constructor
 * stores every reference once.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * No field may be null after construction; bind stops before the constructor if the layout lacks
 * any of the eighteen ids.
 */
public final class FosFutureMallFragmentNewAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so its checked state can be read and set without a cast.
   */
  @NonNull
  public final CheckBox checkUpdata;

  @NonNull
  public final ConstraintLayout consAdd;

  @NonNull
  public final ConstraintLayout consProduct;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvEnsure;

  /**
   * Despite the tv prefix, tvPerson, tvPhone and tvStreet are EditText, so getText returning
   * Editable and other editing methods are available directly; changing them to TextView in the
   * layout breaks bind.
   */
  @NonNull
  public final EditText tvPerson;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final EditText tvStreet;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXian;

  private FosFutureMallFragmentNewAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkUpdata, @NonNull ConstraintLayout consAdd,
      @NonNull ConstraintLayout consProduct, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvEnsure, @NonNull EditText tvPerson, @NonNull EditText tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvProduct, @NonNull TextView tvSelect,
      @NonNull EditText tvStreet, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvXian) {
    this.rootView = rootView;
    this.checkUpdata = checkUpdata;
    this.consAdd = consAdd;
    this.consProduct = consProduct;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEnsure = tvEnsure;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvProduct = tvProduct;
    this.tvSelect = tvSelect;
    this.tvStreet = tvStreet;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvXian = tvXian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentNewAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentNewAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so parent only contributes layout params; the
    // separate addView attaches the root when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_new_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a root from either inflate path gets the same checks.
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentNewAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eighteen sequential checks, the first missing id in this order wins: if tv_phone and
    // tv_street are both absent, id stops at R.id.tv_phone and the exception names it.
    missingId: {
      id = R.id.check_updata;
      CheckBox checkUpdata = ViewBindings.findChildViewById(rootView, id);
      // Every check below follows this pattern; adding a view means adding its id assignment,
      // lookup and break inside this block, plus a matching constructor argument.
      if (checkUpdata == null) {
        break missingId;
      }

      id = R.id.cons_add;
      ConstraintLayout consAdd = ViewBindings.findChildViewById(rootView, id);
      if (consAdd == null) {
        break missingId;
      }

      id = R.id.cons_product;
      ConstraintLayout consProduct = ViewBindings.findChildViewById(rootView, id);
      if (consProduct == null) {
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

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_person;
      // A view under this id that is not an EditText, such as a plain TextView, fails the cast on
      // this assignment with ClassCastException rather than being reported as missing.
      EditText tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_street;
      EditText tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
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

      id = R.id.tv_xian;
      TextView tvXian = ViewBindings.findChildViewById(rootView, id);
      if (tvXian == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups returned views; the cast needs a ConstraintLayout
      // as the layout's root element.
      return new FosFutureMallFragmentNewAddAddressBinding((ConstraintLayout) rootView, checkUpdata,
          consAdd, consProduct, glH03, glV5, glV95, ivBack, tvAddressTitle, tvEnsure, tvPerson,
          tvPhone, tvPhoneTitle, tvProduct, tvSelect, tvStreet, tvSure, tvTitle, tvXian);
    }
    // getResourceName turns the stored id into package:type/entry form, so the
    // NullPointerException message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
