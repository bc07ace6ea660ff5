/*
 * Gives typed access to the views of the layout R.layout.fos_future_activity_setting. Either
 * inflate method turns the layout resource into a view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order. If every lookup succeeds, bind hands all
 * the views to the private constructor; otherwise it throws for the first one that is absent.
 * Every field is final and set once in the constructor, so callers read views straight from the
 * fields after construction. The layout's root must be a ConstraintLayout, because both bind and
 * the stored root field treat it as one.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

/**
 * Instances come only from bind, since the constructor is private, so a binding that exists always
 * has every view field filled. Implementing ViewBinding lets generic code reach the root through
 * getRoot without knowing this class.
 */
public final class FosFutureActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so it holds the top of the inflated tree rather than a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAuto;

  @NonNull
  public final CheckBox checkAutoPlay;

  @NonNull
  public final CheckBox checkNotice;

  @NonNull
  public final CheckBox checkUpdate;

  /**
   * Not looked up by id: bind assigns it the same cast root view, so cons and getRoot() return one
   * and the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV10;

  @NonNull
  public final Guideline glV90;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final Group groupCoin;

  @NonNull
  public final Group groupLanguage;

  @NonNull
  public final Group groupPwd;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAccountCancel;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinRight;

  @NonNull
  public final ImageView ivConceal;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLanguageRight;

  @NonNull
  public final ImageView ivLoginPwd;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwdArrow;

  @NonNull
  public final ImageView ivUpdate;

  /**
   * The spaceClick fields mix declared types: most are plain View, but spaceClickAuto,
   * spaceClickAutoPlay and spaceClickCoin are Space. Changing the widget type of one of those
   * three in the layout means changing its field, its constructor parameter and its local in bind
   * together, or bind throws ClassCastException.
   */
  @NonNull
  public final View spaceClickAbout;

  @NonNull
  public final View spaceClickAccountCancel;

  @NonNull
  public final Space spaceClickAuto;

  @NonNull
  public final Space spaceClickAutoPlay;

  @NonNull
  public final Space spaceClickCoin;

  @NonNull
  public final View spaceClickConceal;

  @NonNull
  public final View spaceClickLanguage;

  @NonNull
  public final View spaceClickLoginPwd;

  @NonNull
  public final View spaceClickNotice;

  @NonNull
  public final View spaceClickPerson;

  @NonNull
  public final View spaceClickPwd;

  @NonNull
  public final View spaceClickUpdate;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vSettingBackground;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null. The parameter order must match the argument list in bind exactly: many neighbouring
   * parameters share a type (five Guidelines, sixteen ImageViews), so a swap would still compile
   * and silently bind the wrong view.
   */
  private FosFutureActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkAuto, @NonNull CheckBox checkAutoPlay, @NonNull CheckBox checkNotice,
      @NonNull CheckBox checkUpdate, @NonNull ConstraintLayout cons, @NonNull Guideline glH08,
      @NonNull Guideline glV05, @NonNull Guideline glV10, @NonNull Guideline glV90,
      @NonNull Guideline glV95, @NonNull Group groupCoin, @NonNull Group groupLanguage,
      @NonNull Group groupPwd, @NonNull ImageView ivAbout, @NonNull ImageView ivAccountCancel,
      @NonNull ImageView ivAuto, @NonNull ImageView ivAutoPlay, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoin, @NonNull ImageView ivCoinRight, @NonNull ImageView ivConceal,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivLanguageRight,
      @NonNull ImageView ivLoginPwd, @NonNull ImageView ivNotice, @NonNull ImageView ivPerson,
      @NonNull ImageView ivPwd, @NonNull ImageView ivPwdArrow, @NonNull ImageView ivUpdate,
      @NonNull View spaceClickAbout, @NonNull View spaceClickAccountCancel,
      @NonNull Space spaceClickAuto, @NonNull Space spaceClickAutoPlay,
      @NonNull Space spaceClickCoin, @NonNull View spaceClickConceal,
      @NonNull View spaceClickLanguage, @NonNull View spaceClickLoginPwd,
      @NonNull View spaceClickNotice, @NonNull View spaceClickPerson, @NonNull View spaceClickPwd,
      @NonNull View spaceClickUpdate, @NonNull TextView tvCoin, @NonNull TextView tvLanguage,
      @NonNull TextView tvOut, @NonNull TextView tvPwdTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull View vSettingBackground) {
    this.rootView = rootView;
    this.checkAuto = checkAuto;
    this.checkAutoPlay = checkAutoPlay;
    this.checkNotice = checkNotice;
    this.checkUpdate = checkUpdate;
    this.cons = cons;
    this.glH08 = glH08;
    this.glV05 = glV05;
    this.glV10 = glV10;
    this.glV90 = glV90;
    this.glV95 = glV95;
    this.groupCoin = groupCoin;
    this.groupLanguage = groupLanguage;
    this.groupPwd = groupPwd;
    this.ivAbout = ivAbout;
    this.ivAccountCancel = ivAccountCancel;
    this.ivAuto = ivAuto;
    this.ivAutoPlay = ivAutoPlay;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivCoinRight = ivCoinRight;
    this.ivConceal = ivConceal;
    this.ivLanguage = ivLanguage;
    this.ivLanguageRight = ivLanguageRight;
    this.ivLoginPwd = ivLoginPwd;
    this.ivNotice = ivNotice;
    this.ivPerson = ivPerson;
    this.ivPwd = ivPwd;
    this.ivPwdArrow = ivPwdArrow;
    this.ivUpdate = ivUpdate;
    this.spaceClickAbout = spaceClickAbout;
    this.spaceClickAccountCancel = spaceClickAccountCancel;
    this.spaceClickAuto = spaceClickAuto;
    this.spaceClickAutoPlay = spaceClickAutoPlay;
    this.spaceClickCoin = spaceClickCoin;
    this.spaceClickConceal = spaceClickConceal;
    this.spaceClickLanguage = spaceClickLanguage;
    this.spaceClickLoginPwd = spaceClickLoginPwd;
    this.spaceClickNotice = spaceClickNotice;
    this.spaceClickPerson = spaceClickPerson;
    this.spaceClickPwd = spaceClickPwd;
    this.spaceClickUpdate = spaceClickUpdate;
    this.tvCoin = tvCoin;
    this.tvLanguage = tvLanguage;
    this.tvOut = tvOut;
    this.tvPwdTitle = tvPwdTitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.vSettingBackground = vSettingBackground;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build LayoutParams from, and the
   * layout_ attributes on the layout's root element are not applied to the returned root.
   */
  @NonNull
  public static FosFutureActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build LayoutParams for the root from the parent's type even
   * though attachToRoot is false. With attachToRoot false, the inflater returns the layout's own
   * root rather than parent, which is the view bind needs.
   */
  @NonNull
  public static FosFutureActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_future_activity_setting, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing view, the inflated tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Succeeds only if every required id is found beneath rootView with the expected type; otherwise
   * it throws NullPointerException naming the first missing id in lookup order. rootView itself
   * must be a ConstraintLayout, or the cast for cons throws ClassCastException after the four
   * CheckBox lookups have passed.
   */
  @NonNull
  public static FosFutureActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported after the block.
    int id;
    // The labeled block gives all failures a single exit. Each null check breaks out with id still
    // holding the failing lookup, while the success path returns from inside the block, so the
    // code after the block runs only on failure.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so an id that is present but attached to a
      // different view class fails here with ClassCastException rather than with the missing-id
      // message.
      id = R.id.check_auto;
      CheckBox checkAuto = ViewBindings.findChildViewById(rootView, id);
      if (checkAuto == null) {
        break missingId;
      }

      id = R.id.check_auto_play;
      CheckBox checkAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (checkAutoPlay == null) {
        break missingId;
      }

      id = R.id.check_notice;
      CheckBox checkNotice = ViewBindings.findChildViewById(rootView, id);
      if (checkNotice == null) {
        break missingId;
      }

      id = R.id.check_update;
      CheckBox checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because the child search never matches
      // rootView itself. A root that is not a ConstraintLayout fails at this line.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      // Lookups run in a fixed sequence, and only the first absent view is reported. For example,
      // if both gl_h_08 and tv_title are missing, the break at gl_h_08 happens first and the
      // message names gl_h_08 alone.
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

      id = R.id.gl_v_10;
      Guideline glV10 = ViewBindings.findChildViewById(rootView, id);
      if (glV10 == null) {
        break missingId;
      }

      id = R.id.gl_v_90;
      Guideline glV90 = ViewBindings.findChildViewById(rootView, id);
      if (glV90 == null) {
        break missingId;
      }

      id = R.id.gl_v_95;
      Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
      if (glV95 == null) {
        break missingId;
      }

      id = R.id.group_coin;
      Group groupCoin = ViewBindings.findChildViewById(rootView, id);
      if (groupCoin == null) {
        break missingId;
      }

      id = R.id.group_language;
      Group groupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (groupLanguage == null) {
        break missingId;
      }

      id = R.id.group_pwd;
      Group groupPwd = ViewBindings.findChildViewById(rootView, id);
      if (groupPwd == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_account_cancel;
      ImageView ivAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountCancel == null) {
        break missingId;
      }

      id = R.id.iv_auto;
      ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin_right;
      ImageView ivCoinRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinRight == null) {
        break missingId;
      }

      id = R.id.iv_conceal;
      ImageView ivConceal = ViewBindings.findChildViewById(rootView, id);
      if (ivConceal == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_language_right;
      ImageView ivLanguageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageRight == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd;
      ImageView ivLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_arrow;
      ImageView ivPwdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdArrow == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.space_click_about;
      View spaceClickAbout = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickAbout == null) {
        break missingId;
      }

      id = R.id.space_click_account_cancel;
      View spaceClickAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickAccountCancel == null) {
        break missingId;
      }

      // Declared as Space, so the layout's view with this id must be a Space or a subclass of it,
      // or this assignment throws ClassCastException.
      id = R.id.space_click_auto;
      Space spaceClickAuto = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickAuto == null) {
        break missingId;
      }

      id = R.id.space_click_auto_play;
      Space spaceClickAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickAutoPlay == null) {
        break missingId;
      }

      id = R.id.space_click_coin;
      Space spaceClickCoin = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickCoin == null) {
        break missingId;
      }

      id = R.id.space_click_conceal;
      View spaceClickConceal = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickConceal == null) {
        break missingId;
      }

      id = R.id.space_click_language;
      View spaceClickLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickLanguage == null) {
        break missingId;
      }

      id = R.id.space_click_login_pwd;
      View spaceClickLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickLoginPwd == null) {
        break missingId;
      }

      id = R.id.space_click_notice;
      View spaceClickNotice = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickNotice == null) {
        break missingId;
      }

      id = R.id.space_click_person;
      View spaceClickPerson = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickPerson == null) {
        break missingId;
      }

      id = R.id.space_click_pwd;
      View spaceClickPwd = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickPwd == null) {
        break missingId;
      }

      id = R.id.space_click_update;
      View spaceClickUpdate = ViewBindings.findChildViewById(rootView, id);
      if (spaceClickUpdate == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView tvPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_setting_background;
      View vSettingBackground = ViewBindings.findChildViewById(rootView, id);
      if (vSettingBackground == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the private
      // root field; this cast cannot fail here, because the same cast already succeeded for cons.
      return new FosFutureActivitySettingBinding((ConstraintLayout) rootView, checkAuto,
          checkAutoPlay, checkNotice, checkUpdate, cons, glH08, glV05, glV10, glV90, glV95,
          groupCoin, groupLanguage, groupPwd, ivAbout, ivAccountCancel, ivAuto, ivAutoPlay, ivBack,
          ivCoin, ivCoinRight, ivConceal, ivLanguage, ivLanguageRight, ivLoginPwd, ivNotice,
          ivPerson, ivPwd, ivPwdArrow, ivUpdate, spaceClickAbout, spaceClickAccountCancel,
          spaceClickAuto, spaceClickAutoPlay, spaceClickCoin, spaceClickConceal, spaceClickLanguage,
          spaceClickLoginPwd, spaceClickNotice, spaceClickPerson, spaceClickPwd, spaceClickUpdate,
          tvCoin, tvLanguage, tvOut, tvPwdTitle, tvTitle, tvVersion, vSettingBackground);
    }
    // Reached only through a break, so id is the resource id of the lookup that returned null.
    // getResourceName turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout mismatches surface as NullPointerException with the full resource name at the end of
    // the message; for example, a layout without check_auto yields a message ending in
    // id/check_auto.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
