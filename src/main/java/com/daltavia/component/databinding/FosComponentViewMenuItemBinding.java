/*
 * Binds the icon and title views that fos_component_view_menu_item places directly inside a
 * supplied parent, keeping that parent as the root.
 */
package com.daltavia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.R;

public final class FosComponentViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuTitle;

  private FosComponentViewMenuItemBinding(@NonNull View rootView, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FosComponentViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views go into parent rather than into a new root of their own, so there is nothing to
    // bind without it. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fos_component_view_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FosComponentViewMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, because this binding's root may be any View, matching
      // the parent passed to inflate.
      return new FosComponentViewMenuItemBinding(rootView, ivMenuIcon, tvMenuTitle);
    }
    // Reached when iv_menu_icon or tv_menu_title is absent. If both are missing, iv_menu_icon is
    // reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
