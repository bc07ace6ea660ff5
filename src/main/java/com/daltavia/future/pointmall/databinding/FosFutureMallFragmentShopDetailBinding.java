/*
 * Binds the fos_future_mall_fragment_shop_detail layout to an object whose final fields reference
 * its child views directly. These include a Banner, a ScrollView, a WebView, two RecyclerViews and
 * many text and image views. Both inflate overloads inflate that layout and pass the root to bind,
 * and bind can also be called on an existing root. bind resolves each required id in turn and
 * either builds the instance through the private constructor or throws naming the first id it
 * could not find. Because of that check, any instance callers obtain has every field non-null, and
 * getRoot returns the root that was bound.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;
import com.youth.banner.Banner;

/**
 * Stores view references and nothing else. Every field is final and set once by the constructor,
 * so the instance reflects a single view tree.
 */
public final class FosFutureMallFragmentShopDetailBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot. It holds the object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consProduct;

  @NonNull
  public final ConstraintLayout consSelect;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivAdddress;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as the Banner type from com.youth.banner. The view with id iv_banner must be a Banner
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ImageView ivColloct;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final RecyclerView rvEnsure;

  @NonNull
  public final RecyclerView rvSelectColor;

  /**
   * Field name kept as the id scrollviw. The view with that id must be a ScrollView for bind to
   * succeed.
   */
  @NonNull
  public final ScrollView scrollviw;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvColloct;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvShop;

  /**
   * Matches id webveiw and must be a WebView under the root. Like every field here, it is non-null
   * once bind returns.
   */
  @NonNull
  public final WebView webveiw;

  /**
   * Private so instances come only from bind, which has already rejected null for each argument
   * before calling here.
   */
  private FosFutureMallFragmentShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consProduct,
      @NonNull ConstraintLayout consSelect, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivAdddress, @NonNull ImageView ivBack,
      @NonNull Banner ivBanner, @NonNull ImageView ivColloct, @NonNull ImageView ivMap,
      @NonNull ImageView ivSelect, @NonNull ImageView ivShop, @NonNull RecyclerView rvEnsure,
      @NonNull RecyclerView rvSelectColor, @NonNull ScrollView scrollviw,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressValue, @NonNull TextView tvBuyNow,
      @NonNull TextView tvColloct, @NonNull TextView tvCount, @NonNull TextView tvEnsure,
      @NonNull TextView tvJoin, @NonNull TextView tvMoney, @NonNull TextView tvNum,
      @NonNull TextView tvProduct, @NonNull TextView tvSelect, @NonNull TextView tvShop,
      @NonNull WebView webveiw) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consProduct = consProduct;
    this.consSelect = consSelect;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivAdddress = ivAdddress;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivColloct = ivColloct;
    this.ivMap = ivMap;
    this.ivSelect = ivSelect;
    this.ivShop = ivShop;
    this.rvEnsure = rvEnsure;
    this.rvSelectColor = rvSelectColor;
    this.scrollviw = scrollviw;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvBuyNow = tvBuyNow;
    this.tvColloct = tvColloct;
    this.tvCount = tvCount;
    this.tvEnsure = tvEnsure;
    this.tvJoin = tvJoin;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvProduct = tvProduct;
    this.tvSelect = tvSelect;
    this.tvShop = tvShop;
    this.webveiw = webveiw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied against any
   * container and nothing is attached.
   */
  @NonNull
  public static FosFutureMallFragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent, if given, still supplies layout params for
    // the root, and attaching is left to addView below so that bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_shop_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child view throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentShopDetailBinding bind(@NonNull View rootView) {
    // Assigned right before each lookup so the value survives the break and identifies which view
    // was absent.
    int id;
    // Every failed lookup leaves this labelled block by break and falls to the throw. Only a run
    // in which all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.cons_bottom;
      // findChildViewById returns null when no child with this id exists under rootView, which
      // triggers the break.
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_product;
      ConstraintLayout consProduct = ViewBindings.findChildViewById(rootView, id);
      if (consProduct == null) {
        break missingId;
      }

      id = R.id.cons_select;
      ConstraintLayout consSelect = ViewBindings.findChildViewById(rootView, id);
      if (consSelect == null) {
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

      id = R.id.iv_adddress;
      ImageView ivAdddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAdddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      // The lookup result is assigned to a Banner variable, so a view of another class under this
      // id fails at this line with ClassCastException rather than with the missing-view message.
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_colloct;
      ImageView ivColloct = ViewBindings.findChildViewById(rootView, id);
      if (ivColloct == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.rv_ensure;
      RecyclerView rvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (rvEnsure == null) {
        break missingId;
      }

      id = R.id.rv_select_color;
      RecyclerView rvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColor == null) {
        break missingId;
      }

      id = R.id.scrollviw;
      ScrollView scrollviw = ViewBindings.findChildViewById(rootView, id);
      if (scrollviw == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_colloct;
      TextView tvColloct = ViewBindings.findChildViewById(rootView, id);
      if (tvColloct == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.webveiw;
      // Last lookup in the sequence. Reaching the following return means every id resolved to a
      // non-null view.
      WebView webveiw = ViewBindings.findChildViewById(rootView, id);
      if (webveiw == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other class throws
      // ClassCastException even when all children were found.
      return new FosFutureMallFragmentShopDetailBinding((ConstraintLayout) rootView, consBottom,
          consProduct, consSelect, glH03, glV5, glV95, ivAdddress, ivBack, ivBanner, ivColloct,
          ivMap, ivSelect, ivShop, rvEnsure, rvSelectColor, scrollviw, tvAddress, tvAddressValue,
          tvBuyNow, tvColloct, tvCount, tvEnsure, tvJoin, tvMoney, tvNum, tvProduct, tvSelect,
          tvShop, webveiw);
    }
    // Example: if every view up to iv_banner is found but iv_colloct is not, id still equals
    // R.id.iv_colloct, and getResourceName yields its full package:id/iv_colloct name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view, since later ids are never looked up once the block is
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
