/*
 * Binds the views of the live-setting fragment layout into one object, with a typed, non-null
 * field for each of fifteen required children. The inflate overloads turn the layout resource into
 * a view tree and pass its root to bind. bind looks up every child by ID under that root and hands
 * them, with the root, to the private constructor. Every field is set once and never reassigned,
 * so the object is a fixed snapshot of the tree it was built from. If any required child is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoFragmentMediaLiveSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is typed as ConstraintLayout
   * because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveSettingEditText;

  @NonNull
  public final ConstraintLayout clLiveSettingImage;

  /**
   * The six Guideline fields are required exactly like the visible widgets, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glH21;

  @NonNull
  public final Guideline glH526;

  @NonNull
  public final Guideline glH57;

  @NonNull
  public final Guideline glH6;

  @NonNull
  public final Guideline glH71;

  @NonNull
  public final Guideline glH95;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivLiveBgReplace;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvLiveBgReplace;

  @NonNull
  public final AppCompatTextView tvLiveTitleDetail;

  @NonNull
  public final TextView tvStartLive;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FosMetaverseVideoFragmentMediaLiveSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveSettingEditText,
      @NonNull ConstraintLayout clLiveSettingImage, @NonNull Guideline glH21,
      @NonNull Guideline glH526, @NonNull Guideline glH57, @NonNull Guideline glH6,
      @NonNull Guideline glH71, @NonNull Guideline glH95, @NonNull ImageView ivAgree,
      @NonNull ImageView ivLiveBgReplace, @NonNull TextView tvAgree, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvLiveBgReplace, @NonNull AppCompatTextView tvLiveTitleDetail,
      @NonNull TextView tvStartLive) {
    this.rootView = rootView;
    this.clLiveSettingEditText = clLiveSettingEditText;
    this.clLiveSettingImage = clLiveSettingImage;
    this.glH21 = glH21;
    this.glH526 = glH526;
    this.glH57 = glH57;
    this.glH6 = glH6;
    this.glH71 = glH71;
    this.glH95 = glH95;
    this.ivAgree = ivAgree;
    this.ivLiveBgReplace = ivLiveBgReplace;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvLiveBgReplace = tvLiveBgReplace;
    this.tvLiveTitleDetail = tvLiveTitleDetail;
    this.tvStartLive = tvStartLive;
  }

  /**
   * Returns the root that bind passed in, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the layout's root has no
   * container to build layout params from.
   */
  @NonNull
  public static FosMetaverseVideoFragmentMediaLiveSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoFragmentMediaLiveSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching left false so the inflater still builds layout params
    // suited to the parent's type. It also returns the inflated root itself rather than the parent
    // it would return when attaching, and bind needs that root.
    View root = inflater.inflate(R.layout.fos_metaverse_video_fragment_media_live_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout; the cast happens only after all fifteen lookups
   * succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static FosMetaverseVideoFragmentMediaLiveSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed check breaks out of this block and skips the return, so control reaches the throw
    // below only with id set to the child that was not found.
    missingId: {
      id = R.id.cl_live_setting_edit_text;
      ConstraintLayout clLiveSettingEditText = ViewBindings.findChildViewById(rootView, id);
      if (clLiveSettingEditText == null) {
        break missingId;
      }

      id = R.id.cl_live_setting_image;
      ConstraintLayout clLiveSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (clLiveSettingImage == null) {
        break missingId;
      }

      id = R.id.gl_h_21;
      Guideline glH21 = ViewBindings.findChildViewById(rootView, id);
      if (glH21 == null) {
        break missingId;
      }

      id = R.id.gl_h_526;
      Guideline glH526 = ViewBindings.findChildViewById(rootView, id);
      if (glH526 == null) {
        break missingId;
      }

      id = R.id.gl_h_57;
      Guideline glH57 = ViewBindings.findChildViewById(rootView, id);
      if (glH57 == null) {
        break missingId;
      }

      id = R.id.gl_h_6;
      Guideline glH6 = ViewBindings.findChildViewById(rootView, id);
      if (glH6 == null) {
        break missingId;
      }

      id = R.id.gl_h_71;
      Guideline glH71 = ViewBindings.findChildViewById(rootView, id);
      if (glH71 == null) {
        break missingId;
      }

      id = R.id.gl_h_95;
      Guideline glH95 = ViewBindings.findChildViewById(rootView, id);
      if (glH95 == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_live_bg_replace;
      ImageView ivLiveBgReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBgReplace == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_live_bg_replace;
      AppCompatTextView tvLiveBgReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBgReplace == null) {
        break missingId;
      }

      id = R.id.tv_live_title_detail;
      AppCompatTextView tvLiveTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_start_live;
      TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      return new FosMetaverseVideoFragmentMediaLiveSettingBinding((ConstraintLayout) rootView,
          clLiveSettingEditText, clLiveSettingImage, glH21, glH526, glH57, glH6, glH71, glH95,
          ivAgree, ivLiveBgReplace, tvAgree, tvAgreement, tvLiveBgReplace, tvLiveTitleDetail,
          tvStartLive);
    }
    // Turns the numeric ID into its full resource name; for example, a missing tv_start_live
    // yields a name ending in id/tv_start_live, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
