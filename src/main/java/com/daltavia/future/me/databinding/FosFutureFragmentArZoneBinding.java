/*
 * Gives typed, non-null access to the nineteen views of the fos_future_fragment_ar_zone layout:
 * four ConstraintLayout containers, eight ImageViews and seven TextViews. Callers go through an
 * inflate overload, or straight to bind with an existing view. Either way, bind searches beneath
 * the root for each required id in a fixed order and builds the instance through the private
 * constructor only when all were found. The binding holds no state beyond these final references,
 * and getRoot hands back the root for the caller to display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureFragmentArZoneBinding implements ViewBinding {
  /**
   * The same view bind was given, narrowed to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four btn fields are typed ConstraintLayout, so the views with these ids must be
   * ConstraintLayout elements; any other type fails with ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final ConstraintLayout btnArEnter;

  @NonNull
  public final ConstraintLayout btnArMyApp;

  @NonNull
  public final ConstraintLayout btnArSuggestApp;

  @NonNull
  public final ConstraintLayout btnPcEnter;

  /**
   * The ImageView and TextView fields follow the same rule: each id must resolve to a view of the
   * declared type or a subclass of it.
   */
  @NonNull
  public final ImageView fosBox;

  @NonNull
  public final ImageView fosMetaverseArIcon;

  @NonNull
  public final ImageView ivArArrow;

  @NonNull
  public final ImageView ivArEnterIcon;

  @NonNull
  public final ImageView ivArMyIcon;

  @NonNull
  public final ImageView ivArSuggestIcon;

  @NonNull
  public final ImageView ivPcArrow;

  @NonNull
  public final ImageView ivPcEnterIcon;

  @NonNull
  public final TextView tvArEnterConnectState;

  @NonNull
  public final TextView tvArEnterText;

  @NonNull
  public final TextView tvArMyText;

  @NonNull
  public final TextView tvArSuggestText;

  @NonNull
  public final TextView tvGlassVersion;

  @NonNull
  public final TextView tvPcEnterConnectState;

  @NonNull
  public final TextView tvPcEnterText;

  /**
   * Private so an instance can only come from bind, after every argument has been checked for
   * null.
   */
  private FosFutureFragmentArZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnArEnter, @NonNull ConstraintLayout btnArMyApp,
      @NonNull ConstraintLayout btnArSuggestApp, @NonNull ConstraintLayout btnPcEnter,
      @NonNull ImageView fosBox, @NonNull ImageView fosMetaverseArIcon,
      @NonNull ImageView ivArArrow, @NonNull ImageView ivArEnterIcon, @NonNull ImageView ivArMyIcon,
      @NonNull ImageView ivArSuggestIcon, @NonNull ImageView ivPcArrow,
      @NonNull ImageView ivPcEnterIcon, @NonNull TextView tvArEnterConnectState,
      @NonNull TextView tvArEnterText, @NonNull TextView tvArMyText,
      @NonNull TextView tvArSuggestText, @NonNull TextView tvGlassVersion,
      @NonNull TextView tvPcEnterConnectState, @NonNull TextView tvPcEnterText) {
    this.rootView = rootView;
    this.btnArEnter = btnArEnter;
    this.btnArMyApp = btnArMyApp;
    this.btnArSuggestApp = btnArSuggestApp;
    this.btnPcEnter = btnPcEnter;
    this.fosBox = fosBox;
    this.fosMetaverseArIcon = fosMetaverseArIcon;
    this.ivArArrow = ivArArrow;
    this.ivArEnterIcon = ivArEnterIcon;
    this.ivArMyIcon = ivArMyIcon;
    this.ivArSuggestIcon = ivArSuggestIcon;
    this.ivPcArrow = ivPcArrow;
    this.ivPcEnterIcon = ivPcEnterIcon;
    this.tvArEnterConnectState = tvArEnterConnectState;
    this.tvArEnterText = tvArEnterText;
    this.tvArMyText = tvArMyText;
    this.tvArSuggestText = tvArSuggestText;
    this.tvGlassVersion = tvGlassVersion;
    this.tvPcEnterConnectState = tvPcEnterConnectState;
    this.tvPcEnterText = tvPcEnterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureFragmentArZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no LayoutParams from its layout
    // attributes and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureFragmentArZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // parent instead of the layout's own root, and bind needs the latter.
    View root = inflater.inflate(R.layout.fos_future_fragment_ar_zone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; it is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureFragmentArZoneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when the labeled block is left early it
    // names the view that was not found.
    int id;
    // Each lookup breaks out on null, so the remaining ids are never searched once one is missing.
    missingId: {
      id = R.id.btn_ar_enter;
      // findChildViewById searches the views beneath rootView, so a view nested at any depth under
      // the root is found.
      ConstraintLayout btnArEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnter == null) {
        break missingId;
      }

      id = R.id.btn_ar_my_app;
      ConstraintLayout btnArMyApp = ViewBindings.findChildViewById(rootView, id);
      if (btnArMyApp == null) {
        break missingId;
      }

      id = R.id.btn_ar_suggest_app;
      ConstraintLayout btnArSuggestApp = ViewBindings.findChildViewById(rootView, id);
      if (btnArSuggestApp == null) {
        break missingId;
      }

      id = R.id.btn_pc_enter;
      ConstraintLayout btnPcEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnPcEnter == null) {
        break missingId;
      }

      id = R.id.fos_box;
      ImageView fosBox = ViewBindings.findChildViewById(rootView, id);
      if (fosBox == null) {
        break missingId;
      }

      id = R.id.fos_metaverse_ar_icon;
      ImageView fosMetaverseArIcon = ViewBindings.findChildViewById(rootView, id);
      if (fosMetaverseArIcon == null) {
        break missingId;
      }

      id = R.id.iv_ar_arrow;
      ImageView ivArArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArArrow == null) {
        break missingId;
      }

      id = R.id.iv_ar_enter_icon;
      ImageView ivArEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArEnterIcon == null) {
        break missingId;
      }

      id = R.id.iv_ar_my_icon;
      ImageView ivArMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArMyIcon == null) {
        break missingId;
      }

      id = R.id.iv_ar_suggest_icon;
      ImageView ivArSuggestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArSuggestIcon == null) {
        break missingId;
      }

      id = R.id.iv_pc_arrow;
      ImageView ivPcArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPcArrow == null) {
        break missingId;
      }

      id = R.id.iv_pc_enter_icon;
      ImageView ivPcEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPcEnterIcon == null) {
        break missingId;
      }

      id = R.id.tv_ar_enter_connect_state;
      TextView tvArEnterConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvArEnterConnectState == null) {
        break missingId;
      }

      id = R.id.tv_ar_enter_text;
      TextView tvArEnterText = ViewBindings.findChildViewById(rootView, id);
      if (tvArEnterText == null) {
        break missingId;
      }

      id = R.id.tv_ar_my_text;
      TextView tvArMyText = ViewBindings.findChildViewById(rootView, id);
      if (tvArMyText == null) {
        break missingId;
      }

      id = R.id.tv_ar_suggest_text;
      TextView tvArSuggestText = ViewBindings.findChildViewById(rootView, id);
      if (tvArSuggestText == null) {
        break missingId;
      }

      id = R.id.tv_glass_version;
      TextView tvGlassVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvGlassVersion == null) {
        break missingId;
      }

      id = R.id.tv_pc_enter_connect_state;
      TextView tvPcEnterConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvPcEnterConnectState == null) {
        break missingId;
      }

      id = R.id.tv_pc_enter_text;
      TextView tvPcEnterText = ViewBindings.findChildViewById(rootView, id);
      if (tvPcEnterText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views, so every constructor argument is
      // non-null.
      return new FosFutureFragmentArZoneBinding((ConstraintLayout) rootView, btnArEnter, btnArMyApp,
          btnArSuggestApp, btnPcEnter, fosBox, fosMetaverseArIcon, ivArArrow, ivArEnterIcon,
          ivArMyIcon, ivArSuggestIcon, ivPcArrow, ivPcEnterIcon, tvArEnterConnectState,
          tvArEnterText, tvArMyText, tvArSuggestText, tvGlassVersion, tvPcEnterConnectState,
          tvPcEnterText);
    }
    // Example: with btn_ar_enter present but btn_ar_my_app absent, id still equals the
    // btn_ar_my_app id, and the exception message ends with that resource's full name in
    // package:id/btn_ar_my_app form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
