/*
 * Binds the fos_future_report_reason_list layout to typed fields for a ConstraintLayout root and
 * three children found beneath it. Both inflate overloads delegate to bind. bind looks up
 * con_select, iv_select and tv_text in that order and throws on the first one that is absent.
 * Unlike the root, conSelect is a separate child found by lookup.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class FosFutureReportReasonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by the id con_select; it is a distinct view from rootView.
   */
  @NonNull
  public final ConstraintLayout conSelect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private FosFutureReportReasonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSelect, @NonNull ImageView ivSelect, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.conSelect = conSelect;
    this.ivSelect = ivSelect;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureReportReasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureReportReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the list item's own root is returned; attaching, if
    // asked for, follows below.
    View root = inflater.inflate(R.layout.fos_future_report_reason_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureReportReasonListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it holding the id of the first view
    // that was not found.
    missingId: {
      id = R.id.con_select;
      ConstraintLayout conSelect = ViewBindings.findChildViewById(rootView, id);
      if (conSelect == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FosFutureReportReasonListBinding((ConstraintLayout) rootView, conSelect, ivSelect,
          tvText);
    }
    // Turns the id into a readable resource name, for example ending in id/iv_select, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
