/*
 * Holds typed, non-null references to the views of the layout
 * R.layout.fos_future_point_mall_fragment_home so callers reach them through fields instead of
 * repeated id lookups. A caller either calls inflate, which inflates that layout and passes the
 * new root to bind, or hands an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order and builds the object through the private constructor only
 * when every lookup succeeds. The first id that cannot be found stops the lookups with a
 * NullPointerException naming that id. Every field is final and is set once, so a binding never
 * changes after it is built.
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
import com.youth.banner.Banner;

public final class FosFuturePointMallFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerNewArrival;

  @NonNull
  public final ConstraintLayout cons3;

  @NonNull
  public final ConstraintLayout consBg;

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

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuijian;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * thirty child lookups returned non-null views. That is what makes the NonNull markers on the
   * public fields hold. Argument order must match the field list, because several arguments share
   * a type, for example nine TextViews, and a swap would still compile.
   */
  private FosFuturePointMallFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerNewArrival, @NonNull ConstraintLayout cons3,
      @NonNull ConstraintLayout consBg, @NonNull ConstraintLayout consCommodity,
      @NonNull ConstraintLayout consNoData, @NonNull ConstraintLayout consSearch,
      @NonNull EditText etSearch, @NonNull ImageView floating, @NonNull Guideline glH03,
      @NonNull Guideline glV5, @NonNull Guideline glV5Scroll, @NonNull Guideline glV95,
      @NonNull Guideline glV95Scroll, @NonNull ImageView iv, @NonNull ImageView ivAsset,
      @NonNull ImageView ivBack, @NonNull ImageView ivPoint, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvData, @NonNull RecyclerView rvSearch, @NonNull TextView tvNew,
      @NonNull TextView tvNoData, @NonNull TextView tvNum, @NonNull TextView tvOrder,
      @NonNull TextView tvPointNum, @NonNull TextView tvRecord, @NonNull TextView tvRule,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvTuijian) {
    this.rootView = rootView;
    this.bannerNewArrival = bannerNewArrival;
    this.cons3 = cons3;
    this.consBg = consBg;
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
    this.ivPoint = ivPoint;
    this.ivSearch = ivSearch;
    this.rvData = rvData;
    this.rvSearch = rvSearch;
    this.tvNew = tvNew;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvPointNum = tvPointNum;
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTuijian = tvTuijian;
  }

  /**
   * Returns the same root view that bind received, not a copy; a fragment would typically return
   * this from its view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FosFuturePointMallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePointMallFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. With a parent present,
    // LayoutInflater then still builds layout params for the root from that parent, but it returns
    // the inflated root rather than the parent. bind needs that root, since it searches beneath it
    // and casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fos_future_point_mall_fragment_home, parent, false);
    // Attaching is done here by hand after inflation, so the parent receives the root view with
    // the layout params that were set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePointMallFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the constructor call
    // and falls through to the throw below. Each step first stores the id it is about to look up,
    // so after a break, id holds the id that was not found.
    missingId: {
      id = R.id.banner_new_arrival;
      // findChildViewById returns null when no descendant of rootView has this id. That null is
      // the signal for a missing view, which is why each lookup is checked before the next one
      // starts.
      Banner bannerNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (bannerNewArrival == null) {
        break missingId;
      }

      id = R.id.cons_3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      id = R.id.cons_bg;
      ConstraintLayout consBg = ViewBindings.findChildViewById(rootView, id);
      if (consBg == null) {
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

      // Guidelines are looked up and required like any visible view. Removing one from the layout
      // makes every bind fail, even if no caller uses the field.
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

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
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

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      // Reached only when all thirty lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout, for example when bind is given some other view
      // that happens to contain these ids.
      return new FosFuturePointMallFragmentHomeBinding((ConstraintLayout) rootView,
          bannerNewArrival, cons3, consBg, consCommodity, consNoData, consSearch, etSearch, floating,
          glH03, glV5, glV5Scroll, glV95, glV95Scroll, iv, ivAsset, ivBack, ivPoint, ivSearch,
          rvData, rvSearch, tvNew, tvNoData, tvNum, tvOrder, tvPointNum, tvRecord, tvRule, tvText,
          tvTitle, tvTuijian);
    }
    // Turns the numeric id left over from the failed step into its resource name for the message.
    // Example: if the cons_bg lookup fails, the lookups stop at the third step, id still equals
    // R.id.cons_bg, and the message ends with that id's full resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
