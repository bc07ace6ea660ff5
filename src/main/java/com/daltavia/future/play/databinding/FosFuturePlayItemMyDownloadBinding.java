/*
 * Holds the views of one my-download list item: an install text view, a progress frame with a
 * ProgressBar and a progress text, an app icon, and name and description texts. inflate creates
 * the item root and passes it to bind. bind resolves seven ids in a fixed order and returns a
 * binding only when every one is found. Any missing id ends bind with a NullPointerException
 * naming the first one not found, so each field of a returned instance is non-null.
 */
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

public final class FosFuturePlayItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Install control typed as AppCompatTextView, because bind finds it by id and assigns it to that
   * type.
   */
  @NonNull
  public final AppCompatTextView itemBtnMyDownloadInstall;

  @NonNull
  public final FrameLayout itemFlMyDownloadProgress;

  @NonNull
  public final ImageView itemIvMyDownloadAppIcon;

  @NonNull
  public final ProgressBar itemPbMyDownloadProgress;

  @NonNull
  public final AppCompatTextView itemTvMyDownloadAppDesc;

  @NonNull
  public final AppCompatTextView itemTvMyDownloadAppName;

  @NonNull
  public final AppCompatTextView itemTvMyDownloadDownProgress;

  /**
   * Only bind calls this, after checking all seven views against null, so it only stores them.
   */
  private FosFuturePlayItemMyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemBtnMyDownloadInstall,
      @NonNull FrameLayout itemFlMyDownloadProgress, @NonNull ImageView itemIvMyDownloadAppIcon,
      @NonNull ProgressBar itemPbMyDownloadProgress,
      @NonNull AppCompatTextView itemTvMyDownloadAppDesc,
      @NonNull AppCompatTextView itemTvMyDownloadAppName,
      @NonNull AppCompatTextView itemTvMyDownloadDownProgress) {
    this.rootView = rootView;
    this.itemBtnMyDownloadInstall = itemBtnMyDownloadInstall;
    this.itemFlMyDownloadProgress = itemFlMyDownloadProgress;
    this.itemIvMyDownloadAppIcon = itemIvMyDownloadAppIcon;
    this.itemPbMyDownloadProgress = itemPbMyDownloadProgress;
    this.itemTvMyDownloadAppDesc = itemTvMyDownloadAppDesc;
    this.itemTvMyDownloadAppName = itemTvMyDownloadAppName;
    this.itemTvMyDownloadDownProgress = itemTvMyDownloadDownProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FosFuturePlayItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root without attaching it. parent, when non-null, only
    // supplies layout params here, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fos_future_play_item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seven ids below, or this method throws
   * rather than returning.
   */
  @NonNull
  public static FosFuturePlayItemMyDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out skips the return, so the code below runs only when a lookup has failed and id
    // holds that lookup's id.
    missingId: {
      // Lookups run in declaration order. A missing item_btn_my_download_install is therefore
      // reported before any later missing view.
      id = R.id.item_btn_my_download_install;
      AppCompatTextView itemBtnMyDownloadInstall = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnMyDownloadInstall == null) {
        break missingId;
      }

      id = R.id.item_fl_my_download_progress;
      FrameLayout itemFlMyDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemFlMyDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_iv_my_download_app_icon;
      ImageView itemIvMyDownloadAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIvMyDownloadAppIcon == null) {
        break missingId;
      }

      id = R.id.item_pb_my_download_progress;
      ProgressBar itemPbMyDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemPbMyDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_my_download_app_desc;
      AppCompatTextView itemTvMyDownloadAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvMyDownloadAppDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_my_download_app_name;
      AppCompatTextView itemTvMyDownloadAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvMyDownloadAppName == null) {
        break missingId;
      }

      id = R.id.item_tv_my_download_down_progress;
      AppCompatTextView itemTvMyDownloadDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTvMyDownloadDownProgress == null) {
        break missingId;
      }

      // The cast requires the item's root view to be a ConstraintLayout.
      return new FosFuturePlayItemMyDownloadBinding((ConstraintLayout) rootView,
          itemBtnMyDownloadInstall, itemFlMyDownloadProgress, itemIvMyDownloadAppIcon,
          itemPbMyDownloadProgress, itemTvMyDownloadAppDesc, itemTvMyDownloadAppName,
          itemTvMyDownloadDownProgress);
    }
    // For example, if only item_pb_my_download_progress is absent, id still holds that id and the
    // message ends in id/item_pb_my_download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
