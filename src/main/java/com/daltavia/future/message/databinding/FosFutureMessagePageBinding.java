/*
 * Binds the fos_future_message_page layout: a ConstraintLayout root with a back image, a title, a
 * RecyclerView for message content, and one horizontal and two vertical guidelines. The inflate
 * overloads create the root and pass it to bind. bind resolves six children by ID, returning a
 * filled instance or throwing with the resource name of the first missing one.
 */
package com.daltavia.future.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;

public final class FosFutureMessagePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMessageContent;

  @NonNull
  public final TextView tvTitle;

  private FosFutureMessagePageBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glH08,
      @NonNull Guideline glV05, @NonNull Guideline glV95, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMessageContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glH08 = glH08;
    this.glV05 = glV05;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.rvMessageContent = rvMessageContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Inflating with attachToRoot true would hand back
    // the parent, not this layout's root, so attaching is done separately.
    View root = inflater.inflate(R.layout.fos_future_message_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureMessagePageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first view that was not found in this
    // order. The lookups run from gl_h_08 through tv_title.
    missingId: {
      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_message_content;
      // Assigned straight to RecyclerView from the generic lookup. A view of another class under
      // this ID fails here with a ClassCastException.
      RecyclerView rvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all six children
      // were found.
      return new FosFutureMessagePageBinding((ConstraintLayout) rootView, glH08, glV05, glV95,
          ivBack, rvMessageContent, tvTitle);
    }
    // For example, a layout lacking rv_message_content but having the three guidelines and iv_back
    // breaks with id set to R.id.rv_message_content, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
