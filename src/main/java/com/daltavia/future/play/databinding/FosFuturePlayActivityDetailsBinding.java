/*
 * Binds the views of R.layout.fos_future_play_activity_details to typed final fields, so callers
 * reach each child without their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up every child id in a fixed order and throws on the first one it cannot
 * find, so an instance exists only when all thirty-six child views were found. The root must be a
 * ConstraintLayout, which getRoot hands back already narrowed to that type.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;
import com.youth.banner.Banner;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so the only way to obtain one is through bind, directly or via inflate.
 */
public final class FosFuturePlayActivityDetailsBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another ViewGroup type fails with ClassCastException only after
   * all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Banner from com.youth.banner; because findChildViewById is generic, this declared
   * type decides the cast applied in bind, so the view under ban_app must be a Banner or a
   * subclass.
   */
  @NonNull
  public final Banner banApp;

  @NonNull
  public final TextView btnActivityDetailFeature;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView fosMetaversePlayActivityDetailIvSwitch;

  @NonNull
  public final TextView fosMetaversePlayActivityDetailTvInfoTitle;

  @NonNull
  public final View fosMetaversePlayActivityDetailVBottom;

  /**
   * Typed as plain View, like fosMetaversePlayActivityDetailVBottom and view1, so for these three
   * fields any view class under the id is accepted and only the null check in bind can fail.
   */
  @NonNull
  public final View fosMetaversePlayActivityDetailVMoreClick;

  @NonNull
  public final TextView fosTvAgeTitle;

  @NonNull
  public final TextView fosTvDownTitle;

  @NonNull
  public final TextView fosTvScoreTitle;

  @NonNull
  public final TextView fosTvSizeTitle;

  /**
   * The five Guideline fields are ConstraintLayout helpers that draw nothing, yet they are looked
   * up and checked like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV095;

  @NonNull
  public final Guideline glV44;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ProgressBar pbDownProgress;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDetailsMore;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvDown;

  /**
   * The only text field typed AppCompatTextView, so the view found under tv_down_progress must be
   * an AppCompatTextView instance or the assignment in bind throws ClassCastException instead of
   * reaching its null check.
   */
  @NonNull
  public final AppCompatTextView tvDownProgress;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvOpenEvaluation;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View view1;

  /**
   * Private so every instance passes through bind's null checks; it stores references without
   * validating them, and its parameter order must match the call at the end of bind argument for
   * argument, since many adjacent parameters share a type and a swap would still compile.
   */
  private FosFuturePlayActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banApp, @NonNull TextView btnActivityDetailFeature,
      @NonNull FrameLayout flProgress, @NonNull ImageView fosMetaversePlayActivityDetailIvSwitch,
      @NonNull TextView fosMetaversePlayActivityDetailTvInfoTitle,
      @NonNull View fosMetaversePlayActivityDetailVBottom,
      @NonNull View fosMetaversePlayActivityDetailVMoreClick, @NonNull TextView fosTvAgeTitle,
      @NonNull TextView fosTvDownTitle, @NonNull TextView fosTvScoreTitle,
      @NonNull TextView fosTvSizeTitle, @NonNull Guideline glV05, @NonNull Guideline glV095,
      @NonNull Guideline glV44, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivBack, @NonNull LinearLayout llRv,
      @NonNull NestedScrollView nestScrollView, @NonNull ProgressBar pbDownProgress,
      @NonNull RecyclerView rvEvaluation, @NonNull RecyclerView rvPic, @NonNull TextView tvAge,
      @NonNull TextView tvAppName, @NonNull TextView tvDetails, @NonNull TextView tvDetailsMore,
      @NonNull TextView tvDetailsTitle, @NonNull TextView tvDown,
      @NonNull AppCompatTextView tvDownProgress, @NonNull TextView tvIntroduction,
      @NonNull TextView tvOpenEvaluation, @NonNull TextView tvPreview, @NonNull TextView tvScore,
      @NonNull TextView tvSize, @NonNull View view1) {
    this.rootView = rootView;
    this.banApp = banApp;
    this.btnActivityDetailFeature = btnActivityDetailFeature;
    this.flProgress = flProgress;
    this.fosMetaversePlayActivityDetailIvSwitch = fosMetaversePlayActivityDetailIvSwitch;
    this.fosMetaversePlayActivityDetailTvInfoTitle = fosMetaversePlayActivityDetailTvInfoTitle;
    this.fosMetaversePlayActivityDetailVBottom = fosMetaversePlayActivityDetailVBottom;
    this.fosMetaversePlayActivityDetailVMoreClick = fosMetaversePlayActivityDetailVMoreClick;
    this.fosTvAgeTitle = fosTvAgeTitle;
    this.fosTvDownTitle = fosTvDownTitle;
    this.fosTvScoreTitle = fosTvScoreTitle;
    this.fosTvSizeTitle = fosTvSizeTitle;
    this.glV05 = glV05;
    this.glV095 = glV095;
    this.glV44 = glV44;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.llRv = llRv;
    this.nestScrollView = nestScrollView;
    this.pbDownProgress = pbDownProgress;
    this.rvEvaluation = rvEvaluation;
    this.rvPic = rvPic;
    this.tvAge = tvAge;
    this.tvAppName = tvAppName;
    this.tvDetails = tvDetails;
    this.tvDetailsMore = tvDetailsMore;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvDown = tvDown;
    this.tvDownProgress = tvDownProgress;
    this.tvIntroduction = tvIntroduction;
    this.tvOpenEvaluation = tvOpenEvaluation;
    this.tvPreview = tvPreview;
    this.tvScore = tvScore;
    this.tvSize = tvSize;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout, so callers
    // need no cast of their own.
    return rootView;
  }

  @NonNull
  public static FosFuturePlayActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is added to a parent somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // and the returned view is the layout's own root rather than parent; the explicit addView
    // below then attaches it, keeping bind's argument the layout root in both cases.
    View root = inflater.inflate(R.layout.fos_future_play_activity_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // runs, so if a required child is missing the root stays attached to parent while the
      // exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayActivityDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // path with a single break; since the block ends in a return, control only falls out of it
    // through a break.
    missingId: {
      id = R.id.ban_app;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id; if rootView is not a ViewGroup this first lookup already
      // returns null and the error names ban_app.
      Banner banApp = ViewBindings.findChildViewById(rootView, id);
      if (banApp == null) {
        break missingId;
      }

      id = R.id.btn_activity_detail_feature;
      TextView btnActivityDetailFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityDetailFeature == null) {
        break missingId;
      }

      // Each step overwrites id before looking up, so id always names the lookup in progress; for
      // example, with ban_app present but fl_progress absent, the break leaves id at
      // R.id.fl_progress and the exception names that entry.
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_play_activity_detail_iv_switch;
      ImageView fosMetaversePlayActivityDetailIvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaversePlayActivityDetailIvSwitch == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_play_activity_detail_tv_info_title;
      TextView fosMetaversePlayActivityDetailTvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaversePlayActivityDetailTvInfoTitle == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_play_activity_detail_v_bottom;
      View fosMetaversePlayActivityDetailVBottom = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaversePlayActivityDetailVBottom == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_play_activity_detail_v_more_click;
      View fosMetaversePlayActivityDetailVMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaversePlayActivityDetailVMoreClick == null) {
        break missingId;
      }

      id = R.id.fos_tv_age_title;
      TextView fosTvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fosTvAgeTitle == null) {
        break missingId;
      }

      id = R.id.fos_tv_down_title;
      TextView fosTvDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (fosTvDownTitle == null) {
        break missingId;
      }

      id = R.id.fos_tv_score_title;
      TextView fosTvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (fosTvScoreTitle == null) {
        break missingId;
      }

      id = R.id.fos_tv_size_title;
      TextView fosTvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fosTvSizeTitle == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_095;
      Guideline glV095 = ViewBindings.findChildViewById(rootView, id);
      if (glV095 == null) {
        break missingId;
      }

      id = R.id.gl_v_44;
      Guideline glV44 = ViewBindings.findChildViewById(rootView, id);
      if (glV44 == null) {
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

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.pb_down_progress;
      ProgressBar pbDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownProgress == null) {
        break missingId;
      }

      id = R.id.rv_evaluation;
      RecyclerView rvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluation == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_details_more;
      TextView tvDetailsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsMore == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_down_progress;
      AppCompatTextView tvDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProgress == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_open_evaluation;
      TextView tvOpenEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeeded; a root that is a ViewGroup but not a
      // ConstraintLayout therefore surfaces here as ClassCastException rather than as a missing-id
      // error.
      return new FosFuturePlayActivityDetailsBinding((ConstraintLayout) rootView, banApp,
          btnActivityDetailFeature, flProgress, fosMetaversePlayActivityDetailIvSwitch,
          fosMetaversePlayActivityDetailTvInfoTitle, fosMetaversePlayActivityDetailVBottom,
          fosMetaversePlayActivityDetailVMoreClick, fosTvAgeTitle, fosTvDownTitle, fosTvScoreTitle,
          fosTvSizeTitle, glV05, glV095, glV44, glV5, glV95, ivAppIcon, ivBack, llRv,
          nestScrollView, pbDownProgress, rvEvaluation, rvPic, tvAge, tvAppName, tvDetails,
          tvDetailsMore, tvDetailsTitle, tvDown, tvDownProgress, tvIntroduction, tvOpenEvaluation,
          tvPreview, tvScore, tvSize, view1);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form, so a missing tv_size yields a message ending in
    // id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare no throws clause, yet
    // none of them ever returns null for a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
