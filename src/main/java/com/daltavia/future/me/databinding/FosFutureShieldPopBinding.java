/*
 * Binds the fos_future_shield_pop layout into typed fields, making the CheckBox, the close icon
 * and three text views directly available. bind walks the required ids in a fixed order and
 * returns an instance only when all eight are found. The first absent id stops the walk and is
 * reported by its resource name.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureShieldPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a CheckBox, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox checkShield;

  /**
   * con is a ConstraintLayout nested under the root, distinct from the private rootView returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private FosFutureShieldPopBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkShield,
      @NonNull ConstraintLayout con, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivClose, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkShield = checkShield;
    this.con = con;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivClose = ivClose;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureShieldPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureShieldPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, then adds the root by hand, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fos_future_shield_pop, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureShieldPopBinding bind(@NonNull View rootView) {
    // Kept outside the block so the thrown message can use the last id that was tried.
    int id;
    missingId: {
      id = R.id.check_shield;
      CheckBox checkShield = ViewBindings.findChildViewById(rootView, id);
      if (checkShield == null) {
        break missingId;
      }

      id = R.id.con;
      ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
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

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new FosFutureShieldPopBinding((ConstraintLayout) rootView, checkShield, con, glV5,
          glV95, ivClose, tvId, tvName, tvText);
    }
    // For instance, with check_shield through iv_close present and tv_id absent, id holds
    // R.id.tv_id and the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
