/*
 * Wraps the layout fos_metaverse_video_view_report and exposes its two Guideline children as glH25
 * and glH79. The inflate overloads inflate the layout without letting the inflater attach it, add
 * it to parent only when asked, and hand the root to bind. bind looks up both guidelines in a
 * fixed order and then either builds the binding or throws, naming the first id it could not find.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH25;

  @NonNull
  public final Guideline glH79;

  private FosMetaverseVideoViewReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH25, @NonNull Guideline glH79) {
    this.rootView = rootView;
    this.glH25 = glH25;
    this.glH79 = glH79;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosMetaverseVideoViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fos_metaverse_video_view_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosMetaverseVideoViewReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if gl_h_25 is present but gl_h_79 is missing, id still holds
      // R.id.gl_h_79 at the break, so the exception names gl_h_79.
      id = R.id.gl_h_25;
      Guideline glH25 = ViewBindings.findChildViewById(rootView, id);
      if (glH25 == null) {
        break missingId;
      }

      id = R.id.gl_h_79;
      Guideline glH79 = ViewBindings.findChildViewById(rootView, id);
      if (glH79 == null) {
        break missingId;
      }

      return new FosMetaverseVideoViewReportBinding((ConstraintLayout) rootView, glH25, glH79);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
