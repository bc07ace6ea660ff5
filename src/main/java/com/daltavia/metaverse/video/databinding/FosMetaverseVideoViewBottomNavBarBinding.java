/*
 * Inflates the fos_metaverse_video_view_bottom_nav_bar layout into a parent the caller supplies.
 * It exposes two guidelines plus three groups, each of an ImageView, an AppCompatTextView and a
 * plain View. Unlike the other bindings, inflation always attaches to the parent and the parent
 * itself becomes the root, so getRoot returns the caller's ViewGroup rather than a view from the
 * layout. bind resolves eleven children in a fixed order and throws a NullPointerException naming
 * the first one missing.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoViewBottomNavBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline glV063;

  @NonNull
  public final Guideline glV91;

  @NonNull
  public final ImageView iv3dSpace;

  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final AppCompatTextView tv3dSpace;

  @NonNull
  public final AppCompatTextView tvRelease;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final View view3dSpace;

  @NonNull
  public final View viewRelease;

  @NonNull
  public final View viewUser;

  private FosMetaverseVideoViewBottomNavBarBinding(@NonNull View rootView,
      @NonNull Guideline glV063, @NonNull Guideline glV91, @NonNull ImageView iv3dSpace,
      @NonNull ImageView ivRelease, @NonNull ImageView ivUser,
      @NonNull AppCompatTextView tv3dSpace, @NonNull AppCompatTextView tvRelease,
      @NonNull AppCompatTextView tvUser, @NonNull View view3dSpace, @NonNull View viewRelease,
      @NonNull View viewUser) {
    this.rootView = rootView;
    this.glV063 = glV063;
    this.glV91 = glV91;
    this.iv3dSpace = iv3dSpace;
    this.ivRelease = ivRelease;
    this.ivUser = ivUser;
    this.tv3dSpace = tv3dSpace;
    this.tvRelease = tvRelease;
    this.tvUser = tvUser;
    this.view3dSpace = view3dSpace;
    this.viewRelease = viewRelease;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FosMetaverseVideoViewBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent and returns parent, so the
    // result is not kept and no separate addView step is needed.
    inflater.inflate(R.layout.fos_metaverse_video_view_bottom_nav_bar, parent);
    // bind receives the whole parent, so its lookups search the newly added children together with
    // any children the parent already held.
    return bind(parent);
  }

  @NonNull
  public static FosMetaverseVideoViewBottomNavBarBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // If the inflated content lacks view_release, the first nine lookups succeed, the tenth
    // breaks, and the exception names view_release; view_user is then never checked.
    missingId: {
      id = R.id.gl_v_063;
      Guideline glV063 = ViewBindings.findChildViewById(rootView, id);
      if (glV063 == null) {
        break missingId;
      }

      id = R.id.gl_v_91;
      Guideline glV91 = ViewBindings.findChildViewById(rootView, id);
      if (glV91 == null) {
        break missingId;
      }

      id = R.id.iv_3d_space;
      ImageView iv3dSpace = ViewBindings.findChildViewById(rootView, id);
      if (iv3dSpace == null) {
        break missingId;
      }

      id = R.id.iv_release;
      ImageView ivRelease = ViewBindings.findChildViewById(rootView, id);
      if (ivRelease == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_3d_space;
      AppCompatTextView tv3dSpace = ViewBindings.findChildViewById(rootView, id);
      if (tv3dSpace == null) {
        break missingId;
      }

      id = R.id.tv_release;
      AppCompatTextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_3d_space;
      View view3dSpace = ViewBindings.findChildViewById(rootView, id);
      if (view3dSpace == null) {
        break missingId;
      }

      id = R.id.view_release;
      View viewRelease = ViewBindings.findChildViewById(rootView, id);
      if (viewRelease == null) {
        break missingId;
      }

      id = R.id.view_user;
      View viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View is accepted as rootView.
      return new FosMetaverseVideoViewBottomNavBarBinding(rootView, glV063, glV91, iv3dSpace,
          ivRelease, ivUser, tv3dSpace, tvRelease, tvUser, view3dSpace, viewRelease, viewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
