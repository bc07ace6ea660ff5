/*
 * Binds one item layout whose root is a ConstraintLayout holding three TextViews. inflate creates
 * the tree and bind looks up the three text views by id. The root is exposed both through getRoot
 * and as the public field consSort.
 */
package com.daltavia.future.overseas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.overseas.login.R;

public final class FosFutureItemSelectCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * consSort and rootView are the same ConstraintLayout, both taken from the view given to bind.
   */
  @NonNull
  public final ConstraintLayout consSort;

  @NonNull
  public final TextView tvCatagory;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCode;

  private FosFutureItemSelectCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSort, @NonNull TextView tvCatagory,
      @NonNull TextView tvCityName, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.consSort = consSort;
    this.tvCatagory = tvCatagory;
    this.tvCityName = tvCityName;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureItemSelectCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureItemSelectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_item_select_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureItemSelectCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById only searches children, so the root is taken by a cast instead. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout consSort = (ConstraintLayout) rootView;

      // id is updated before each lookup, so after a break it names the first of tv_catagory,
      // tv_city_name and tv_code that was not found.
      id = R.id.tv_catagory;
      TextView tvCatagory = ViewBindings.findChildViewById(rootView, id);
      if (tvCatagory == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // rootView is passed a second time, so consSort and getRoot return the same object.
      return new FosFutureItemSelectCodeBinding((ConstraintLayout) rootView, consSort, tvCatagory,
          tvCityName, tvCode);
    }
    // This line is reached only through a break. The id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
