/*
 * Binds the fos_metaverse_video_upload_item layout to a holder of twelve typed views: linear
 * layouts, image views, plain and AppCompat text views. The inflate overloads build the root and
 * pass it to bind. bind resolves eleven children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The twelfth field, llDetail, is not looked up
 * but is the root itself, so llDetail and getRoot return the same ConstraintLayout.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout idSet;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivUserIcon;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llDetail;

  @NonNull
  public final LinearLayout llUpvote;

  @NonNull
  public final LinearLayout llUpvoteCollection;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final AppCompatTextView tvProcess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpvoteNum;

  @NonNull
  public final AppCompatTextView tvUpvoteNumColleciont;

  @NonNull
  public final AppCompatTextView tvUserName;

  private FosMetaverseVideoUploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idSet, @NonNull ImageView ivHead, @NonNull ImageView ivUserIcon,
      @NonNull ConstraintLayout llDetail, @NonNull LinearLayout llUpvote,
      @NonNull LinearLayout llUpvoteCollection, @NonNull TextView tvCreatTime,
      @NonNull AppCompatTextView tvProcess, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvUpvoteNum, @NonNull AppCompatTextView tvUpvoteNumColleciont,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.idSet = idSet;
    this.ivHead = ivHead;
    this.ivUserIcon = ivUserIcon;
    this.llDetail = llDetail;
    this.llUpvote = llUpvote;
    this.llUpvoteCollection = llUpvoteCollection;
    this.tvCreatTime = tvCreatTime;
    this.tvProcess = tvProcess;
    this.tvTitle = tvTitle;
    this.tvUpvoteNum = tvUpvoteNum;
    this.tvUpvoteNumColleciont = tvUpvoteNumColleciont;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attachment is done in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fos_metaverse_video_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoUploadItemBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // Lookups run in field order; with every child present except tv_upvote_num, the scan passes
    // eight lookups, breaks at the ninth, and the message names tv_upvote_num.
    missingId: {
      id = R.id.id_set;
      LinearLayout idSet = ViewBindings.findChildViewById(rootView, id);
      if (idSet == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check, and id is left unchanged; if
      // the root is not a ConstraintLayout this cast throws ClassCastException before any later
      // child is checked.
      ConstraintLayout llDetail = (ConstraintLayout) rootView;

      id = R.id.ll_upvote;
      LinearLayout llUpvote = ViewBindings.findChildViewById(rootView, id);
      if (llUpvote == null) {
        break missingId;
      }

      id = R.id.ll_upvote_collection;
      LinearLayout llUpvoteCollection = ViewBindings.findChildViewById(rootView, id);
      if (llUpvoteCollection == null) {
        break missingId;
      }

      id = R.id.tv_creat_time;
      TextView tvCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tv_process;
      AppCompatTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upvote_num;
      AppCompatTextView tvUpvoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteNum == null) {
        break missingId;
      }

      id = R.id.tv_upvote_num_colleciont;
      AppCompatTextView tvUpvoteNumColleciont = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteNumColleciont == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is passed twice here, once as rootView and once as llDetail, so both fields hold
      // the same view.
      return new FosMetaverseVideoUploadItemBinding((ConstraintLayout) rootView, idSet, ivHead,
          ivUserIcon, llDetail, llUpvote, llUpvoteCollection, tvCreatTime, tvProcess, tvTitle,
          tvUpvoteNum, tvUpvoteNumColleciont, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
