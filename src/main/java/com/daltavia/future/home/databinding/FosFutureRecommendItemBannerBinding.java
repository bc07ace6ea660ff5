/*
 * Binds the views of the fos_future_recommend_item_banner layout to typed fields. Both inflate
 * overloads create the layout and delegate to bind. bind looks up five children by id in a fixed
 * order and throws an exception naming the first one that is absent. The ConstraintLayout root is
 * used twice, once as getRoot and once as itemSelectType.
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

public final class FosFutureRecommendItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes its cast root for both, so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout itemSelectType;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final TextView publishUserName;

  @NonNull
  public final CircleImageView publishUserPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all five child lookups have succeeded.
   */
  private FosFutureRecommendItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelectType, @NonNull ImageView ivBanner,
      @NonNull ImageView ivVideoType, @NonNull TextView publishUserName,
      @NonNull CircleImageView publishUserPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemSelectType = itemSelectType;
    this.ivBanner = ivBanner;
    this.ivVideoType = ivVideoType;
    this.publishUserName = publishUserName;
    this.publishUserPhoto = publishUserPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureRecommendItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureRecommendItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the layout root, not the parent, is returned; any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.fos_future_recommend_item_banner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureRecommendItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
    missingId: {
      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // beneath rootView and could not return the root itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.publish_user_name;
      TextView publishUserName = ViewBindings.findChildViewById(rootView, id);
      if (publishUserName == null) {
        break missingId;
      }

      id = R.id.publish_user_photo;
      CircleImageView publishUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (publishUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same view, which is how itemSelectType ends up equal to
      // the root.
      return new FosFutureRecommendItemBannerBinding((ConstraintLayout) rootView, root, ivBanner,
          ivVideoType, publishUserName, publishUserPhoto, tvTitle);
    }
    // Resolves the id to its package:id/name form so the exception names the missing view, for
    // example ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
