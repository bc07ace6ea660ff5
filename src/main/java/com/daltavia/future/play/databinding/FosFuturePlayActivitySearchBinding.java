/*
 * Holds direct references to the views of the search screen layout so callers do not have to look
 * up ids again. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind. They can also call bind on a root that is already inflated. bind looks up fourteen
 * child ids in a fixed order and throws on the first one it cannot find. Otherwise it passes the
 * root and every view it found to the private constructor, so each public field of a returned
 * instance is non-null and never reassigned.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFuturePlayActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind fills it by casting the given
   * root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View btnPlayEvaluationBack;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final EditText etSearchMsg;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecordDelete;

  @NonNull
  public final RecyclerView rvHistoryRecord;

  @NonNull
  public final RecyclerView rvSearchAll;

  @NonNull
  public final RecyclerView rvTrendingSearch;

  @NonNull
  public final AppCompatTextView tvHotSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Only bind calls this constructor, after checking each argument against null, so it just stores
   * the references.
   */
  private FosFuturePlayActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnPlayEvaluationBack, @NonNull ConstraintLayout clRecord,
      @NonNull ConstraintLayout clToolbar, @NonNull EditText etSearchMsg,
      @NonNull FrameLayout flRecord, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull ImageView ivRecordDelete,
      @NonNull RecyclerView rvHistoryRecord, @NonNull RecyclerView rvSearchAll,
      @NonNull RecyclerView rvTrendingSearch, @NonNull AppCompatTextView tvHotSearch,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.btnPlayEvaluationBack = btnPlayEvaluationBack;
    this.clRecord = clRecord;
    this.clToolbar = clToolbar;
    this.etSearchMsg = etSearchMsg;
    this.flRecord = flRecord;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivRecordDelete = ivRecordDelete;
    this.rvHistoryRecord = rvHistoryRecord;
    this.rvSearchAll = rvSearchAll;
    this.rvTrendingSearch = rvTrendingSearch;
    this.tvHotSearch = tvHotSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FosFuturePlayActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FosFuturePlayActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so the call returns the layout's
    // own root. parent, when given, still supplies layout params, and any attach happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fos_future_play_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all fourteen ids below. Otherwise the cast
   * throws, or a NullPointerException names the first id that is missing.
   */
  @NonNull
  public static FosFuturePlayActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.btn_play_evaluation_back;
      // Each step assigns id before the lookup, so after a break id names exactly the view that
      // failed. The lookup order therefore decides which id is reported when several are missing.
      View btnPlayEvaluationBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayEvaluationBack == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.et_search_msg;
      EditText etSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMsg == null) {
        break missingId;
      }

      id = R.id.fl_record;
      FrameLayout flRecord = ViewBindings.findChildViewById(rootView, id);
      if (flRecord == null) {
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

      id = R.id.iv_record_delete;
      ImageView ivRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDelete == null) {
        break missingId;
      }

      id = R.id.rv_history_record;
      RecyclerView rvHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryRecord == null) {
        break missingId;
      }

      id = R.id.rv_search_all;
      RecyclerView rvSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAll == null) {
        break missingId;
      }

      id = R.id.rv_trending_search;
      RecyclerView rvTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingSearch == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      AppCompatTextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FosFuturePlayActivitySearchBinding((ConstraintLayout) rootView,
          btnPlayEvaluationBack, clRecord, clToolbar, etSearchMsg, flRecord, glV5, glV95, ivBack,
          ivRecordDelete, rvHistoryRecord, rvSearchAll, rvTrendingSearch, tvHotSearch, tvSearch);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, a layout
    // without cl_record gives a message ending in id/cl_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
