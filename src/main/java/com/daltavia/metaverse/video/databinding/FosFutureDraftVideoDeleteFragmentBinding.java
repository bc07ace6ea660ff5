/*
 * Wraps the views of the draft-video delete fragment layout, so callers use typed fields instead
 * of repeated findViewById calls. Callers obtain an instance through one of the two inflate
 * methods, or through bind on a view tree that already exists; inflate always ends in bind. bind
 * looks up each required child by ID and fails with a NullPointerException naming the first ID it
 * cannot find. The fields are final and set once by the private constructor, so a returned binding
 * never changes which views it points to.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosFutureDraftVideoDeleteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root, unlike clView, which is not looked up.
   */
  @NonNull
  public final ConstraintLayout clSelectMusic;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final Guideline glH10;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV94;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvReleaseWorks;

  @NonNull
  public final FrameLayout videoFrameContent;

  /**
   * Private, so bind is the only place that creates instances, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FosFutureDraftVideoDeleteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectMusic, @NonNull ConstraintLayout clView,
      @NonNull Guideline glH10, @NonNull Guideline glV05, @NonNull Guideline glV94,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMusic, @NonNull TextView tvDelete, @NonNull TextView tvMusic,
      @NonNull TextView tvReleaseWorks, @NonNull FrameLayout videoFrameContent) {
    this.rootView = rootView;
    this.clSelectMusic = clSelectMusic;
    this.clView = clView;
    this.glH10 = glH10;
    this.glV05 = glV05;
    this.glV94 = glV94;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivMusic = ivMusic;
    this.tvDelete = tvDelete;
    this.tvMusic = tvMusic;
    this.tvReleaseWorks = tvReleaseWorks;
    this.videoFrameContent = videoFrameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureDraftVideoDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached, and the layout root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureDraftVideoDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that match it, while
    // false keeps it from attaching the root. Attaching is done by hand below. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fos_future_draft_video_delete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureDraftVideoDeleteFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. The success path returns from inside the block, so the lines after it run only when a
    // lookup fails.
    missingId: {
      id = R.id.cl_select_music;
      ConstraintLayout clSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (clSelectMusic == null) {
        break missingId;
      }

      // If the inflated root is not a ConstraintLayout, this cast throws a ClassCastException
      // before any of the later lookups run.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.gl_h_10;
      Guideline glH10 = ViewBindings.findChildViewById(rootView, id);
      if (glH10 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_94;
      Guideline glV94 = ViewBindings.findChildViewById(rootView, id);
      if (glV94 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_release_works;
      TextView tvReleaseWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseWorks == null) {
        break missingId;
      }

      // Example: if every other view exists but this one does not, id ends as
      // R.id.videoFrameContent. The break then sends control to the message below, which reports
      // that name.
      id = R.id.videoFrameContent;
      FrameLayout videoFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameContent == null) {
        break missingId;
      }

      return new FosFutureDraftVideoDeleteFragmentBinding((ConstraintLayout) rootView, clSelectMusic,
          clView, glH10, glV05, glV94, ivBack, ivCover, ivDelete, ivMusic, tvDelete, tvMusic,
          tvReleaseWorks, videoFrameContent);
    }
    // getResourceName turns the integer ID into its readable "package:type/entry" form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
