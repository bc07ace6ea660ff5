/*
 * Binds the fos_metaverse_notification_view_apk_download layout from the notification module's
 * resources: a RelativeLayout with two images, a progress bar and a title text. inflate builds the
 * tree and passes its root to bind, which resolves the four children in a fixed order and stops at
 * the first missing one. The holder keeps the root for getRoot and exposes each child as a final
 * field, so nothing in it changes after construction.
 */
package com.daltavia.module.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.module.notification.R;

public final class FosMetaverseNotificationViewApkDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownloadAppSelf;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvDownloadTitle;

  private FosMetaverseNotificationViewApkDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownloadAppSelf, @NonNull ImageView ivDownloadIcon,
      @NonNull ProgressBar progressDownload, @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.ivDownloadAppSelf = ivDownloadAppSelf;
    this.ivDownloadIcon = ivDownloadIcon;
    this.progressDownload = progressDownload;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseNotificationViewApkDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseNotificationViewApkDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.daltavia.module.notification.R, not the arlauncher R; parent is
    // used only for layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.fos_metaverse_notification_view_apk_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static FosMetaverseNotificationViewApkDownloadBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first; together with the labelled break, this
      // lets one throw site name whichever view was absent.
      id = R.id.iv_download_app_self;
      ImageView ivDownloadAppSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadAppSelf == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a wrong root type shows up as ClassCastException
      // only when all four children exist.
      return new FosMetaverseNotificationViewApkDownloadBinding((RelativeLayout) rootView,
          ivDownloadAppSelf, ivDownloadIcon, progressDownload, tvDownloadTitle);
    }
    // Example: if both images are found but progress_download is absent, id is left at
    // R.id.progress_download and the message ends with package:id/progress_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
