/*
 * Binds the fos_future_title_pop layout to typed fields: two guidelines, two image views and five
 * text views, all under a ConstraintLayout root. Both inflate overloads delegate to bind. bind
 * resolves the nine children by id in a fixed order, and the first missing one aborts the process
 * with an exception naming it. Every field of a returned instance therefore refers to a view that
 * exists beneath the root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureTitlePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it calls this only once all nine lookups have returned
   * non-null views.
   */
  private FosFutureTitlePopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView iv, @NonNull CircleImageView ivHead,
      @NonNull TextView tvContext, @NonNull TextView tvFollow, @NonNull TextView tvFollowState,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.iv = iv;
    this.ivHead = ivHead;
    this.tvContext = tvContext;
    this.tvFollow = tvFollow;
    this.tvFollowState = tvFollowState;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureTitlePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets layout params only when it is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false because LayoutInflater would otherwise return the parent; the
    // parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.fos_future_title_pop, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated root passes the same checks as a root
    // supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static FosFutureTitlePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is updated before every search, so a break leaves it naming the first absent view in the
    // order gl_v_5, gl_v_95, iv, iv_head, tv_context, tv_follow, tv_follow_state, tv_name,
    // tv_time.
    missingId: {
      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      // The lookup is typed by the assignment target. If a view with this id exists but is not an
      // ImageView, the code fails with ClassCastException rather than reporting it as missing.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FosFutureTitlePopBinding((ConstraintLayout) rootView, glV5, glV95, iv, ivHead,
          tvContext, tvFollow, tvFollowState, tvName, tvTime);
    }
    // Resolves the id to its full resource name, for example ending in id/tv_follow_state, so the
    // exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
