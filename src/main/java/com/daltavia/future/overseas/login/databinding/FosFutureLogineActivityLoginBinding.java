/*
 * Binds the login activity layout: a ConstraintLayout root that holds a FragmentContainerView and
 * a LoadingView. inflate builds the tree, bind looks up both children by id and fails with a
 * NullPointerException naming the first one missing, and the private constructor stores them as
 * final fields. getRoot then returns the root view.
 */
package com.daltavia.future.overseas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.LoadingView;
import com.daltavia.future.overseas.login.R;

public final class FosFutureLogineActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navLoginFragment;

  /**
   * Required like navLoginFragment. Its type comes from com.daltavia.component.view, so a view of
   * another class with this id fails the cast in bind.
   */
  @NonNull
  public final LoadingView viewLoading;

  private FosFutureLogineActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navLoginFragment, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.navLoginFragment = navLoginFragment;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FosFutureLogineActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFutureLogineActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root, not the parent, reaches bind. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fos_future_logine_activity_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFutureLogineActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // nav_login_fragment is checked first, so if both views are absent the exception names
    // nav_login_fragment.
    missingId: {
      id = R.id.nav_login_fragment;
      FragmentContainerView navLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (navLoginFragment == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // A null result means no descendant of rootView has id view_loading. That case leads to the
      // break rather than to the constructor.
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The root cast to ConstraintLayout
      // throws ClassCastException if the layout root has another class.
      return new FosFutureLogineActivityLoginBinding((ConstraintLayout) rootView, navLoginFragment,
          viewLoading);
    }
    // This line is reached only through a break. The resource name of the failed id is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
