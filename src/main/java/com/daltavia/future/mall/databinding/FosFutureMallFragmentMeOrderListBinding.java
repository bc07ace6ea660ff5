/*
 * Binds the seven views of the order list layout to final fields, including a RecyclerView and a
 * ConstraintLayout group with an image and a text view. A caller inflates the layout, or passes an
 * existing tree to bind. bind checks every required id in turn and then either builds the binding
 * or throws with the first missing id. The fields stay fixed to that one tree for the life of the
 * binding.
 */
package com.daltavia.future.mall.databinding;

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

import com.daltavia.future.mall.R;

public final class FosFutureMallFragmentMeOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTextNull;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private FosFutureMallFragmentMeOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNoData, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivNull, @NonNull RecyclerView rvData,
      @NonNull TextView tvTextNull) {
    this.rootView = rootView;
    this.consNoData = consNoData;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivNull = ivNull;
    this.rvData = rvData;
    this.tvTextNull = tvTextNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallFragmentMeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so it is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentMeOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to parent is controlled by
    // attachToParent instead of the inflater.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_me_order_list, parent, false);
    // parent is dereferenced when the flag is true, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentMeOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run from cons_no_data to tv_text_null. Whichever comes first among the missing
    // ones is the id reported, and later ids are not searched.
    missingId: {
      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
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

      id = R.id.iv_null;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.rv_data;
      // Assigned as a RecyclerView. If the view with this id is of another class, the cast fails
      // with ClassCastException.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_text_null;
      TextView tvTextNull = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNull == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new FosFutureMallFragmentMeOrderListBinding((ConstraintLayout) rootView, consNoData,
          glH03, glV5, glV95, ivNull, rvData, tvTextNull);
    }
    // Converts the failing id into its "package:type/entry" name so the exception identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
