/*
 * Inflates the fos_future_me_zan_pop layout and holds seven required child views: a container, two
 * guidelines, two image views and two text views. Both inflate overloads end in bind, which looks
 * each child up by id in field order. bind returns a binding only when all seven are present, and
 * otherwise throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureMeZanPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final Guideline glV007;

  @NonNull
  public final Guideline glV093;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is null.
   */
  private FosFutureMeZanPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull Guideline glV007, @NonNull Guideline glV093,
      @NonNull ImageView ivClose, @NonNull ImageView ivZan, @NonNull TextView tvSave,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.glV007 = glV007;
    this.glV093 = glV093;
    this.ivClose = ivClose;
    this.ivZan = ivZan;
    this.tvSave = tvSave;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMeZanPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMeZanPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fos_future_me_zan_pop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMeZanPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Breaking out of this labeled block skips the return, and the failed id is turned into the
    // error message below.
    missingId: {
      id = R.id.cons_detail;
      ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
      if (consDetail == null) {
        break missingId;
      }

      id = R.id.gl_v_007;
      // A view with this id that is not a Guideline fails with a ClassCastException here, not with
      // the missing-view error.
      Guideline glV007 = ViewBindings.findChildViewById(rootView, id);
      if (glV007 == null) {
        break missingId;
      }

      id = R.id.gl_v_093;
      Guideline glV093 = ViewBindings.findChildViewById(rootView, id);
      if (glV093 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only with all seven views found. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FosFutureMeZanPopBinding((ConstraintLayout) rootView, consDetail, glV007, glV093,
          ivClose, ivZan, tvSave, tvText);
    }
    // Example: if cons_detail and both guidelines exist but iv_close does not, id is
    // R.id.iv_close, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
