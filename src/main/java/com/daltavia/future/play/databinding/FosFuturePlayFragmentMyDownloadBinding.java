/*
 * Binds the my-download fragment layout, whose only required child is one RecyclerView. inflate
 * creates the root and passes it to bind. bind finds that child and returns a binding holding it
 * and the root.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFuturePlayFragmentMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyDownload;

  private FosFuturePlayFragmentMyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyDownload) {
    this.rootView = rootView;
    this.rvMyDownload = rvMyDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FosFuturePlayFragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FosFuturePlayFragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. It is added to parent only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fos_future_play_fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FosFuturePlayFragmentMyDownloadBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: a null lookup throws at once, naming
    // rv_my_download.
    int id = R.id.rv_my_download;
    RecyclerView rvMyDownload = ViewBindings.findChildViewById(rootView, id);
    if (rvMyDownload == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a ConstraintLayout, or this cast throws.
    return new FosFuturePlayFragmentMyDownloadBinding((ConstraintLayout) rootView, rvMyDownload);
  }
}
