/*
 * Binds the views of the fos_future_recommend_item layout to typed fields. Both inflate overloads
 * delegate to bind. bind casts the root to ConstraintLayout and then resolves six children by id
 * in order, stopping at the first one that is missing. The root is exposed both through getRoot
 * and as consDetail, so the two always refer to the same view.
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

public final class FosFutureRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root into both constructor slots; it is
   * not a separate child.
   */
  @NonNull
  public final ConstraintLayout consDetail;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final TextView lookCount;

  @NonNull
  public final TextView publishUserName;

  @NonNull
  public final CircleImageView publishUserPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and holds only non-null views.
   */
  private FosFutureRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetail, @NonNull RoundImageView iv,
      @NonNull ImageView ivVideoType, @NonNull TextView lookCount,
      @NonNull TextView publishUserName, @NonNull CircleImageView publishUserPhoto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consDetail = consDetail;
    this.iv = iv;
    this.ivVideoType = ivVideoType;
    this.lookCount = lookCount;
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
  public static FosFutureRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the item root itself; when attaching is
    // wanted, it happens separately below.
    View root = inflater.inflate(R.layout.fos_future_recommend_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Every step assigns id before its search, so on a break id names the first absent view, in
    // the order iv, iv_video_type, look_count, publish_user_name, publish_user_photo, tv_title.
    missingId: {
      // Cast rather than looked up: findChildViewById only searches beneath rootView, and the root
      // itself is needed for consDetail. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.look_count;
      TextView lookCount = ViewBindings.findChildViewById(rootView, id);
      if (lookCount == null) {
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

      // Passing root as the second argument makes consDetail and getRoot return the same view.
      return new FosFutureRecommendItemBinding((ConstraintLayout) rootView, root, iv, ivVideoType,
          lookCount, publishUserName, publishUserPhoto, tvTitle);
    }
    // Converts the id into its package:id/name resource name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
