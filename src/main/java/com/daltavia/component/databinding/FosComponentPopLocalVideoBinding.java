/*
 * Wraps the fos_component_pop_local_video layout, whose views are a ConstraintLayout root, a
 * nested ConstraintLayout, four Guidelines, an ImageView, a RecyclerView and a TextView. inflate
 * turns the layout resource into views and passes the root to bind, and bind can also be called on
 * a view that already contains the layout. bind resolves the eight ids one after another and stops
 * at the first one that is absent. Callers therefore get either a binding with every field set or
 * an exception naming one id.
 */
package com.daltavia.component.databinding;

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

import com.daltavia.component.R;

public final class FosComponentPopLocalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final Guideline glV007;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV093;

  @NonNull
  public final Guideline glV9;

  @NonNull
  public final ImageView ivClose;

  /**
   * rv is only bound here and gets no adapter or layout manager. Callers must set both before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FosComponentPopLocalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull Guideline glV007, @NonNull Guideline glV05,
      @NonNull Guideline glV093, @NonNull Guideline glV9, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.glV007 = glV007;
    this.glV05 = glV05;
    this.glV093 = glV093;
    this.glV9 = glV9;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosComponentPopLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any container,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosComponentPopLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_component_pop_local_video, parent, false);
    // parent is dereferenced only when attachToParent is true, so passing null together with true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosComponentPopLocalVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      id = R.id.gl_v_007;
      Guideline glV007 = ViewBindings.findChildViewById(rootView, id);
      if (glV007 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_093;
      Guideline glV093 = ViewBindings.findChildViewById(rootView, id);
      if (glV093 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent. With both gl_v_9 and rv
      // missing, the exception names gl_v_9, because it is checked first.
      id = R.id.gl_v_9;
      Guideline glV9 = ViewBindings.findChildViewById(rootView, id);
      if (glV9 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FosComponentPopLocalVideoBinding((ConstraintLayout) rootView, consDetail, glV007,
          glV05, glV093, glV9, ivClose, rv, tvTitle);
    }
    // id here is always the last id assigned before the break. getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
