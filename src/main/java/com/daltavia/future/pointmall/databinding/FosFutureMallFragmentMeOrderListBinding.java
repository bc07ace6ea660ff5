/*
 * Binds the me_order_list layout's children to typed fields: a ConstraintLayout named consNoData,
 * an ImageView, a TextView, a RecyclerView and three guidelines. inflate creates the tree and
 * passes its root to bind, which checks all seven ids in order and throws on the first absent one.
 * The resulting binding only holds the resolved references and the root.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

/**
 * Each field is required: bind throws if the layout lacks any of these ids, whatever the view's
 * visibility, since only the id lookup is checked.
 */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMallFragmentMeOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root gets layout params from parent without being attached twice;
    // addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fos_future_mall_fragment_me_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallFragmentMeOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout without rv_data passes the first five lookups, sets id to R.id.rv_data and
    // breaks out, so the message names rv_data even if tv_text_null is also gone.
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
      // The assignment casts to RecyclerView, so a different view class under rv_data fails here
      // with ClassCastException, not through the null check.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_text_null;
      TextView tvTextNull = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNull == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView requires a ConstraintLayout
      // root.
      return new FosFutureMallFragmentMeOrderListBinding((ConstraintLayout) rootView, consNoData,
          glH03, glV5, glV95, ivNull, rvData, tvTextNull);
    }
    // Resolves the id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
