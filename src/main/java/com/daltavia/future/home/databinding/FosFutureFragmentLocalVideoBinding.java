/*
 * Gives typed access to the views of the local-video layout, so callers avoid repeated lookups.
 * The two inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * finds each required child, turns the included no-data view into its own binding, and builds the
 * object. bind can also wrap a tree that was inflated elsewhere. The private constructor sets
 * every field once, so a binding stays tied to the tree it was built from.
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
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

public final class FosFutureFragmentLocalVideoBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding for the included no-data layout, built from the view found under
     * empty_video_view, not the raw view itself.
     */
    @NonNull
    public final FosResAppNoDataLayoutBinding emptyVideoView;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final RecyclerView rv;

    private FosFutureFragmentLocalVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FosResAppNoDataLayoutBinding emptyVideoView, @NonNull Guideline glH03,
            @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.emptyVideoView = emptyVideoView;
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
    public static FosFutureFragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching, so attachToParent
        // alone decides attachment; when it is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fos_future_fragment_local_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureFragmentLocalVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the first missing
        // view; the label skips the constructor and goes to the error path.
        missingId:
        {
            id = R.id.empty_video_view;
            View emptyVideoView = ViewBindings.findChildViewById(rootView, id);
            if (emptyVideoView == null) {
                break missingId;
            }
            // The included layout is bound at once, so an error inside it shows up before the
            // guideline and list lookups run.
            FosResAppNoDataLayoutBinding binding_emptyVideoView = FosResAppNoDataLayoutBinding.bind(emptyVideoView);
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
            return new FosFutureFragmentLocalVideoBinding((ConstraintLayout) rootView, binding_emptyVideoView, glH03, glV5, glV95, rv);
        }
        // Turns the int id into its full resource name, so the message shows a readable id instead
        // of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
