/*
 * Binds the short video item layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires that parent, adds the layout's
 * views to it, and then binds the parent itself, so getRoot returns the view the caller passed in.
 * bind checks twenty-two child ids in a fixed order. It builds the binding only when every one is
 * found, and otherwise throws naming the first missing id.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.daltavia.future.home.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureViewShortVideoBinding implements ViewBinding {
  /**
   * The view bind searched from. After inflate this is the parent, not a layout root, and it is
   * kept as a plain View with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout consGlass;

  @NonNull
  public final Guideline glH98;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LottieAnimationView ivAddLottie;

  @NonNull
  public final LottieAnimationView ivCollectLottie;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivGlass;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final LottieAnimationView ivLoveLottie;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all twenty-two lookups succeed. The argument
   * order must match the order bind passes them in.
   */
  private FosFutureViewShortVideoBinding(@NonNull View rootView, @NonNull FrameLayout consGlass,
      @NonNull Guideline glH98, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivAdd, @NonNull LottieAnimationView ivAddLottie,
      @NonNull LottieAnimationView ivCollectLottie, @NonNull ImageView ivCollection,
      @NonNull ImageView ivGlass, @NonNull CircleImageView ivHead, @NonNull ImageView ivLove,
      @NonNull LottieAnimationView ivLoveLottie, @NonNull ImageView ivMessage,
      @NonNull ImageView ivShare, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContext, @NonNull TextView tvLoveCount,
      @NonNull TextView tvName, @NonNull TextView tvShareCount, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.consGlass = consGlass;
    this.glH98 = glH98;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivAdd = ivAdd;
    this.ivAddLottie = ivAddLottie;
    this.ivCollectLottie = ivCollectLottie;
    this.ivCollection = ivCollection;
    this.ivGlass = ivGlass;
    this.ivHead = ivHead;
    this.ivLove = ivLove;
    this.ivLoveLottie = ivLoveLottie;
    this.ivMessage = ivMessage;
    this.ivShare = ivShare;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContext = tvContext;
    this.tvLoveCount = tvLoveCount;
    this.tvName = tvName;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureViewShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a named exception before inflating. Without a parent the inflated views have
    // nowhere to go and bind has nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout's views to it. The
    // return value is not used, and bind searches from parent.
    inflater.inflate(R.layout.fos_future_view_short_video, parent);
    return bind(parent);
  }

  @NonNull
  public static FosFutureViewShortVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // Any null lookup breaks here and skips the constructor call. For example, if the first
    // thirteen lookups succeed and iv_share is absent, id equals R.id.iv_share at the break and
    // the exception names it.
    missingId: {
      id = R.id.cons_glass;
      FrameLayout consGlass = ViewBindings.findChildViewById(rootView, id);
      if (consGlass == null) {
        break missingId;
      }

      // Guidelines are views, so a missing guideline aborts the bind just as a missing visible
      // widget would.
      id = R.id.gl_h_98;
      Guideline glH98 = ViewBindings.findChildViewById(rootView, id);
      if (glH98 == null) {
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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_lottie;
      LottieAnimationView ivAddLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLottie == null) {
        break missingId;
      }

      id = R.id.iv_collect_lottie;
      LottieAnimationView ivCollectLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectLottie == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_glass;
      ImageView ivGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivGlass == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The lookup's result is cast to the declared type. If a view of another class carries this
      // id, the assignment throws ClassCastException.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_love_lottie;
      LottieAnimationView ivLoveLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveLottie == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_collection_count;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup. The variable is a plain View, so a view of any class with this id is
      // accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. rootView is passed on uncast.
      return new FosFutureViewShortVideoBinding(rootView, consGlass, glH98, glV5, glV95, ivAdd,
          ivAddLottie, ivCollectLottie, ivCollection, ivGlass, ivHead, ivLove, ivLoveLottie,
          ivMessage, ivShare, tvCollectionCount, tvCommentCount, tvContext, tvLoveCount, tvName,
          tvShareCount, tvTime, view);
    }
    // getResourceName gives the full package:type/entry name. If the id has no resource entry, it
    // throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
