/*
 * Wraps the system screen layout: a title, a back image and a RecyclerView placed against three
 * guidelines, with no empty-state view, unlike the comment and fans screens. inflate builds the
 * layout and gives the root to bind, which finds each required child by id in a fixed order and
 * throws NullPointerException naming the first id it misses. The root must be a ConstraintLayout,
 * because bind casts it after the lookups.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;

/**
 * The private constructor means bind is the only source of instances, and each final field is set
 * to a view that was found.
 */
public final class FosFutureFragmentSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FosFutureFragmentSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH08, @NonNull Guideline glV05, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH08 = glH08;
    this.glV05 = glV05;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout params; a true
    // attachToParent adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentSystemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast to ConstraintLayout fails here if the
      // root is of another type.
      return new FosFutureFragmentSystemBinding((ConstraintLayout) rootView, glH08, glV05, glV95,
          ivBack, rv, tvTitle);
    }
    // Example: if gl_h_08, the first lookup, is absent, id equals R.id.gl_h_08 and no later view
    // is checked before the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
