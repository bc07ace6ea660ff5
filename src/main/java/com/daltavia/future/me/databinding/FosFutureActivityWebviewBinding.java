/*
 * Gives typed access to seven views inside an inflated ConstraintLayout tree: four Guidelines, an
 * ImageView, a TextView and a WebView held as webveiw. The inflate overloads build the tree and
 * pass it to bind. bind checks each ID in field order and throws NullPointerException naming the
 * first one that is absent.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH08;

  @NonNull
  public final Guideline glL10;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV95;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind finds this view through R.id.webveiw, so the layout ID must keep this exact spelling.
   */
  @NonNull
  public final WebView webveiw;

  private FosFutureActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH08, @NonNull Guideline glL10, @NonNull Guideline glV5,
      @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull WebView webveiw) {
    this.rootView = rootView;
    this.glH08 = glH08;
    this.glL10 = glL10;
    this.glV5 = glV5;
    this.glV95 = glV95;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webveiw = webveiw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and without container layout params.
   */
  @NonNull
  public static FosFutureActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fos_future_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order gl_h_08, gl_l_10, gl_v_5, gl_v_95, iv_back, tv_title, webveiw, so
    // if tv_title and webveiw were both absent the message would name tv_title.
    missingId: {
      id = R.id.gl_h_08;
      Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
      if (glH08 == null) {
        break missingId;
      }

      id = R.id.gl_l_10;
      Guideline glL10 = ViewBindings.findChildViewById(rootView, id);
      if (glL10 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webveiw;
      // The layout must declare a WebView or a subclass under this ID; otherwise the assignment
      // throws ClassCastException rather than breaking out.
      WebView webveiw = ViewBindings.findChildViewById(rootView, id);
      if (webveiw == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails here with ClassCastException.
      return new FosFutureActivityWebviewBinding((ConstraintLayout) rootView, glH08, glL10, glV5,
          glV95, ivBack, tvTitle, webveiw);
    }
    // The full resource name, such as package:id/webveiw, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
