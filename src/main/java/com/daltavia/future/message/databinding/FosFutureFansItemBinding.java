/*
 * Binds one fans row, the fos_future_fans_item layout, whose root is a SwipeMenuLayout holding an
 * item ConstraintLayout, three Guidelines, a CircleImageView, a red-dot ImageView and five
 * TextViews. inflate creates the row and delegates to bind. bind resolves the children in a fixed
 * order, starting with callback_attention and ending with tv_timestamp, and throws on the first id
 * it cannot find. Apart from the root, every field comes from a lookup; the root is stored both as
 * rootView and as messageFansItemRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.message.R;
import com.daltavia.kit.component.view.CircleImageView;
import com.daltavia.kit.component.view.SwipeMenuLayout;

public final class FosFutureFansItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView callbackAttention;

  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * Holds the same object as rootView, because bind assigns it from the root and does not search
   * for it.
   */
  @NonNull
  public final SwipeMenuLayout messageFansItemRoot;

  @NonNull
  public final TextView slideId;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimestamp;

  private FosFutureFansItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView callbackAttention, @NonNull Guideline glH03, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ConstraintLayout itemLayout, @NonNull CircleImageView iv,
      @NonNull ImageView ivRedDot, @NonNull SwipeMenuLayout messageFansItemRoot,
      @NonNull TextView slideId, @NonNull TextView tvContext, @NonNull TextView tvName,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.callbackAttention = callbackAttention;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivRedDot = ivRedDot;
    this.messageFansItemRoot = messageFansItemRoot;
    this.slideId = slideId;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so root is the row's own top view. When
   * attachToParent is true, a non-null parent receives it through addView; a null parent in that
   * case fails at that call.
   */
  @NonNull
  public static FosFutureFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFansItemBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so when a lookup returns null and the block is left, it
    // identifies that view. For example, if only tv_name is missing, callback_attention through
    // tv_context are found and tv_timestamp is never looked up.
    int id;
    missingId: {
      id = R.id.callback_attention;
      TextView callbackAttention = ViewBindings.findChildViewById(rootView, id);
      if (callbackAttention == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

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

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // This cast precedes the slide_id check, so a root that is not a SwipeMenuLayout throws
      // ClassCastException before slide_id, tv_context, tv_name or tv_timestamp are tested.
      SwipeMenuLayout messageFansItemRoot = (SwipeMenuLayout) rootView;

      id = R.id.slide_id;
      TextView slideId = ViewBindings.findChildViewById(rootView, id);
      if (slideId == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root passed twice: once as
      // rootView and once as messageFansItemRoot.
      return new FosFutureFansItemBinding((SwipeMenuLayout) rootView, callbackAttention, glH03,
          glV5, glV95, itemLayout, iv, ivRedDot, messageFansItemRoot, slideId, tvContext, tvName,
          tvTimestamp);
    }
    // Builds the message from the first missing id's full resource name and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
