/*
 * Gives typed access to the views of the fos_futrue_language_fragment layout. Either inflate
 * method builds the view tree and passes its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up twelve required descendants by ID in a fixed order and throws
 * on the first one that is absent, so a returned object always has every field set. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.daltavia.future.me.databinding;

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

import com.daltavia.future.me.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field is
 * assigned once there.
 */
public final class FosFutrueLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glH234;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV625;

  @NonNull
  public final Guideline glV9;

  @NonNull
  public final Guideline glV904;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FosFutrueLanguageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glH08, @NonNull Guideline glH234,
      @NonNull Guideline glV05, @NonNull Guideline glV5, @NonNull Guideline glV625,
      @NonNull Guideline glV9, @NonNull Guideline glV904, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glH08 = glH08;
    this.glH234 = glH234;
    this.glV05 = glV05;
    this.glV5 = glV5;
    this.glV625 = glV625;
    this.glV9 = glV9;
    this.glV904 = glV904;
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
  public static FosFutrueLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutrueLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the layout's root, and bind needs the root. The parent still supplies layout
    // params, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.fos_futrue_language_fragment, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutrueLanguageFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // findChildViewById searches only below the root and returns null when nothing matches.
    // Example: if gl_h_03 and gl_h_08 are found but gl_h_234 is not, the break leaves id equal to
    // R.id.gl_h_234, and the IDs after it are never checked.
    missingId: {
      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
        break missingId;
      }

      id = R.id.gl_h_234;
      Guideline glH234 = ViewBindings.findChildViewById(rootView, id);
      if (glH234 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_625;
      Guideline glV625 = ViewBindings.findChildViewById(rootView, id);
      if (glV625 == null) {
        break missingId;
      }

      id = R.id.gl_v_9;
      Guideline glV9 = ViewBindings.findChildViewById(rootView, id);
      if (glV9 == null) {
        break missingId;
      }

      id = R.id.gl_v_904;
      Guideline glV904 = ViewBindings.findChildViewById(rootView, id);
      if (glV904 == null) {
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

      // Falling through to this return is the only exit from the block without an error. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new FosFutrueLanguageFragmentBinding((ConstraintLayout) rootView, glH03, glH08,
          glH234, glV05, glV5, glV625, glV9, glV904, glV95, ivBack, rv, tvTitle);
    }
    // This is reached only by a break, so id holds the first missing ID. getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
