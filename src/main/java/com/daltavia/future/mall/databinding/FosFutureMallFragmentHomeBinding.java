/*
 * Holds typed references to the views of one layout tree, gathered in a single pass so that later
 * code can use fields in place of repeated ID lookups. inflate builds the tree from the layout
 * resource, optionally attaches it to a parent, and hands the root to bind. bind resolves each
 * child ID in a fixed order, stopping at the first one that is absent and throwing an exception
 * that names it. Only a lookup pass with no failures reaches the private constructor, so every
 * field of a returned instance is non-null, and each field is final, so the references never
 * change after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;
import com.youth.banner.Banner;

/**
 * Satisfies the ViewBinding contract through getRoot; all other access is through the public final
 * fields.
 */
public final class FosFutureMallFragmentHomeBinding implements ViewBinding {
  /**
   * Private to keep the root reachable only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner class from the com.youth.banner library, so bind requires the view with
   * this ID to be an instance of that class.
   */
  @NonNull
  public final Banner bannerNewArrival;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ConstraintLayout cons3;

  @NonNull
  public final ConstraintLayout consCommodity;

  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final ConstraintLayout consSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView floating;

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
  public final ImageView iv;

  @NonNull
  public final ImageView ivAsset;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as Banner, not ImageView, so the view under this ID must be a Banner or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuijian;

  /**
   * Declared as a plain View, so any view class under this ID passes the type check; only absence
   * makes bind fail.
   */
  @NonNull
  public final View view;

  private FosFutureMallFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerNewArrival, @NonNull ConstraintLayout cons1,
      @NonNull ConstraintLayout cons3, @NonNull ConstraintLayout consCommodity,
      @NonNull ConstraintLayout consNoData, @NonNull ConstraintLayout consSearch,
      @NonNull EditText etSearch, @NonNull ImageView floating, @NonNull Guideline glH03,
      @NonNull Guideline glV5, @NonNull Guideline glV5Scroll, @NonNull Guideline glV95,
      @NonNull Guideline glV95Scroll, @NonNull ImageView iv, @NonNull ImageView ivAsset,
      @NonNull ImageView ivBack, @NonNull Banner ivBanner, @NonNull ImageView ivHot,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rvData, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvHot, @NonNull TextView tvNew,
      @NonNull TextView tvNoData, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTuijian, @NonNull View view) {
    this.rootView = rootView;
    this.bannerNewArrival = bannerNewArrival;
    this.cons1 = cons1;
    this.cons3 = cons3;
    this.consCommodity = consCommodity;
    this.consNoData = consNoData;
    this.consSearch = consSearch;
    this.etSearch = etSearch;
    this.floating = floating;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV5Scroll = glV5Scroll;
    this.glV95 = glV95;
    this.glV95Scroll = glV95Scroll;
    this.iv = iv;
    this.ivAsset = ivAsset;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivHot = ivHot;
    this.ivSearch = ivSearch;
    this.rvData = rvData;
    this.rvHot = rvHot;
    this.rvSearch = rvSearch;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTuijian = tvTuijian;
    this.view = view;
  }

  /**
   * Returns the root given to bind, the view the caller installs or has already attached to its
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach; the returned root
   * has no parent until the caller adds it.
   */
  @NonNull
  public static FosFutureMallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is called
   * without a null check.
   */
  @NonNull
  public static FosFutureMallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent still supplies layout params, and
    // attaching manually afterward lets bind always receive the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException at the first required ID that has no view under rootView, and
   * with ClassCastException when a view is found but its class does not match the field's type.
   */
  @NonNull
  public static FosFutureMallFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the shared error path after it, and only a pass
    // in which every lookup succeeds reaches the return inside.
    missingId: {
      // id is written before every lookup so that after a break it names the lookup that failed;
      // with banner_new_arrival present but cons_1 absent, id ends as R.id.cons_1.
      id = R.id.banner_new_arrival;
      // findChildViewById is generic, so the result is cast to the declared type on assignment;
      // that is where a class mismatch would surface.
      Banner bannerNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (bannerNewArrival == null) {
        break missingId;
      }

      id = R.id.cons_1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.cons_3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      id = R.id.cons_commodity;
      ConstraintLayout consCommodity = ViewBindings.findChildViewById(rootView, id);
      if (consCommodity == null) {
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      ImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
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

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast means bind accepts only a tree whose root is a ConstraintLayout; any other root
      // view class throws ClassCastException here.
      return new FosFutureMallFragmentHomeBinding((ConstraintLayout) rootView, bannerNewArrival,
          cons1, cons3, consCommodity, consNoData, consSearch, etSearch, floating, glH03, glV5,
          glV5Scroll, glV95, glV95Scroll, iv, ivAsset, ivBack, ivBanner, ivHot, ivSearch, rvData,
          rvHot, rvSearch, tvHot, tvNew, tvNoData, tvNum, tvTitle, tvTuijian, view);
    }
    // Only reached through a break, so id is the first absent view's ID; getResourceName turns it
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
