/*
 * Binds the share item layout (R.layout.fos_future_home_share_item), which has three required
 * children: a CircleImageView and two TextViews. inflate builds the tree and bind resolves the
 * children by ID. bind either returns a binding with all three set or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureHomeShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FosFutureHomeShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iv, @NonNull TextView tvName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureHomeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FosFutureHomeShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams matching parent's type
    // without attaching it yet.
    View root = inflater.inflate(R.layout.fos_future_home_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView only. A view whose own ID matches is not found this way.
   */
  @NonNull
  public static FosFutureHomeShareItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups go iv, tv_name, tv_send, and id keeps the current one, so the error names the
      // first one absent.
      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new FosFutureHomeShareItemBinding((ConstraintLayout) rootView, iv, tvName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
