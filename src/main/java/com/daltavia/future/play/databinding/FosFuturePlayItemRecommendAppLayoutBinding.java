package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

/**
 * An app row of the app corner lists (recommended apps and search results): icon, name, score,
 * size, description, the download/install/open button and the download progress over it.
 */
public final class FosFuturePlayItemRecommendAppLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final AppCompatTextView itemBtnRecommend;

  @NonNull
  public final AppCompatTextView itemTvRecommendDownSize;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar pbDownProgress;

  @NonNull
  public final AppCompatTextView tvAppMsg;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDownProgress;

  @NonNull
  public final AppCompatTextView tvScore;

  private FosFuturePlayItemRecommendAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress,
      @NonNull AppCompatTextView itemBtnRecommend,
      @NonNull AppCompatTextView itemTvRecommendDownSize,
      @NonNull ImageView ivAppIcon,
      @NonNull ProgressBar pbDownProgress,
      @NonNull AppCompatTextView tvAppMsg,
      @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvDownProgress,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.itemBtnRecommend = itemBtnRecommend;
    this.itemTvRecommendDownSize = itemTvRecommendDownSize;
    this.ivAppIcon = ivAppIcon;
    this.pbDownProgress = pbDownProgress;
    this.tvAppMsg = tvAppMsg;
    this.tvAppName = tvAppName;
    this.tvDownProgress = tvDownProgress;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePlayItemRecommendAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayItemRecommendAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_play_item_recommend_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayItemRecommendAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.item_btn_recommend;
      AppCompatTextView itemBtnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnRecommend == null) {
        break missingId;
      }

      id = R.id.item_tv_recommend_down_size;
      AppCompatTextView itemTvRecommendDownSize = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRecommendDownSize == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.pb_down_progress;
      ProgressBar pbDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownProgress == null) {
        break missingId;
      }

      id = R.id.tv_app_msg;
      AppCompatTextView tvAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMsg == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_down_progress;
      AppCompatTextView tvDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProgress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new FosFuturePlayItemRecommendAppLayoutBinding((ConstraintLayout) rootView, flProgress, itemBtnRecommend, itemTvRecommendDownSize, ivAppIcon, pbDownProgress, tvAppMsg, tvAppName, tvDownProgress, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
