/*
 * Binds the views of the fos_metaverse_video_activity_collection layout to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the six required
 * ids in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

/**
 * Holds the root LinearLayout and six child views; instances come only from bind, because the
 * constructor is private.
 */
public final class FosMetaverseVideoActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserCollectionBg;

  @NonNull
  public final RecyclerView rvUserCollection;

  @NonNull
  public final TextView tvCollectionTitle;

  @NonNull
  public final TextView tvUpvoteNum;

  @NonNull
  public final TextView tvWorksSum;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackBg;

  private FosMetaverseVideoActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserCollectionBg, @NonNull RecyclerView rvUserCollection, @NonNull TextView tvCollectionTitle, @NonNull TextView tvUpvoteNum, @NonNull TextView tvWorksSum, @NonNull View viewBackBg) {
    this.rootView = rootView;
    this.ivUserCollectionBg = ivUserCollectionBg;
    this.rvUserCollection = rvUserCollection;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvUpvoteNum = tvUpvoteNum;
    this.tvWorksSum = tvWorksSum;
    this.viewBackBg = viewBackBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fos_metaverse_video_activity_collection, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block, leaving id set to the one not found; if
    // every lookup succeeds, the method returns inside the block.
    missingId: {
      // Lookups run in this fixed order: if both rv_user_collection and view_back_bg are absent,
      // the error names rv_user_collection.
      id = R.id.iv_user_collection_bg;
      ImageView ivUserCollectionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCollectionBg == null) {
        break missingId;
      }

      id = R.id.rv_user_collection;
      RecyclerView rvUserCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvUserCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_title;
      TextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_upvote_num;
      TextView tvUpvoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteNum == null) {
        break missingId;
      }

      id = R.id.tv_works_sum;
      TextView tvWorksSum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksSum == null) {
        break missingId;
      }

      id = R.id.view_back_bg;
      View viewBackBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBackBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FosMetaverseVideoActivityCollectionBinding((LinearLayout) rootView, ivUserCollectionBg, rvUserCollection, tvCollectionTitle, tvUpvoteNum, tvWorksSum, viewBackBg);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
