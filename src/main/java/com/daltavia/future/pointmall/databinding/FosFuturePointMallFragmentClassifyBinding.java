/*
 * Binds sixteen views of the fos_future_point_mall_fragment_classify layout to typed final fields:
 * three nested ConstraintLayouts, an EditText, five ImageViews, three Guidelines, two
 * RecyclerViews and two TextViews. inflate creates the layout and delegates to bind, or a caller
 * passes an existing root to bind directly. bind resolves the ids one by one in a fixed order and
 * throws on the first absent one, so a returned instance holds sixteen non-null, never-reassigned
 * references plus the root.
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

public final class FosFuturePointMallFragmentClassifyBinding implements ViewBinding {
  /**
   * The top element itself, kept apart from the nested cons3, consNoData and consSearch layouts.
   * getRoot returns it, and bind fills it by casting the given view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons3;

  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final ConstraintLayout consSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Bound as an ImageView, so the layout element with id floating must be an ImageView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView floating;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGlass;

  @NonNull
  public final ImageView ivSearch;

  /**
   * rvData and rvSearch are separate RecyclerViews under separate ids. This class sets no adapter
   * or layout manager on either, so both arrive as inflated from XML.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private FosFuturePointMallFragmentClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons3, @NonNull ConstraintLayout consNoData,
      @NonNull ConstraintLayout consSearch, @NonNull EditText etSearch,
      @NonNull ImageView floating, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull ImageView ivGlass, @NonNull ImageView ivSearch, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cons3 = cons3;
    this.consNoData = consNoData;
    this.consSearch = consSearch;
    this.etSearch = etSearch;
    this.floating = floating;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivGlass = ivGlass;
    this.ivSearch = ivSearch;
    this.rvData = rvData;
    this.rvSearch = rvSearch;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePointMallFragmentClassifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means root layout_* attributes are dropped and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallFragmentClassifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always sees the bare root. When attachToParent is true,
    // the root is added afterwards, which needs a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.fos_future_point_mall_fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallFragmentClassifyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id for the error below.
      // Lookups search the root's descendants at any depth, excluding the root.
      id = R.id.cons_3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
        break missingId;
      }

      id = R.id.cons_search;
      ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
      if (consSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.floating;
      ImageView floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      // The three guideline lookups sit between floating and iv. Moving any step only changes
      // which id is reported when more than one view is missing.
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_glass;
      ImageView ivGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivGlass == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new FosFuturePointMallFragmentClassifyBinding((ConstraintLayout) rootView, cons3,
          consNoData, consSearch, etSearch, floating, glH03, glV5, glV95, iv, ivBack, ivGlass,
          ivSearch, rvData, rvSearch, tvNum, tvTitle);
    }
    // getResourceName gives "package:type/entry". For example, if rv_search is missing, the
    // thirteen earlier lookups succeed, id is left at R.id.rv_search, and the message ends in
    // ':id/rv_search'. With both rv_search and tv_num missing, only rv_search is named, because it
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
