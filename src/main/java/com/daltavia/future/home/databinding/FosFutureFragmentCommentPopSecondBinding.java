/*
 * Binds the second comment pop layout, whose input field is a MentionEditText, to typed fields.
 * Both inflate overloads inflate the layout without attaching it, optionally add the root to the
 * parent, and pass that root to bind. bind resolves seven children in order, stops at the first
 * missing one and reports its resource name. Only after all seven are found does it cast the root
 * to ConstraintLayout and build the instance.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

import io.github.luckyandyzhang.mentionedittext.MentionEditText;

public final class FosFutureFragmentCommentPopSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MentionEditText etInput;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final RecyclerView rvAt;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vInput;

  private FosFutureFragmentCommentPopSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull MentionEditText etInput, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull RecyclerView rvAt, @NonNull TextView tvAt, @NonNull TextView tvSend,
      @NonNull View vInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.rvAt = rvAt;
    this.tvAt = tvAt;
    this.tvSend = tvSend;
    this.vInput = vInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentCommentPopSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, so the
    // root's layout params from the layout file do not apply until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentCommentPopSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fos_future_fragment_comment_pop_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentCommentPopSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      // The view's type comes from this assignment, so a view with id et_input that is not a
      // MentionEditText fails with ClassCastException rather than the missing-view error.
      MentionEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.rvAt;
      RecyclerView rvAt = ViewBindings.findChildViewById(rootView, id);
      if (rvAt == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_input;
      View vInput = ViewBindings.findChildViewById(rootView, id);
      if (vInput == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong type passes
      // all lookups and then throws ClassCastException.
      return new FosFutureFragmentCommentPopSecondBinding((ConstraintLayout) rootView, etInput,
          glV5, glV95, rvAt, tvAt, tvSend, vInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
