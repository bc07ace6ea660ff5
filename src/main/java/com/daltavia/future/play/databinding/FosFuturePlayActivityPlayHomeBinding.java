/*
 * Binds the single FragmentContainerView of R.layout.fos_future_play_activity_play_home, whose
 * root is a FrameLayout. It follows the same path as the other bindings: inflate creates the tree
 * and bind finds the container by id, throwing with the id's name when it is absent.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFuturePlayActivityPlayHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view under fos_metaverse_play_home_content must be a FragmentContainerView instance, or
     * the assignment in bind throws ClassCastException instead of reaching the null check.
     */
    @NonNull
    public final FragmentContainerView fosMetaversePlayHomeContent;

    private FosFuturePlayActivityPlayHomeBinding(@NonNull FrameLayout rootView,
                                                 @NonNull FragmentContainerView fosMetaversePlayHomeContent) {
        this.rootView = rootView;
        this.fosMetaversePlayHomeContent = fosMetaversePlayHomeContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFuturePlayActivityPlayHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFuturePlayActivityPlayHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_future_play_activity_play_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFuturePlayActivityPlayHomeBinding bind(@NonNull View rootView) {
        // With only one lookup, id always holds R.id.fos_metaverse_play_home_content whenever the
        // error path below is reached.
        int id;
        missingId:
        {
            id = R.id.fos_metaverse_play_home_content;
            FragmentContainerView fosMetaversePlayHomeContent = ViewBindings.findChildViewById(rootView, id);
            if (fosMetaversePlayHomeContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the container was found, so a root of
            // another ViewGroup type fails here rather than at the lookup.
            return new FosFuturePlayActivityPlayHomeBinding((FrameLayout) rootView, fosMetaversePlayHomeContent);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
