/*
 * Binds the recommend-video layout: a nested ConstraintLayout holding a text view and an image, a
 * guideline, a list and a FosRefreshLayout. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves six required children in a fixed order and returns a binding
 * with every field filled. If any child is absent, bind throws and names the first id that was not
 * found. The fields are final, so one binding always refers to the same view tree.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.home.R;
import com.daltavia.kit.component.refresh.FosRefreshLayout;

public final class FosFutureFragmentRecommendVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * consSearch is its own ConstraintLayout found as a child; it is separate from the root, which
     * stays private.
     */
    @NonNull
    public final ConstraintLayout consSearch;

    /**
     * Typed as a TextView, so only TextView methods are reachable through this field without a
     * cast.
     */
    @NonNull
    public final TextView etSearch;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView rv;

    /**
     * Located by the sr_home id; the view there has to be a FosRefreshLayout, or the lookup in
     * bind fails its cast.
     */
    @NonNull
    public final FosRefreshLayout srHome;

    private FosFutureFragmentRecommendVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consSearch, @NonNull TextView etSearch,
            @NonNull Guideline glH03, @NonNull ImageView ivSearch, @NonNull RecyclerView rv,
            @NonNull FosRefreshLayout srHome) {
        this.rootView = rootView;
        this.consSearch = consSearch;
        this.etSearch = etSearch;
        this.glH03 = glH03;
        this.ivSearch = ivSearch;
        this.rv = rv;
        this.srHome = srHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureFragmentRecommendVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentRecommendVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false delays attachment, so addView below is the only place the root joins parent, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fos_future_fragment_recommend_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureFragmentRecommendVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before it searches; for example, a tree lacking sr_home passes the
        // first five checks, then breaks with id equal to R.id.sr_home.
        missingId:
        {
            id = R.id.cons_search;
            ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
            if (consSearch == null) {
                break missingId;
            }
            id = R.id.et_search;
            TextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.gl_h_03;
            Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
            if (glH03 == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.sr_home;
            // The lookup's generic return type makes the assignment cast the found view to
            // FosRefreshLayout.
            FosRefreshLayout srHome = ViewBindings.findChildViewById(rootView, id);
            if (srHome == null) {
                break missingId;
            }
            // The cast needs the layout's top element to be a ConstraintLayout; any other root
            // type throws here.
            return new FosFutureFragmentRecommendVideoBinding((ConstraintLayout) rootView, consSearch, etSearch, glH03, ivSearch, rv, srHome);
        }
        // Converts the failing id into its resource name, so the exception message identifies
        // which required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
