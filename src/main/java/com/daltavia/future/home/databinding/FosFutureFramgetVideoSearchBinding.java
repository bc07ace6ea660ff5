/*
 * Connects the fos_future_framget_video_search layout to typed fields. It follows the same path as
 * the other bindings here: inflate builds the tree, bind finds each required child under the root,
 * and the private constructor stores the references. The fields include a text input, two
 * RecyclerViews and several image and text views. A caller that has already inflated the layout
 * can call bind directly, provided the root is a ConstraintLayout.
 */
package com.daltavia.future.home.databinding;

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

import com.daltavia.future.home.R;

/**
 * Has no state beyond view references fixed at bind time, so keeping an instance also keeps its
 * whole view tree alive.
 */
public final class FosFutureFramgetVideoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout consSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivRecordDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvHistoryRecord;

  @NonNull
  public final RecyclerView rvSearchAll;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Does no checking of its own; bind calls it only once every lookup has returned a view, which
   * is what keeps the fields non-null.
   */
  private FosFutureFramgetVideoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecord, @NonNull ConstraintLayout consSearch,
      @NonNull EditText etSearch, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearInput, @NonNull ImageView ivRecordDelete,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rvHistoryRecord,
      @NonNull RecyclerView rvSearchAll, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.consSearch = consSearch;
    this.etSearch = etSearch;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivClearInput = ivClearInput;
    this.ivRecordDelete = ivRecordDelete;
    this.ivSearch = ivSearch;
    this.rvHistoryRecord = rvHistoryRecord;
    this.rvSearchAll = rvSearchAll;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFramgetVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFramgetVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies the layout params type for
    // the root.
    View root = inflater.inflate(R.layout.fos_future_framget_video_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFramgetVideoSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still holding that view's id, so the lookups run in
    // this order and the error names only the earliest missing view.
    missingId: {
      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cons_search;
      ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
      if (consSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException rather than break.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.iv_record_delete;
      ImageView ivRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new FosFutureFramgetVideoSearchBinding((ConstraintLayout) rootView, clRecord,
          consSearch, etSearch, glV5, glV95, ivBack, ivClearInput, ivRecordDelete, ivSearch,
          rvHistoryRecord, rvSearchAll, tvSearch, tvSearchHistory);
    }
    // For example, if the layout lacks et_search, the lookups for cl_record and cons_search pass,
    // id is left as R.id.et_search, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
