/*
 * Wraps the main message screen: four tappable containers, each holding an icon and a count text,
 * plus a RecyclerView, a nested empty-state binding and three guidelines. inflate creates the
 * layout and passes its root to bind, which resolves seventeen ids one after another inside a
 * labelled block. The first id that finds no view breaks out, and its resource name goes into a
 * NullPointerException, so a layout that drops or renames any of these views fails at bind time
 * rather than later at use. After every lookup succeeds, the root is cast to ConstraintLayout and
 * all views are handed to the private constructor.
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
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

/**
 * Only bind creates instances, so callers always receive all seventeen public views together and
 * none of them is null.
 */
public final class FosFutureFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four containers, consCollection, consComment, consFans and consZan, are separate fields
   * from the icons and count texts; bind only requires that every one exists under the root and
   * ties none of them to another.
   */
  @NonNull
  public final ConstraintLayout consCollection;

  @NonNull
  public final ConstraintLayout consComment;

  @NonNull
  public final ConstraintLayout consFans;

  @NonNull
  public final ConstraintLayout consZan;

  /**
   * Nested binding for the included empty-state layout; its child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final FosResAppNoDataLayoutBinding emptyView;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RecyclerView rv;

  /**
   * Count texts tvNumCollect, tvNumComment, tvNumFans and tvZanNum are plain TextViews; this class
   * sets no text on them.
   */
  @NonNull
  public final TextView tvNumCollect;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumFans;

  @NonNull
  public final TextView tvZanNum;

  private FosFutureFragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCollection, @NonNull ConstraintLayout consComment,
      @NonNull ConstraintLayout consFans, @NonNull ConstraintLayout consZan,
      @NonNull FosResAppNoDataLayoutBinding emptyView, @NonNull Guideline glH08,
      @NonNull Guideline glV05, @NonNull Guideline glV95, @NonNull ImageView ivCollection,
      @NonNull ImageView ivComment, @NonNull ImageView ivFans, @NonNull ImageView ivZan,
      @NonNull RecyclerView rv, @NonNull TextView tvNumCollect, @NonNull TextView tvNumComment,
      @NonNull TextView tvNumFans, @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.consCollection = consCollection;
    this.consComment = consComment;
    this.consFans = consFans;
    this.consZan = consZan;
    this.emptyView = emptyView;
    this.glH08 = glH08;
    this.glV05 = glV05;
    this.glV95 = glV95;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivFans = ivFans;
    this.ivZan = ivZan;
    this.rv = rv;
    this.tvNumCollect = tvNumCollect;
    this.tvNumComment = tvNumComment;
    this.tvNumFans = tvNumFans;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only provides layout params; attachToParent true
    // adds the root below and then needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fos_future_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentMessageBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which is how the error path after the block
    // knows which view was missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first one checked
    // is reported: with both cons_fans and tv_num_fans gone, the message names cons_fans.
    missingId: {
      id = R.id.cons_collection;
      ConstraintLayout consCollection = ViewBindings.findChildViewById(rootView, id);
      if (consCollection == null) {
        break missingId;
      }

      id = R.id.cons_comment;
      ConstraintLayout consComment = ViewBindings.findChildViewById(rootView, id);
      if (consComment == null) {
        break missingId;
      }

      id = R.id.cons_fans;
      ConstraintLayout consFans = ViewBindings.findChildViewById(rootView, id);
      if (consFans == null) {
        break missingId;
      }

      id = R.id.cons_zan;
      ConstraintLayout consZan = ViewBindings.findChildViewById(rootView, id);
      if (consZan == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs right after empty_view is found and before gl_h_08, so problems inside the included
      // layout surface before any later id here is checked.
      FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);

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

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_fans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      // rv is looked up by id, so any other RecyclerView under the root with a different id is not
      // picked up.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_num_collect;
      TextView tvNumCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCollect == null) {
        break missingId;
      }

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_fans;
      TextView tvNumFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFans == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root cast comes last, so a root of
      // another type throws ClassCastException, not the missing-view error.
      return new FosFutureFragmentMessageBinding((ConstraintLayout) rootView, consCollection,
          consComment, consFans, consZan, binding_emptyView, glH08, glV05, glV95, ivCollection,
          ivComment, ivFans, ivZan, rv, tvNumCollect, tvNumComment, tvNumFans, tvZanNum);
    }
    // Example: if tv_zan_num, the last lookup, is absent, id still equals R.id.tv_zan_num, so the
    // message names it in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
