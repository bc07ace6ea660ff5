/*
 * Binds the three views of the fos_metaverse_video_activity_home_video layout, among them a
 * BottomNavigationBar and a FragmentContainerView, to final fields. The inflate overloads build
 * the tree and pass it to bind, which looks up each view by id and either returns a complete
 * instance or throws before any instance exists.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;
import com.daltavia.metaverse.video.view.BottomNavigationBar;

public final class FosMetaverseVideoActivityHomeVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationBar btBar;

    @NonNull
    public final Guideline glH95;

    @NonNull
    public final FragmentContainerView navVideoFragment;

    private FosMetaverseVideoActivityHomeVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationBar btBar, @NonNull Guideline glH95,
            @NonNull FragmentContainerView navVideoFragment) {
        this.rootView = rootView;
        this.btBar = btBar;
        this.glH95 = glH95;
        this.navVideoFragment = navVideoFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosMetaverseVideoActivityHomeVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosMetaverseVideoActivityHomeVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view the layout root,
        // which is what bind needs. addView below does the attaching when asked, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fos_metaverse_video_activity_home_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosMetaverseVideoActivityHomeVideoBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its id.
        int id;
        // A failed check breaks out of this block with id left at the view just searched, so the
        // exception below can name it; for example, a missing nav_video_fragment is reported only
        // after bt_bar and gl_h_95 were found.
        missingId: {
            id = R.id.bt_bar;
            BottomNavigationBar btBar = ViewBindings.findChildViewById(rootView, id);
            if (btBar == null) {
                break missingId;
            }

            id = R.id.gl_h_95;
            Guideline glH95 = ViewBindings.findChildViewById(rootView, id);
            if (glH95 == null) {
                break missingId;
            }

            id = R.id.nav_video_fragment;
            FragmentContainerView navVideoFragment = ViewBindings.findChildViewById(rootView, id);
            if (navVideoFragment == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown instead of the missing-view exception.
            return new FosMetaverseVideoActivityHomeVideoBinding((ConstraintLayout) rootView, btBar,
                    glH95, navVideoFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
