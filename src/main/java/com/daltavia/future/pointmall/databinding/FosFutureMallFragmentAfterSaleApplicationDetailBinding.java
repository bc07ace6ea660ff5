/*
 * Collects typed references to every required view of the after-sale application detail layout so
 * callers don't look them up one by one. The inflate methods build the view tree from the layout
 * resource and always pass its root to bind. bind looks up each child id in a fixed order, stops
 * at the first one it cannot find and throws with that id's resource name. Otherwise it passes all
 * the references to the private constructor. getRoot returns the root layout, and every field is
 * final, so a binding always describes the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each non-null field was found under the same root view.
 */
public final class FosFutureMallFragmentAfterSaleApplicationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consImg;

  @NonNull
  public final ConstraintLayout consOrderNum;

  @NonNull
  public final ConstraintLayout consProduct;

  @NonNull
  public final ConstraintLayout consResoan;

  @NonNull
  public final ConstraintLayout consReturnMethod;

  @NonNull
  public final ConstraintLayout consShopInfo;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV5Scroll;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final Guideline glV95Scroll;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nothing here sets an adapter or layout manager on this list or on rvImg, so the caller must do
   * that before either can show items.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountValue;

  /**
   * Typed as EditText, unlike the other tv fields, so the caller can read or change what the user
   * typed into it.
   */
  @NonNull
  public final EditText tvIllustrate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMetod;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonSelect;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvRevokeApplication;

  @NonNull
  public final TextView tvShuoming;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up and stored as an ImageView despite its tv prefix, so it offers image methods rather
   * than text ones.
   */
  @NonNull
  public final ImageView tvUpload;

  @NonNull
  public final TextView tvVoluntarily;

  /**
   * Declared as a plain View, so any view class under this id is accepted and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewInfo;

  /**
   * Takes every view already checked non-null by bind, which is its only caller, and the root as
   * the binding's own root.
   */
  private FosFutureMallFragmentAfterSaleApplicationDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consImg, @NonNull ConstraintLayout consOrderNum,
      @NonNull ConstraintLayout consProduct, @NonNull ConstraintLayout consResoan,
      @NonNull ConstraintLayout consReturnMethod, @NonNull ConstraintLayout consShopInfo,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV5Scroll,
      @NonNull Guideline glV95, @NonNull Guideline glV95Scroll, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvData, @NonNull RecyclerView rvImg, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAdd,
      @NonNull TextView tvAuto, @NonNull TextView tvCount, @NonNull TextView tvCountValue,
      @NonNull EditText tvIllustrate, @NonNull TextView tvInfo, @NonNull TextView tvMetod,
      @NonNull TextView tvNum, @NonNull TextView tvProcess, @NonNull TextView tvReason,
      @NonNull TextView tvReasonSelect, @NonNull TextView tvReduce,
      @NonNull TextView tvRevokeApplication, @NonNull TextView tvShuoming,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusSelect, @NonNull TextView tvTitle,
      @NonNull ImageView tvUpload, @NonNull TextView tvVoluntarily, @NonNull View view1,
      @NonNull View viewInfo) {
    // Plain assignments with no checks; the non-null guarantee on each field comes from bind's
    // lookups.
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consImg = consImg;
    this.consOrderNum = consOrderNum;
    this.consProduct = consProduct;
    this.consResoan = consResoan;
    this.consReturnMethod = consReturnMethod;
    this.consShopInfo = consShopInfo;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV5Scroll = glV5Scroll;
    this.glV95 = glV95;
    this.glV95Scroll = glV95Scroll;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.rvImg = rvImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAdd = tvAdd;
    this.tvAuto = tvAuto;
    this.tvCount = tvCount;
    this.tvCountValue = tvCountValue;
    this.tvIllustrate = tvIllustrate;
    this.tvInfo = tvInfo;
    this.tvMetod = tvMetod;
    this.tvNum = tvNum;
    this.tvProcess = tvProcess;
    this.tvReason = tvReason;
    this.tvReasonSelect = tvReasonSelect;
    this.tvReduce = tvReduce;
    this.tvRevokeApplication = tvRevokeApplication;
    this.tvShuoming = tvShuoming;
    this.tvStatus = tvStatus;
    this.tvStatusSelect = tvStatusSelect;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvVoluntarily = tvVoluntarily;
    this.view1 = view1;
    this.viewInfo = viewInfo;
  }

  /**
   * Returns the same root object on every call; the binding's view tree hangs from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the layout root's own
   * layout attributes are not turned into LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static FosFutureMallFragmentAfterSaleApplicationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FosFutureMallFragmentAfterSaleApplicationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is asked for, because attaching here
    // would make inflate return parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_after_sale_application_detail, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root cannot fail on a missing id unless the layout resource
    // lacks one of the required ids.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root is this layout's ConstraintLayout; it either returns a
   * complete binding or throws, never a partly filled one.
   */
  @NonNull
  public static FosFutureMallFragmentAfterSaleApplicationDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Labelled block: each break leaves it, skips the constructor call and falls through to the
    // throw below.
    missingId: {
      id = R.id.cons_bottom;
      // Searches the views below rootView for this id; null means no such view, which counts as a
      // missing required view.
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      // Example: if cons_bottom is found but cons_img is not, id is R.id.cons_img at the break,
      // and the exception names cons_img.
      id = R.id.cons_img;
      ConstraintLayout consImg = ViewBindings.findChildViewById(rootView, id);
      if (consImg == null) {
        break missingId;
      }

      id = R.id.cons_order_num;
      ConstraintLayout consOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (consOrderNum == null) {
        break missingId;
      }

      id = R.id.cons_product;
      ConstraintLayout consProduct = ViewBindings.findChildViewById(rootView, id);
      if (consProduct == null) {
        break missingId;
      }

      id = R.id.cons_resoan;
      ConstraintLayout consResoan = ViewBindings.findChildViewById(rootView, id);
      if (consResoan == null) {
        break missingId;
      }

      id = R.id.cons_return_method;
      ConstraintLayout consReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (consReturnMethod == null) {
        break missingId;
      }

      id = R.id.cons_shop_info;
      ConstraintLayout consShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (consShopInfo == null) {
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

      id = R.id.gl_v_5_scroll;
      Guideline glV5Scroll = ViewBindings.findChildViewById(rootView, id);
      if (glV5Scroll == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.gl_v_95_scroll;
      Guideline glV95Scroll = ViewBindings.findChildViewById(rootView, id);
      if (glV95Scroll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      // The element type comes from the assignment, so a view under this id that is not an
      // EditText throws ClassCastException here instead of counting as missing.
      id = R.id.tv_illustrate;
      EditText tvIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (tvIllustrate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_metod;
      TextView tvMetod = ViewBindings.findChildViewById(rootView, id);
      if (tvMetod == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_select;
      TextView tvReasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonSelect == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_revoke_application;
      TextView tvRevokeApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokeApplication == null) {
        break missingId;
      }

      id = R.id.tv_shuoming;
      TextView tvShuoming = ViewBindings.findChildViewById(rootView, id);
      if (tvShuoming == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_select;
      TextView tvStatusSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A view under this id must be an ImageView, or the assignment throws ClassCastException.
      id = R.id.tv_upload;
      ImageView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_voluntarily;
      TextView tvVoluntarily = ViewBindings.findChildViewById(rootView, id);
      if (tvVoluntarily == null) {
        break missingId;
      }

      // Typed as plain View, so only the id's presence is checked here and not the view's class.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException even though every child was found.
      return new FosFutureMallFragmentAfterSaleApplicationDetailBinding((ConstraintLayout) rootView,
          consBottom, consImg, consOrderNum, consProduct, consResoan, consReturnMethod,
          consShopInfo, glH03, glV5, glV5Scroll, glV95, glV95Scroll, ivBack, rvData, rvImg, tv1,
          tv2, tv3, tvAdd, tvAuto, tvCount, tvCountValue, tvIllustrate, tvInfo, tvMetod, tvNum,
          tvProcess, tvReason, tvReasonSelect, tvReduce, tvRevokeApplication, tvShuoming, tvStatus,
          tvStatusSelect, tvTitle, tvUpload, tvVoluntarily, view1, viewInfo);
    }
    // Reached only through a break; turns the numeric id into its full resource name so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id in lookup order as a NullPointerException; ids after it are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
