/*
 * Wraps one inflated layout tree in a single object whose final fields point at the root
 * ConstraintLayout and at each required child view. Callers either go through inflate, which
 * builds the tree from the layout resource and then passes its root to bind, or call bind
 * themselves on a root they already hold. bind looks up every child by resource ID in a fixed
 * order and either returns a fully populated instance or throws, so an instance never holds a null
 * field. The fields are set once in the private constructor and never reassigned.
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

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class FosFutureMallFragmentClassifyBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields from here down are assigned only in the constructor, after bind has
   * confirmed that each lookup returned a non-null view.
   */
  @NonNull
  public final ConstraintLayout cons3;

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
  public final Guideline glV95;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGlass;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in; that keeps the rule that every field was checked for null
   * before the object exists.
   */
  private FosFutureMallFragmentClassifyBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root that was passed to bind, which is the view a fragment or activity would
   * install as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static FosFutureMallFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FosFutureMallFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller wants attachment: parent still supplies layout params
    // for the root, and the attach is done one line later so that bind always receives the root
    // view itself.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID; the check order below decides which ID
   * appears when several are absent.
   */
  @NonNull
  public static FosFutureMallFragmentClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this labeled block, skipping the return, so one shared error
    // path handles every absent view.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the ID that failed
      // and the error message can name it.
      id = R.id.cons_3;
      // The result is cast to the declared variable type, so a view with this ID but of another
      // class raises ClassCastException rather than being stored.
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

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FosFutureMallFragmentClassifyBinding((ConstraintLayout) rootView, cons3,
          consNoData, consSearch, etSearch, floating, glH03, glV5, glV95, iv, ivBack, ivGlass,
          ivSearch, rvData, rvSearch, tvNum, tvTitle);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message shows the
    // ID's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
