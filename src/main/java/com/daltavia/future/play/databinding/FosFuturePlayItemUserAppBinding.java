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
 * An installed-app row: icon, name, the update/open button, uninstall and the update progress.
 */
public final class FosFuturePlayItemUserAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivUserAppIcon;

  @NonNull
  public final ProgressBar pbDownProgress;

  @NonNull
  public final AppCompatTextView tvDownProgress;

  @NonNull
  public final AppCompatTextView tvUserAppBtn;

  @NonNull
  public final AppCompatTextView tvUserAppName;

  @NonNull
  public final AppCompatTextView tvUserAppUninstall;

  private FosFuturePlayItemUserAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress,
      @NonNull ImageView ivUserAppIcon,
      @NonNull ProgressBar pbDownProgress,
      @NonNull AppCompatTextView tvDownProgress,
      @NonNull AppCompatTextView tvUserAppBtn,
      @NonNull AppCompatTextView tvUserAppName,
      @NonNull AppCompatTextView tvUserAppUninstall) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivUserAppIcon = ivUserAppIcon;
    this.pbDownProgress = pbDownProgress;
    this.tvDownProgress = tvDownProgress;
    this.tvUserAppBtn = tvUserAppBtn;
    this.tvUserAppName = tvUserAppName;
    this.tvUserAppUninstall = tvUserAppUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFuturePlayItemUserAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayItemUserAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_play_item_user_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayItemUserAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_user_app_icon;
      ImageView ivUserAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAppIcon == null) {
        break missingId;
      }

      id = R.id.pb_down_progress;
      ProgressBar pbDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownProgress == null) {
        break missingId;
      }

      id = R.id.tv_down_progress;
      AppCompatTextView tvDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProgress == null) {
        break missingId;
      }

      id = R.id.tv_user_app_btn;
      AppCompatTextView tvUserAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_app_name;
      AppCompatTextView tvUserAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppName == null) {
        break missingId;
      }

      id = R.id.tv_user_app_uninstall;
      AppCompatTextView tvUserAppUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppUninstall == null) {
        break missingId;
      }

      return new FosFuturePlayItemUserAppBinding((ConstraintLayout) rootView, flProgress, ivUserAppIcon, pbDownProgress, tvDownProgress, tvUserAppBtn, tvUserAppName, tvUserAppUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
