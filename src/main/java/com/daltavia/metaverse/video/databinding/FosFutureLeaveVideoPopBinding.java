/*
 * Gives typed access to the views of the leave-video pop layout: one inner ConstraintLayout, two
 * Guidelines, a close ImageView and three TextViews. Both inflate methods produce the view tree
 * and then delegate to bind. bind resolves each child by ID and either returns a fully populated
 * binding or throws, naming the first missing ID. No field is reassigned after construction.
 */
package com.daltavia.metaverse.video.databinding;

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

import com.daltavia.metaverse.video.R;

public final class FosFutureLeaveVideoPopBinding implements ViewBinding {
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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvText;

  /**
   * Private constructor that only bind calls, and only once all seven views have been found.
   */
  private FosFutureLeaveVideoPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull Guideline glV007, @NonNull Guideline glV093,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.glV007 = glV007;
    this.glV093 = glV093;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvText = tvText;
  }

  /**
   * The ConstraintLayout at the top of the inflated tree, not one of the looked-up children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureLeaveVideoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent for its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureLeaveVideoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but with attachToRoot set to false, so the parent only shapes the
    // layout parameters. Attaching is left to the explicit addView call, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fos_future_leave_video_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureLeaveVideoPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. When a result is null, the break exits
    // with that value intact, and the lines after the block build the error from it.
    missingId: {
      // The lookups run in a fixed order, and only the first failure is reported, even if several
      // views are absent.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root is cast rather than searched for, so a root of another type throws a
      // ClassCastException here.
      return new FosFutureLeaveVideoPopBinding((ConstraintLayout) rootView, consDetail, glV007,
          glV093, ivClose, tvCancel, tvSave, tvText);
    }
    // Resolves the failing numeric ID to its resource name, so the exception text names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
