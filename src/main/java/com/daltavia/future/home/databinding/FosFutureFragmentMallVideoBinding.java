/*
 * Gives typed access to the mall-video layout: three guidelines and a list, held in final fields.
 * inflate builds the tree from the layout resource and passes it to bind. bind checks each
 * required child in a fixed order and either returns a binding or throws, naming the first view it
 * could not find. This layout has no included sub-layout, so every step in bind is a plain lookup.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;

public final class FosFutureFragmentMallVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final RecyclerView rv;

    private FosFutureFragmentMallVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureFragmentMallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentMallVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false delays attachment, so the root is added at most once, through addView below, and
        // only when asked for.
        View root = inflater.inflate(R.layout.fos_future_fragment_mall_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureFragmentMallVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup; for example, a tree with the three guidelines but
        // no rv breaks on the last check with id set to R.id.rv, and the message names rv.
        missingId:
        {
            id = R.id.gl_h_03;
            Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
            if (glH03 == null) {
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
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // a ClassCastException.
            return new FosFutureFragmentMallVideoBinding((ConstraintLayout) rootView, glH03, glV5,
                    glV95, rv);
        }
        // Reports the failure as a NullPointerException whose message holds the full resource name
        // of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
