/*
 * Gives typed, non-null access to the thirty-five child views of the fos_future_fragment_me
 * layout. Among them are four nested ConstraintLayouts, four Group helpers, five image views, a
 * TabLayout, a ViewPager2 and seventeen TextViews. The inflate overloads build the tree and defer
 * to bind, which looks up each child by id in alphabetical order. bind stops at the first absent
 * child and throws naming it; otherwise it passes all of them to the private constructor in that
 * same order. Fields are public and final, so callers read and configure the views directly and no
 * reference changes after construction.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.future.me.R;
import com.daltavia.kit.component.view.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public final class FosFutureFragmentMeBinding implements ViewBinding {
  /**
   * Root given to bind; exposed only through getRoot and never null once an instance exists.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout consBg;

  public final ConstraintLayout consHead;

  public final ConstraintLayout consIntegralMall;

  public final ConstraintLayout consMall;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout, but they are bound like any
   * other child, so removing one from the layout makes bind throw.
   */
  public final Guideline glH03;

  public final Guideline glV5;

  public final Guideline glV95;

  /**
   * Changing a Group's visibility applies it to every view the Group references, so these four let
   * callers show or hide several views with one call.
   */
  public final Group groupFans;

  public final Group groupFollow;

  public final Group groupFriend;

  public final Group groupZan;

  public final ImageView ivBack;

  public final ImageView ivEdit;

  /**
   * Typed as CircleImageView, so the view with id iv_head must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  public final CircleImageView ivHead;

  public final ImageView ivMore;

  public final ImageView ivVip;

  /**
   * The TabLayout and the ViewPager2 below are only held here; this class makes no link between
   * them.
   */
  public final TabLayout tablayout;

  public final TextView tvAddress;

  public final TextView tvConcern;

  public final TextView tvConcernCount;

  public final TextView tvEdit;

  public final TextView tvFans;

  public final TextView tvFansCount;

  public final TextView tvFollow;

  public final TextView tvFriend;

  public final TextView tvFriendCount;

  public final TextView tvId;

  public final TextView tvIntegralMall;

  public final TextView tvMall;

  public final TextView tvName;

  public final TextView tvSex;

  public final TextView tvVip;

  public final TextView tvZan;

  public final TextView tvZanCount;

  public final ViewPager2 viewpager;

  /**
   * Parameters follow the lookup order in bind, which is alphabetical by id. Many share a type, so
   * swapping two arguments in the call would still compile and bind the wrong views.
   */
  private FosFutureFragmentMeBinding(ConstraintLayout rootView, ConstraintLayout consBg,
      ConstraintLayout consHead, ConstraintLayout consIntegralMall, ConstraintLayout consMall,
      Guideline glH03, Guideline glV5, Guideline glV95, Group groupFans, Group groupFollow,
      Group groupFriend, Group groupZan, ImageView ivBack, ImageView ivEdit, CircleImageView ivHead,
      ImageView ivMore, ImageView ivVip, TabLayout tablayout, TextView tvAddress,
      TextView tvConcern, TextView tvConcernCount, TextView tvEdit, TextView tvFans,
      TextView tvFansCount, TextView tvFollow, TextView tvFriend, TextView tvFriendCount,
      TextView tvId, TextView tvIntegralMall, TextView tvMall, TextView tvName, TextView tvSex,
      TextView tvVip, TextView tvZan, TextView tvZanCount, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.consBg = consBg;
    this.consHead = consHead;
    this.consIntegralMall = consIntegralMall;
    this.consMall = consMall;
    this.glH03 = glH03;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.groupFans = groupFans;
    this.groupFollow = groupFollow;
    this.groupFriend = groupFriend;
    this.groupZan = groupZan;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivVip = ivVip;
    this.tablayout = tablayout;
    this.tvAddress = tvAddress;
    this.tvConcern = tvConcern;
    this.tvConcernCount = tvConcernCount;
    this.tvEdit = tvEdit;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFriend = tvFriend;
    this.tvFriendCount = tvFriendCount;
    this.tvId = tvId;
    this.tvIntegralMall = tvIntegralMall;
    this.tvMall = tvMall;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvVip = tvVip;
    this.tvZan = tvZan;
    this.tvZanCount = tvZanCount;
    this.viewpager = viewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FosFutureFragmentMeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FosFutureFragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so adding stays under attachToParent's control; passing true with a
    // null parent throws at addView, after inflation has already run.
    View root = inflater.inflate(R.layout.fos_future_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one tree search per id, thirty-five per call, so holding the returned instance is cheaper
   * than binding the same root again.
   */
  public static FosFutureFragmentMeBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // findChildViewById searches the root's children rather than the root itself. A root that is
      // not a ViewGroup therefore has nothing to search, and this first lookup, cons_bg, returns
      // null and ends bind.
      id = R.id.cons_bg;
      ConstraintLayout consBg = ViewBindings.findChildViewById(rootView, id);
      if (consBg == null) {
        break missingId;
      }

      id = R.id.cons_head;
      ConstraintLayout consHead = ViewBindings.findChildViewById(rootView, id);
      if (consHead == null) {
        break missingId;
      }

      id = R.id.cons_integral_mall;
      ConstraintLayout consIntegralMall = ViewBindings.findChildViewById(rootView, id);
      if (consIntegralMall == null) {
        break missingId;
      }

      id = R.id.cons_mall;
      ConstraintLayout consMall = ViewBindings.findChildViewById(rootView, id);
      if (consMall == null) {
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

      id = R.id.group_fans;
      Group groupFans = ViewBindings.findChildViewById(rootView, id);
      if (groupFans == null) {
        break missingId;
      }

      id = R.id.group_follow;
      Group groupFollow = ViewBindings.findChildViewById(rootView, id);
      if (groupFollow == null) {
        break missingId;
      }

      id = R.id.group_friend;
      Group groupFriend = ViewBindings.findChildViewById(rootView, id);
      if (groupFriend == null) {
        break missingId;
      }

      id = R.id.group_zan;
      Group groupZan = ViewBindings.findChildViewById(rootView, id);
      if (groupZan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_concern_count;
      TextView tvConcernCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      // If tv_fans_count and tv_zan_count are both absent, this break fires first, so the message
      // names tv_fans_count and the later lookups never run.
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_count;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_integral_mall;
      TextView tvIntegralMall = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralMall == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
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

      id = R.id.viewpager;
      // Last lookup; passing it means all thirty-five references are non-null.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only here, after every child exists; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FosFutureFragmentMeBinding((ConstraintLayout) rootView, consBg, consHead, consIntegralMall, consMall, glH03,
          glV5, glV95, groupFans, groupFollow, groupFriend, groupZan, ivBack, ivEdit, ivHead, ivMore,
          ivVip, tablayout, tvAddress, tvConcern, tvConcernCount, tvEdit, tvFans, tvFansCount, tvFollow,
          tvFriend, tvFriendCount, tvId, tvIntegralMall, tvMall, tvName, tvSex, tvVip, tvZan, tvZanCount,
          viewpager);
    }
    // getResourceName yields the package:type/entry form of the id, so the message ends in, for
    // example, id/tv_fans_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
