/*
 * Binds the views of the follow item layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up each required child by id in
 * a fixed order and builds the instance through the private constructor. All fields are final and
 * set once, so a binding always refers to the views it was built from.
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
import com.daltavia.kit.component.view.CircleImageView;
import com.daltavia.kit.component.view.RoundImageView;

public final class FosFutureFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvNicheng;

  @NonNull
  public final TextView tvTitle;

  private FosFutureFollowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull RoundImageView iv,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivLove, @NonNull TextView tvLoveCount,
      @NonNull TextView tvNicheng, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.iv = iv;
    this.ivHead = ivHead;
    this.ivLove = ivLove;
    this.tvLoveCount = tvLoveCount;
    this.tvNicheng = tvNicheng;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the inflater returns the layout's own
    // root rather than the parent, so bind always receives the item root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fos_future_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFollowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // consDetail is the root itself cast to ConstraintLayout, so both fields point to the same
      // view. A root of another type throws ClassCastException before any child is looked up.
      ConstraintLayout consDetail = (ConstraintLayout) rootView;

      // Lookups run in this order and id keeps the last id tried, so the first absent view decides
      // the error. For example, if iv and iv_head exist but iv_love does not, the search stops
      // there and the message names iv_love.
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_nicheng;
      TextView tvNicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvNicheng == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FosFutureFollowItemBinding((ConstraintLayout) rootView, consDetail, iv, ivHead,
          ivLove, tvLoveCount, tvNicheng, tvTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message identifies
    // the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
