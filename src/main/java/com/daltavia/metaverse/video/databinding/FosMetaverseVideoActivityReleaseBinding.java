/*
 * Binds the views of the video-release screen layout to typed final fields so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up each required child by id in a fixed order.
 * It either builds the binding or throws an exception naming the first id it could not find. A
 * built instance holds no other state: each field keeps the view object that bind found.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.LoadingView;
import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoActivityReleaseBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot. bind fills it by casting the view
   * it was given, so it is the same object as clView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUpload;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clView and getRoot() return
   * the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final EditText etVideo;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV94;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassification;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivVideoBackground;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final RelativeLayout rlClassification;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlVisible;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvLimit;

  @NonNull
  public final AppCompatTextView tvReleaseWorks;

  @NonNull
  public final AppCompatTextView tvTitleNum;

  @NonNull
  public final ConstraintLayout tvType;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final AppCompatTextView tvVideoFormat;

  @NonNull
  public final AppCompatTextView tvVideoType;

  @NonNull
  public final AppCompatTextView tvVisible;

  @NonNull
  public final LoadingView viewLoading;

  private FosMetaverseVideoActivityReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clUpload,
      @NonNull ConstraintLayout clView, @NonNull EditText etVideo, @NonNull Guideline glV05,
      @NonNull Guideline glV94, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivClassification, @NonNull ImageView ivCollection,
      @NonNull ImageView ivVideoBackground, @NonNull ImageView ivVisible,
      @NonNull RelativeLayout rlClassification, @NonNull RelativeLayout rlCollection,
      @NonNull RelativeLayout rlVisible, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCollection, @NonNull AppCompatTextView tvLimit,
      @NonNull AppCompatTextView tvReleaseWorks, @NonNull AppCompatTextView tvTitleNum,
      @NonNull ConstraintLayout tvType, @NonNull TextView tvUpload,
      @NonNull AppCompatTextView tvVideoFormat, @NonNull AppCompatTextView tvVideoType,
      @NonNull AppCompatTextView tvVisible, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clUpload = clUpload;
    this.clView = clView;
    this.etVideo = etVideo;
    this.glV05 = glV05;
    this.glV94 = glV94;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivClassification = ivClassification;
    this.ivCollection = ivCollection;
    this.ivVideoBackground = ivVideoBackground;
    this.ivVisible = ivVisible;
    this.rlClassification = rlClassification;
    this.rlCollection = rlCollection;
    this.rlVisible = rlVisible;
    this.tvCancel = tvCancel;
    this.tvCollection = tvCollection;
    this.tvLimit = tvLimit;
    this.tvReleaseWorks = tvReleaseWorks;
    this.tvTitleNum = tvTitleNum;
    this.tvType = tvType;
    this.tvUpload = tvUpload;
    this.tvVideoFormat = tvVideoFormat;
    this.tvVideoType = tvVideoType;
    this.tvVisible = tvVisible;
    this.viewLoading = viewLoading;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * layout params from the root tag, and the view is not attached anywhere.
   */
  @NonNull
  public static FosMetaverseVideoActivityReleaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoActivityReleaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout params, even when the
    // caller asks for attachment.
    View root = inflater.inflate(R.layout.fos_metaverse_video_activity_release, parent, false);
    // Attachment is done by hand with addView, which needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when bind throws, root is already a child of parent if
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoActivityReleaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the error message below reads it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below. The only normal exit is the
    // return of a complete binding, so a partly filled binding is never created.
    missingId: {
      id = R.id.cl_title;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches. Its generic result is cast to the declared type, so a
      // view of another type with this id ends in ClassCastException.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_upload;
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      // The root fills clView without a lookup, so this slot can never cause a missing-id failure.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.et_video;
      EditText etVideo = ViewBindings.findChildViewById(rootView, id);
      if (etVideo == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so a layout lacking either guideline id
      // fails binding even though a Guideline draws nothing.
      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_94;
      Guideline glV94 = ViewBindings.findChildViewById(rootView, id);
      if (glV94 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_classification;
      ImageView ivClassification = ViewBindings.findChildViewById(rootView, id);
      if (ivClassification == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_video_background;
      ImageView ivVideoBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBackground == null) {
        break missingId;
      }

      id = R.id.iv_visible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.rl_classification;
      RelativeLayout rlClassification = ViewBindings.findChildViewById(rootView, id);
      if (rlClassification == null) {
        break missingId;
      }

      id = R.id.rl_collection;
      RelativeLayout rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.rl_visible;
      RelativeLayout rlVisible = ViewBindings.findChildViewById(rootView, id);
      if (rlVisible == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_release_works;
      AppCompatTextView tvReleaseWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseWorks == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      AppCompatTextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // The declared type must match the layout: tv_type is held as a ConstraintLayout, so
      // TextView methods are not available on tvType.
      id = R.id.tv_type;
      ConstraintLayout tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_video_format;
      AppCompatTextView tvVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFormat == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      AppCompatTextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      AppCompatTextView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. rootView is passed twice, once as the root and
      // once as clView.
      return new FosMetaverseVideoActivityReleaseBinding((ConstraintLayout) rootView, clTitle,
          clUpload, clView, etVideo, glV05, glV94, ivAdd, ivBack, ivClassification, ivCollection,
          ivVideoBackground, ivVisible, rlClassification, rlCollection, rlVisible, tvCancel,
          tvCollection, tvLimit, tvReleaseWorks, tvTitleNum, tvType, tvUpload, tvVideoFormat,
          tvVideoType, tvVisible, viewLoading);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the message names
    // the view rather than a raw integer. Only the first missing id is reported, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so code catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
