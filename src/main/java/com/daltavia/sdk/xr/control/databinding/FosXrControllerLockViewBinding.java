/*
 * Binds the lock-view layout to typed fields: a RelativeLayout root and a LockView child. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and hands the root
 * to bind. bind finds the LockView by id and returns the binding, or throws NullPointerException
 * with the missing id's resource name.
 */
package com.daltavia.sdk.xr.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.sdk.xr.control.R;
import com.daltavia.sdk.xr.control.view.LockView;

public final class FosXrControllerLockViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LockView lockView;

    @NonNull
    public final RelativeLayout lockViewContent;

    private FosXrControllerLockViewBinding(@NonNull RelativeLayout rootView,
                                              @NonNull LockView lockView,
                                              @NonNull RelativeLayout lockViewContent) {
        this.rootView = rootView;
        this.lockView = lockView;
        this.lockViewContent = lockViewContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosXrControllerLockViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosXrControllerLockViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_xr_controller_lock_view, parent, false);
        // When attachToParent is true the caller must also pass a non-null parent, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosXrControllerLockViewBinding bind(@NonNull View rootView) {
        // On a missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            id = R.id.lockView;
            LockView lockView = ViewBindings.findChildViewById(rootView, id);
            if (lockView == null) {
                break missingId;
            }

            // The content field is the root itself, not a looked-up child, so rootView and
            // lockViewContent refer to the same RelativeLayout and need no null check.
            RelativeLayout lockViewContent = (RelativeLayout) rootView;

            return new FosXrControllerLockViewBinding((RelativeLayout) rootView, lockView,
                    lockViewContent
            );
        }
        // Reached only after a break, when id still holds R.id.lockView, the one lookup in this
        // method that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
