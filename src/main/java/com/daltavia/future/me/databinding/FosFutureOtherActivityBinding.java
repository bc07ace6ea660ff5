/*
 * Holds typed references to the views of the fos_future_other_activity layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind checks every required child id in a fixed order. It either returns a
 * fully populated instance or throws, naming the first id it could not find. The private
 * constructor only stores what bind found, so every public field is non-null and is never
 * reassigned.
 */
package com.daltavia.future.me.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.future.me.R;
import com.daltavia.kit.component.view.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public final class FosFutureOtherActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it is given to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consHead;

  /**
   * The five Guideline fields are looked up and held like any other view, and bind requires each
   * of them to exist even though this class reads none of them.
   */
  @NonNull
  public final Guideline glH03;

  @NonNull
  public final Guideline glH32;

  @NonNull
  public final Guideline glH33;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the kit library's CircleImageView. Because findChildViewById is generic, a view with
   * this id but of another class fails with ClassCastException at the assignment in bind, rather
   * than coming back as null.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final ImageView ivVip;

  /**
   * tabLayout and viewpager are stored as two independent references, and this class links nothing
   * between them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvSexAndLocation;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final ConstraintLayout userInfoBackground;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so an instance can only be obtained through bind or the inflate methods that call it.
   * Every argument arrives already null-checked.
   */
  private FosFutureOtherActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consHead, @NonNull Guideline glH03, @NonNull Guideline glH32,
      @NonNull Guideline glH33, @NonNull Guideline glV5, @NonNull Guideline glV95,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivHead, @NonNull ImageView ivMore,
      @NonNull ImageView ivShield, @NonNull ImageView ivVip, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFans, @NonNull TextView tvFansCount, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowCount, @NonNull TextView tvFollowState, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvPersonInfo, @NonNull TextView tvSexAndLocation,
      @NonNull TextView tvVip, @NonNull TextView tvZan, @NonNull TextView tvZanCount,
      @NonNull ConstraintLayout userInfoBackground, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.consHead = consHead;
    this.glH03 = glH03;
    this.glH32 = glH32;
    this.glH33 = glH33;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivShield = ivShield;
    this.ivVip = ivVip;
    this.tabLayout = tabLayout;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowState = tvFollowState;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPersonInfo = tvPersonInfo;
    this.tvSexAndLocation = tvSexAndLocation;
    this.tvVip = tvVip;
    this.tvZan = tvZan;
    this.tvZanCount = tvZanCount;
    this.userInfoBackground = userInfoBackground;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind. On the inflate paths this is the inflated
    // layout root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FosFutureOtherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. Without a parent the inflater has no container to
    // build layout params from, so the root's own layout_ attributes stay unapplied until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureOtherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attach is
    // always false here. Attaching with addView afterwards keeps the inflated root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fos_future_other_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureOtherActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores the id before searching. A break therefore leaves id naming the first
    // missing view in this listed order, and later ids are never looked up.
    missingId: {
      id = R.id.cons_head;
      // findChildViewById searches the views inside rootView and returns null when no view carries
      // the id, which is what each null check relies on.
      ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
      if (consHead == null) {
        break missingId;
      }

      id = R.id.gl_h_03;
      Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
      if (glH03 == null) {
        break missingId;
      }

      id = R.id.gl_h_32;
      Guideline glH32 = ViewBindings.findChildViewById(rootView, id);
      if (glH32 == null) {
        break missingId;
      }

      id = R.id.gl_h_33;
      Guideline glH33 = ViewBindings.findChildViewById(rootView, id);
      if (glH33 == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_sex_and_location;
      TextView tvSexAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAndLocation == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.user_info_background;
      ConstraintLayout userInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBackground == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the one unchecked
      // assumption about the layout's shape.
      return new FosFutureOtherActivityBinding((ConstraintLayout) rootView, consHead, glH03, glH32,
          glH33, glV5, glV95, ivBack, ivHead, ivMore, ivShield, ivVip, tabLayout, tvFans,
          tvFansCount, tvFollow, tvFollowCount, tvFollowState, tvId, tvName, tvPersonInfo,
          tvSexAndLocation, tvVip, tvZan, tvZanCount, userInfoBackground, viewpager);
    }
    // getResourceName yields the full package:id/entry form. For example, if every lookup up to
    // tab_layout succeeds and tv_fans is absent, id still equals R.id.tv_fans and the message ends
    // with package:id/tv_fans.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
