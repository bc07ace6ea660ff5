package com.daltavia.future.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.mall.R;

/**
 * Holds typed references to one after-sales progress row: title, detail link and step list.
 */
public final class FosFutureMallProcessItemReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProcess;

  private FosFutureMallProcessItemReturnBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvProcess, @NonNull TextView tvDetail, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.rvProcess = rvProcess;
    this.tvDetail = tvDetail;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMallProcessItemReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_mall_process_item_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMallProcessItemReturnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_process;
      RecyclerView rvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      return new FosFutureMallProcessItemReturnBinding((ConstraintLayout) rootView, rvProcess, tvDetail, tvProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
