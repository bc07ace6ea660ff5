/*
 * Wraps one swipeable row of the collection list. inflate builds the row from its layout and
 * passes the root to bind, which finds each required child by id and keeps it in a final field, so
 * callers reach the views without further lookups. bind checks eleven ids in a fixed order inside
 * a labelled block; the first one not found jumps out and is reported by resource name in a
 * NullPointerException. The root must itself be a SwipeMenuLayout, and it is exposed twice,
 * through getRoot and through messageCollectItemRoot.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;
import com.daltavia.kit.component.view.CircleImageView;
import com.daltavia.kit.component.view.SwipeMenuLayout;

/**
 * The constructor is private, so instances come only from bind, which hands it a non-null view for
 * every field; each field is assigned once.
 */
public final class FosFutureFragmentCollectionItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child, so
   * anything done to it acts on the view getRoot returns.
   */
  @NonNull
  public final SwipeMenuLayout messageCollectItemRoot;

  @NonNull
  public final TextView slideId;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FosFutureFragmentCollectionItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ConstraintLayout itemLayout, @NonNull CircleImageView iv,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivRedDot,
      @NonNull SwipeMenuLayout messageCollectItemRoot, @NonNull TextView slideId,
      @NonNull TextView tvContext, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivPhoto = ivPhoto;
    this.ivRedDot = ivRedDot;
    this.messageCollectItemRoot = messageCollectItemRoot;
    this.slideId = slideId;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when a parent is given, so the parent only supplies layout
    // params and attaching is done by hand below; attachToParent true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fos_future_fragment_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentCollectionItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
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

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // The cast runs before slide_id and the later ids are checked, so a root of another type
      // throws ClassCastException here instead of the missing-view error, even if those later
      // views are also absent.
      SwipeMenuLayout messageCollectItemRoot = (SwipeMenuLayout) rootView;

      id = R.id.slide_id;
      TextView slideId = ViewBindings.findChildViewById(rootView, id);
      if (slideId == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FosFutureFragmentCollectionItemBinding((SwipeMenuLayout) rootView, glH03, glV5,
          glV95, itemLayout, iv, ivPhoto, ivRedDot, messageCollectItemRoot, slideId, tvContext,
          tvName, tvTime);
    }
    // Reached only through a break. Example: with iv_photo absent, the break at its check leaves
    // id equal to R.id.iv_photo, so the message ends with that id's name in the package:type/entry
    // form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
