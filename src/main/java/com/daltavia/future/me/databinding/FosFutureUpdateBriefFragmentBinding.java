/*
 * Binds the fos_future_update_brief_fragment layout: an EditText, a back icon, three text views
 * and three guidelines. inflate creates the tree and passes its root to bind. bind looks up each
 * id in order and builds the instance only when none is missing. Fields are final and set once by
 * the private constructor, so a binding never holds a null or changes its views.
 */
package com.daltavia.future.me.databinding;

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

import com.daltavia.future.me.R;

public final class FosFutureUpdateBriefFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held: this class attaches no listener or watcher to it and never writes
   * to tvCount.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private FosFutureUpdateBriefFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull Guideline glH08, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull TextView tvCount,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.glH08 = glH08;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FosFutureUpdateBriefFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not turned into layout params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureUpdateBriefFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the inflated root. When attaching is requested,
    // addView then attaches it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fos_future_update_brief_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureUpdateBriefFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a single exit path. The order of the steps
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point, so every constructor argument is non-null.
      return new FosFutureUpdateBriefFragmentBinding((ConstraintLayout) rootView, etRemark, glH08,
          glV5, glV95, ivBack, tvCount, tvSave, tvTitle);
    }
    // If et_remark resolves but gl_h_08 is absent, id equals R.id.gl_h_08 and the message names
    // that entry. Nothing after it is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
