/*
 * Binds the views of the fos_future_fragment_short_video layout: a ViewPager2, three TextViews, an
 * ImageView, a Group, a Guideline and an included layout. inflate passes the inflated root to
 * bind, which finds each child by id in order and throws on the first one missing. The view under
 * empty_view is not kept as a plain view; it is wrapped in its own FosResAppNoDataLayoutBinding,
 * and that nested binding is what the field holds.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.future.home.R;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

public final class FosFutureFragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNotLogin;

  /**
   * Holds the binding built from the view at R.id.empty_view, not that view itself.
   */
  @NonNull
  public final FosResAppNoDataLayoutBinding emptyView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final ImageView ivNotLogin;

  @NonNull
  public final TextView tvNotLoginText;

  @NonNull
  public final TextView tvNotLoginTitle;

  @NonNull
  public final ViewPager2 vpShort;

  /**
   * Private, and reached only from bind after every lookup has passed.
   */
  private FosFutureFragmentShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNotLogin, @NonNull FosResAppNoDataLayoutBinding emptyView,
      @NonNull Guideline glH03, @NonNull Group groupLogin, @NonNull ImageView ivNotLogin,
      @NonNull TextView tvNotLoginText, @NonNull TextView tvNotLoginTitle,
      @NonNull ViewPager2 vpShort) {
    this.rootView = rootView;
    this.btnNotLogin = btnNotLogin;
    this.emptyView = emptyView;
    this.glH03 = glH03;
    this.groupLogin = groupLogin;
    this.ivNotLogin = ivNotLogin;
    this.tvNotLoginText = tvNotLoginText;
    this.tvNotLoginTitle = tvNotLoginTitle;
    this.vpShort = vpShort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and takes no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for parent and
    // leaves attaching to addView below.
    View root = inflater.inflate(R.layout.fos_future_fragment_short_video, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentShortVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnNotLogin;
      TextView btnNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnNotLogin == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Fetched as a plain View, since only the nested binding works with its concrete type.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. It runs before
      // gl_h_03 is looked up.
      FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.group_login;
      // The Group is required and null-checked like the visible views.
      Group groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.ivNotLogin;
      ImageView ivNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLogin == null) {
        break missingId;
      }

      id = R.id.tvNotLoginText;
      TextView tvNotLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginText == null) {
        break missingId;
      }

      id = R.id.tvNotLoginTitle;
      TextView tvNotLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginTitle == null) {
        break missingId;
      }

      id = R.id.vp_short;
      ViewPager2 vpShort = ViewBindings.findChildViewById(rootView, id);
      if (vpShort == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw empty_view, to the constructor.
      return new FosFutureFragmentShortVideoBinding((ConstraintLayout) rootView, btnNotLogin,
          binding_emptyView, glH03, groupLogin, ivNotLogin, tvNotLoginText, tvNotLoginTitle,
          vpShort);
    }
    // Example: if vp_short is the only view missing, every earlier lookup passes, id ends as
    // R.id.vp_short, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
