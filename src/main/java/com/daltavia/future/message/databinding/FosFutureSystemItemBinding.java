/*
 * Binds the views of the fos_future_system_item layout, rooted at a ConstraintLayout, to typed
 * final fields. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up eight required children by id in a fixed order and throws at the first missing one, so every
 * field of a returned binding is set. No public field refers to the root; it is reached through
 * getRoot.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;

public final class FosFutureSystemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consOder;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final TextView tvInfoOrder;

  @NonNull
  public final TextView tvOderNum;

  @NonNull
  public final TextView tvUpdataInfo;

  @NonNull
  public final View view2;

  private FosFutureSystemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consOder, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull TextView tvInfoOrder, @NonNull TextView tvOderNum,
      @NonNull TextView tvUpdataInfo, @NonNull View view2) {
    this.rootView = rootView;
    this.consOder = consOder;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.tvInfoOrder = tvInfoOrder;
    this.tvOderNum = tvOderNum;
    this.tvUpdataInfo = tvUpdataInfo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the explicit addView.
    // A null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fos_future_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureSystemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cons_oder;
      // The generic lookup is cast to the declared type at this assignment. A view under this id
      // of another class therefore throws ClassCastException instead of breaking out of the block.
      ConstraintLayout consOder = ViewBindings.findChildViewById(rootView, id);
      if (consOder == null) {
        break missingId;
      }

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

      id = R.id.tv_info_order;
      TextView tvInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOrder == null) {
        break missingId;
      }

      id = R.id.tv_oder_num;
      TextView tvOderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOderNum == null) {
        break missingId;
      }

      id = R.id.tv_updata_info;
      TextView tvUpdataInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataInfo == null) {
        break missingId;
      }

      id = R.id.view_2;
      // view2 is kept as a plain View, so any view class under view_2 passes this check.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new FosFutureSystemItemBinding((ConstraintLayout) rootView, consOder, glH03, glV5,
          glV95, tvInfoOrder, tvOderNum, tvUpdataInfo, view2);
    }
    // id holds the lookup that failed. For example, a missing tv_oder_num yields a message naming
    // that id, after five views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
