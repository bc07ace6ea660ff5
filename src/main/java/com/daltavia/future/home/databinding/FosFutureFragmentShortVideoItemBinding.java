/*
 * Connects the fos_future_fragment_short_video_item layout to typed fields, one per child view
 * that a caller needs to reach. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child by id, wraps the included empty_view in its own binding, and hands
 * every result to the private constructor. A caller can also skip inflate and call bind on a root
 * it inflated itself, provided that root is a ConstraintLayout containing every listed id. The
 * object holds only these references, which are set once and never reassigned.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.daltavia.future.home.R;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;
import com.daltavia.kit.component.view.CircleImageView;

/**
 * Only the static factories create instances, and they all go through bind, so every instance has
 * all of its views.
 */
public final class FosFutureFragmentShortVideoItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGlass;

  @NonNull
  public final ConstraintLayout consVideo;

  /**
   * Holds the binding for the included layout rather than its raw View, so the include's own
   * children are reached through this object.
   */
  @NonNull
  public final FosResAppNoDataLayoutBinding emptyView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * The Guideline fields are helper views inside the ConstraintLayout that draw nothing, but they
   * are looked up and required like every other field.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH4;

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
  public final LottieAnimationView ivLottie;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPause;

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
  public final TextView tvNum;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoFrameContent;

  /**
   * Does no checking of its own; the non-null promise on each field depends on bind calling this
   * only after every lookup has succeeded.
   */
  private FosFutureFragmentShortVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGlass, @NonNull ConstraintLayout consVideo,
      @NonNull FosResAppNoDataLayoutBinding emptyView, @NonNull FrameLayout framelayout,
      @NonNull Guideline glH03, @NonNull Guideline glH4, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivAdd, @NonNull LottieAnimationView ivAddLottie,
      @NonNull LottieAnimationView ivCollectLottie, @NonNull ImageView ivCollection,
      @NonNull ImageView ivGlass, @NonNull CircleImageView ivHead,
      @NonNull LottieAnimationView ivLottie, @NonNull ImageView ivLove, @NonNull ImageView ivMessage,
      @NonNull ImageView ivPause, @NonNull ImageView ivShare, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContext, @NonNull TextView tvLoveCount,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvShareCount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull FrameLayout videoFrameContent) {
    this.rootView = rootView;
    this.consGlass = consGlass;
    this.consVideo = consVideo;
    this.emptyView = emptyView;
    this.framelayout = framelayout;
    this.glH03 = glH03;
    this.glH4 = glH4;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivAdd = ivAdd;
    this.ivAddLottie = ivAddLottie;
    this.ivCollectLottie = ivCollectLottie;
    this.ivCollection = ivCollection;
    this.ivGlass = ivGlass;
    this.ivHead = ivHead;
    this.ivLottie = ivLottie;
    this.ivLove = ivLove;
    this.ivMessage = ivMessage;
    this.ivPause = ivPause;
    this.ivShare = ivShare;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContext = tvContext;
    this.tvLoveCount = tvLoveCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShareCount = tvShareCount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoFrameContent = videoFrameContent;
  }

  /**
   * Returns the top-level ConstraintLayout; this is the view to add to a container or hand to a
   * list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has nothing to build layout params from, and the
   * root's layout_ attributes from the XML are not applied until the root is added somewhere.
   */
  @NonNull
  public static FosFutureFragmentShortVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentShortVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fos_future_fragment_short_video_item, parent, false);
    // Attaching happens here instead, and it requires a non-null parent; attachToParent true with
    // a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentShortVideoItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before checking for null, and a break leaves this block early, so
    // the code after it reports the first missing id in this order. Falling through to the return
    // means every view was found.
    missingId: {
      id = R.id.cons_glass;
      // findChildViewById returns a generic type. If a view with this id exists but has a
      // different class, the assignment throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout consGlass = ViewBindings.findChildViewById(rootView, id);
      if (consGlass == null) {
        break missingId;
      }

      id = R.id.cons_video;
      ConstraintLayout consVideo = ViewBindings.findChildViewById(rootView, id);
      if (consVideo == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's own binding before the remaining lookups
      // run, so a failure inside that binding stops this one as well.
      FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_4;
      Guideline glH4 = ViewBindings.findChildViewById(rootView, id);
      if (glH4 == null) {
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
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lottie;
      LottieAnimationView ivLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLottie == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoFrameContent;
      FrameLayout videoFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even though every child was found.
      return new FosFutureFragmentShortVideoItemBinding((ConstraintLayout) rootView, consGlass,
          consVideo, binding_emptyView, framelayout, glH03, glH4, glV5, glV95, ivAdd, ivAddLottie,
          ivCollectLottie, ivCollection, ivGlass, ivHead, ivLottie, ivLove, ivMessage, ivPause,
          ivShare, tvCollectionCount, tvCommentCount, tvContext, tvLoveCount, tvName, tvNum,
          tvShareCount, tvStatus, tvTime, videoFrameContent);
    }
    // Turns the numeric id into a readable name. For example, if cons_glass is found but
    // cons_video is not, id holds R.id.cons_video, and the message ends with
    // "<package>:id/cons_video".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so callers never see a null in a field
    // marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
