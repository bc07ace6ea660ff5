/*
 * Inflates the fos_future_me_more layout and keeps typed references to eleven required child
 * views: four ConstraintLayout containers, three guidelines and four image views. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the binding
 * only when all eleven are found. The first child that cannot be found stops the lookup and is
 * reported by resource name in a NullPointerException. The root view must itself be a
 * ConstraintLayout, because bind casts it before constructing the holder.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureMeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGlass;

  @NonNull
  public final ConstraintLayout consOrder;

  @NonNull
  public final ConstraintLayout consSetting;

  @NonNull
  public final ConstraintLayout consVip;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivGlass;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and is never
   * null.
   */
  private FosFutureMeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGlass, @NonNull ConstraintLayout consOrder,
      @NonNull ConstraintLayout consSetting, @NonNull ConstraintLayout consVip,
      @NonNull Guideline glH08, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivGlass, @NonNull ImageView ivOrder, @NonNull ImageView ivSetting,
      @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.consGlass = consGlass;
    this.consOrder = consOrder;
    this.consSetting = consSetting;
    this.consVip = consVip;
    this.glH08 = glH08;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivGlass = ivGlass;
    this.ivOrder = ivOrder;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes in XML are dropped. Use the three-argument overload when the future
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when attachToParent is true keeps the returned view
    // as the layout root; attaching inside inflate would return the parent instead. The parent
    // still supplies layout params here.
    View root = inflater.inflate(R.layout.fos_future_me_more, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMeMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // A break from this labeled block skips the return and falls through to the error lines below,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.cons_glass;
      // The search covers the views under rootView. A view found with this id but of another class
      // fails with a ClassCastException on assignment, not with the missing-view error.
      ConstraintLayout consGlass = ViewBindings.findChildViewById(rootView, id);
      if (consGlass == null) {
        break missingId;
      }

      id = R.id.cons_order;
      ConstraintLayout consOrder = ViewBindings.findChildViewById(rootView, id);
      if (consOrder == null) {
        break missingId;
      }

      id = R.id.cons_setting;
      ConstraintLayout consSetting = ViewBindings.findChildViewById(rootView, id);
      if (consSetting == null) {
        break missingId;
      }

      id = R.id.cons_vip;
      ConstraintLayout consVip = ViewBindings.findChildViewById(rootView, id);
      if (consVip == null) {
        break missingId;
      }

      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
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

      id = R.id.iv_glass;
      ImageView ivGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivGlass == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if rootView is not a ConstraintLayout, even when all
      // eleven children were found.
      return new FosFutureMeMoreBinding((ConstraintLayout) rootView, consGlass, consOrder,
          consSetting, consVip, glH08, glV5, glV95, ivGlass, ivOrder, ivSetting, ivVip);
    }
    // Example: if cons_glass exists but cons_order does not, id is R.id.cons_order, and the
    // message ends with the resource name for cons_order. The later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
