/*
 * Gives typed, non-null access to the views of the fos_future_fragment_follow_pop layout: two
 * TextViews, one plain View and three Guideline helpers on a ConstraintLayout root. The inflate
 * overloads build the tree and defer to bind. bind finds each child by id in alphabetical order
 * and constructs the holder only when all six exist; otherwise it throws, naming the first missing
 * id.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureFragmentFollowPopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glH03;

  public final Guideline glV5;

  public final Guideline glV95;

  public final TextView tvCancel;

  public final TextView tvFollowCancel;

  /**
   * Typed as plain View, so whatever widget carries the id view satisfies the lookup without a
   * cast failure.
   */
  public final View view;

  private FosFutureFragmentFollowPopBinding(ConstraintLayout rootView, Guideline glH03,
      Guideline glV5, Guideline glV95, TextView tvCancel, TextView tvFollowCancel, View view) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.tvCancel = tvCancel;
    this.tvFollowCancel = tvFollowCancel;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FosFutureFragmentFollowPopBinding inflate(LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  public static FosFutureFragmentFollowPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added explicitly below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fos_future_fragment_follow_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FosFutureFragmentFollowPopBinding bind(View rootView) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_follow_cancel;
      TextView tvFollowCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCancel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new FosFutureFragmentFollowPopBinding((ConstraintLayout) rootView, glH03, glV5, glV95,
          tvCancel, tvFollowCancel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_cancel and view are both absent, the break at tv_cancel fires first and
    // the message names only tv_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
