/*
 * Binds the fos_future_update_nikename_fragment layout. Its fields have the same names and types
 * as FosFutureUpdateBriefFragmentBinding but are resolved from their own layout resource. Callers
 * use inflate, which hands the new root to bind. bind resolves the eight ids one after another and
 * either returns a complete instance or throws for the first absent id.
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

public final class FosFutureUpdateNikenameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class registers nothing on the EditText and never updates tvCount; it only keeps the
   * reference.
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

  /**
   * Private, so instances come only from bind, whose checks guarantee that each argument is
   * non-null.
   */
  private FosFutureUpdateNikenameFragmentBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FosFutureUpdateNikenameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
    // into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureUpdateNikenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the layout params only. Attaching afterwards with addView keeps the returned
    // view as the layout root instead of parent.
    View root = inflater.inflate(R.layout.fos_future_update_nikename_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureUpdateNikenameFragmentBinding bind(@NonNull View rootView) {
    // Survives the break below, so the error path knows which id was being searched for.
    int id;
    missingId: {
      id = R.id.et_remark;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // the null checks rely on.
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

      // rootView is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // instead of the missing-view error.
      return new FosFutureUpdateNikenameFragmentBinding((ConstraintLayout) rootView, etRemark,
          glH08, glV5, glV95, ivBack, tvCount, tvSave, tvTitle);
    }
    // With everything through iv_back found and tv_count absent, id is R.id.tv_count, so the
    // message ends in id/tv_count with the package name in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
