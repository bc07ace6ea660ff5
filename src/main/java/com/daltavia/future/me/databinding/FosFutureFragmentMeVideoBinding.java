/*
 * Gives typed, non-null access to the views of the fos_future_fragment_me_video layout: a
 * RecyclerView, a TextView and three Guideline helpers on a ConstraintLayout root. The inflate
 * overloads build the tree and defer to bind. bind finds each child by id in alphabetical order
 * and constructs the holder only when all five exist; otherwise it throws with the first missing
 * id.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureFragmentMeVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glH03;

  public final Guideline glV5;

  public final Guideline glV95;

  public final RecyclerView rv;

  public final TextView tvText;

  private FosFutureFragmentMeVideoBinding(ConstraintLayout rootView, Guideline glH03,
      Guideline glV5, Guideline glV95, RecyclerView rv, TextView tvText) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.rv = rv;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FosFutureFragmentMeVideoBinding inflate(LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  public static FosFutureFragmentMeVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws after inflation.
    View root = inflater.inflate(R.layout.fos_future_fragment_me_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ViewGroup has no children to search, so the first lookup, gl_h_03,
   * returns null and bind throws naming it.
   */
  public static FosFutureFragmentMeVideoBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Cast only after all five lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FosFutureFragmentMeVideoBinding((ConstraintLayout) rootView, glH03, glV5, glV95,
          rv, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever named, so fixing it may reveal the next absent view on the following
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
