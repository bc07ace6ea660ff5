/*
 * Binds the space fragment layout's views into one object, with a non-null field for each of
 * eleven required children, among them a DragRecyclerView and a material TabLayout. inflate turns
 * the layout resource into a view tree and passes its root to bind. bind checks each child in a
 * fixed order and hands all of them, with the root, to the private constructor. A missing child
 * makes bind throw a NullPointerException naming it, so a returned binding never has null fields.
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
import com.daltavia.metaverse.video.view.DragRecyclerView;
import com.google.android.material.tabs.TabLayout;

public final class FosMetaverseVideoFragmentSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV20;

  @NonNull
  public final Guideline glV80;

  @NonNull
  public final Guideline glV94;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleIcon;

  /**
   * Typed as DragRecyclerView, so a view of another class under this ID makes bind fail with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final DragRecyclerView rvTypeLabel;

  @NonNull
  public final TabLayout tabLabel;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FosMetaverseVideoFragmentSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull Guideline glV05, @NonNull Guideline glV20,
      @NonNull Guideline glV80, @NonNull Guideline glV94, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitleIcon, @NonNull DragRecyclerView rvTypeLabel,
      @NonNull TabLayout tabLabel, @NonNull TextView tvMove, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.glV05 = glV05;
    this.glV20 = glV20;
    this.glV80 = glV80;
    this.glV94 = glV94;
    this.ivBack = ivBack;
    this.ivTitleIcon = ivTitleIcon;
    this.rvTypeLabel = rvTypeLabel;
    this.tabLabel = tabLabel;
    this.tvMove = tvMove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, and its layout attributes have no container to
   * build params from.
   */
  @NonNull
  public static FosMetaverseVideoFragmentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoFragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so the inflater returns the inflated root rather than the
    // parent, which bind needs; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fos_metaverse_video_fragment_space, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoFragmentSpaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On the first null lookup, control leaves the block with id still naming that child. For
    // example, if tab_label is missing, the checks for cl_1 through rv_type_label have passed and
    // id equals R.id.tab_label at the throw.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_20;
      Guideline glV20 = ViewBindings.findChildViewById(rootView, id);
      if (glV20 == null) {
        break missingId;
      }

      id = R.id.gl_v_80;
      Guideline glV80 = ViewBindings.findChildViewById(rootView, id);
      if (glV80 == null) {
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

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.rv_type_label;
      DragRecyclerView rvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tab_label;
      TabLayout tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the root is another type; it
      // runs only after all eleven children were found.
      return new FosMetaverseVideoFragmentSpaceBinding((ConstraintLayout) rootView, cl1, glV05,
          glV20, glV80, glV94, ivBack, ivTitleIcon, rvTypeLabel, tabLabel, tvMove, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
