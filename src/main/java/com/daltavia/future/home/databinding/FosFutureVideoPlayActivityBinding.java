/*
 * Gives typed access to the views of the video play screen layout, so callers do not look them up
 * by id themselves. inflate builds the view tree from the layout, attaches it to a parent if
 * asked, and passes the layout root to bind. bind looks up five required children in a fixed order
 * and calls the private constructor only if all of them are found. Otherwise it throws, naming the
 * first view it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.future.home.view.CommentSheet;

public final class FosFutureVideoPlayActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to CoordinatorLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final CommentSheet commentSheet;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private FosFutureVideoPlayActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull CommentSheet commentSheet,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clView = clView;
    this.commentSheet = commentSheet;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, supplies layout params only. Attaching happens separately so that
    // bind receives the layout root and not the parent. Passing true for attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fos_future_video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureVideoPlayActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return. For example, if
    // cl_view and commentSheet are found but fragment_container is not, id still holds
    // R.id.fragment_container at the break, and that is the view the error names.
    missingId: {
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.commentSheet;
      CommentSheet commentSheet = ViewBindings.findChildViewById(rootView, id);
      if (commentSheet == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FosFutureVideoPlayActivityBinding((CoordinatorLayout) rootView, clView,
          commentSheet, fragmentContainer, ivBack, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message. This line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
