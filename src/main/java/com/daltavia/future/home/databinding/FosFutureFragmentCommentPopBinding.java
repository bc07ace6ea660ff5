/*
 * Binds the comment pop layout, which is inflated directly into a caller's container, to typed
 * fields. inflate adds the layout's views to the given parent and then runs bind on that parent,
 * so the binding's root is the parent container and not a view created by the layout. bind checks
 * nine child ids in a fixed order and throws on the first missing one, naming it. On success every
 * field holds a found view.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class FosFutureFragmentCommentPopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView etInput;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vInput;

  private FosFutureFragmentCommentPopBinding(@NonNull View rootView, @NonNull TextView etInput,
      @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull TextView tvAt, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull View vInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvAt = tvAt;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.vInput = vInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, and parent is required. The explicit check turns a null
   * into a NullPointerException with the message parent before inflation starts.
   */
  @NonNull
  public static FosFutureFragmentCommentPopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the inflated views to parent, which
    // is why bind is called on parent and not on the return value.
    inflater.inflate(R.layout.fos_future_fragment_comment_pop, parent);
    return bind(parent);
  }

  @NonNull
  public static FosFutureFragmentCommentPopBinding bind(@NonNull View rootView) {
    // rootView is kept as a plain View with no cast, so any container that holds all nine ids can
    // be bound.
    int id;
    missingId: {
      // Each lookup stores its id before searching. If et_input is found but gl_v_5 is not, the
      // break leaves id at gl_v_5 and the exception below reports that name.
      id = R.id.et_input;
      TextView etInput = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_input;
      View vInput = ViewBindings.findChildViewById(rootView, id);
      if (vInput == null) {
        break missingId;
      }

      return new FosFutureFragmentCommentPopBinding(rootView, etInput, glV5, glV95, ivClose, rv,
          tvAt, tvSend, tvTitle, vInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
