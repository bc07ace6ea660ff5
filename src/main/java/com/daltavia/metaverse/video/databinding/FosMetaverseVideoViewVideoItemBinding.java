/*
 * Wraps the layout fos_metaverse_video_view_video_item and exposes thirteen id-bound children:
 * LinearLayouts, ImageViews, AppCompatTextViews and one plain TextView. Callers reach it through
 * either inflate overload, which both end in bind, or pass an existing root to bind directly. bind
 * looks the children up one after another in field order and builds the binding only after all
 * thirteen are found. The first missing child stops the lookups and is reported by its resource
 * name.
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

public final class FosMetaverseVideoViewVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout idSet;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llUpvote;

  @NonNull
  public final LinearLayout llUpvoteCollection;

  @NonNull
  public final LinearLayout llUserSet;

  @NonNull
  public final AppCompatTextView tvAudit;

  @NonNull
  public final AppCompatTextView tvUpvoteNum;

  @NonNull
  public final AppCompatTextView tvUpvoteNumColleciont;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvVideoType;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked as non-null; the argument order matches the lookup order in bind.
   */
  private FosMetaverseVideoViewVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idSet, @NonNull ImageView ivUserIcon, @NonNull ImageView ivVideoBg,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llUpvote,
      @NonNull LinearLayout llUpvoteCollection, @NonNull LinearLayout llUserSet,
      @NonNull AppCompatTextView tvAudit, @NonNull AppCompatTextView tvUpvoteNum,
      @NonNull AppCompatTextView tvUpvoteNumColleciont, @NonNull AppCompatTextView tvUserName,
      @NonNull TextView tvVideoTitle, @NonNull AppCompatTextView tvVideoType) {
    this.rootView = rootView;
    this.idSet = idSet;
    this.ivUserIcon = ivUserIcon;
    this.ivVideoBg = ivVideoBg;
    this.llReport = llReport;
    this.llUpvote = llUpvote;
    this.llUpvoteCollection = llUpvoteCollection;
    this.llUserSet = llUserSet;
    this.tvAudit = tvAudit;
    this.tvUpvoteNum = tvUpvoteNum;
    this.tvUpvoteNumColleciont = tvUpvoteNumColleciont;
    this.tvUserName = tvUserName;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attachToParent alone decides attaching, through
    // addView below; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if the first six views are found but
      // ll_user_set is missing, the break leaves id equal to R.id.ll_user_set and the remaining
      // six lookups never run.
      id = R.id.id_set;
      LinearLayout idSet = ViewBindings.findChildViewById(rootView, id);
      if (idSet == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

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

      id = R.id.ll_user_set;
      LinearLayout llUserSet = ViewBindings.findChildViewById(rootView, id);
      if (llUserSet == null) {
        break missingId;
      }

      // From here the declared types are AppCompatTextView or TextView. A view under one of these
      // ids whose class does not match the declared type throws ClassCastException at the
      // assignment, rather than taking the missing-view path.
      id = R.id.tv_audit;
      AppCompatTextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_upvote_num;
      AppCompatTextView tvUpvoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteNum == null) {
        break missingId;
      }

      // tv_upvote_num_colleciont is a separate id from tv_upvote_num, and both must be present.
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

      id = R.id.tv_video_title;
      // Declared as TextView, so any TextView subclass under tv_video_title, AppCompatTextView
      // included, is accepted.
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      AppCompatTextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // This point is reached only when all thirteen lookups succeeded; the root must also be a
      // ConstraintLayout, or this cast throws.
      return new FosMetaverseVideoViewVideoItemBinding((ConstraintLayout) rootView, idSet, ivUserIcon,
          ivVideoBg, llReport, llUpvote, llUpvoteCollection, llUserSet, tvAudit, tvUpvoteNum,
          tvUpvoteNumColleciont, tvUserName, tvVideoTitle, tvVideoType);
    }
    // The integer id is turned into its resource name so the NullPointerException message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
