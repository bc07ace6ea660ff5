/*
 * Binds the share layout: a nested ConstraintLayout with an EditText and an image, a back image, a
 * title, a TabLayout, a list and three guidelines. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves ten required children in a fixed order and returns
 * a binding with all of them filled. If any child is absent, bind throws and names the first
 * missing id. The private constructor stores every reference once, and the public fields are
 * final. That keeps the binding tied to the tree it was built from.
 */
package com.daltavia.future.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.tabs.TabLayout;

public final class FosFutureFragmentShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its own ConstraintLayout found under cons_search; it is separate from the root, which stays
     * private.
     */
    @NonNull
    public final ConstraintLayout consSearch;

    /**
     * Typed as an EditText here, so EditText methods are available through this field without a
     * cast.
     */
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final Guideline glH08;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView rv;

    /**
     * A Material TabLayout; bind requires the view under tablayout to be of this type.
     */
    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvTitle;

    private FosFutureFragmentShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consSearch, @NonNull EditText etSearch,
            @NonNull Guideline glH08, @NonNull Guideline glV5, @NonNull Guideline glV95,
            @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull RecyclerView rv,
            @NonNull TabLayout tablayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.consSearch = consSearch;
        this.etSearch = etSearch;
        this.glH08 = glH08;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.rv = rv;
        this.tablayout = tablayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false delays attachment, so the root is added to parent at most once, through addView
        // below, and only when asked for.
        View root = inflater.inflate(R.layout.fos_future_fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureFragmentShareBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the ten lookups; for example, a tree missing both
        // iv_back and tablayout breaks at iv_back, because that check comes first.
        missingId:
        {
            id = R.id.cons_search;
            ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
            if (consSearch == null) {
                break missingId;
            }
            id = R.id.et_search;
            // The found view is cast to EditText when assigned; a plain TextView under et_search
            // throws a ClassCastException here.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.gl_h_08;
            Guideline glH08 = ViewBindings.findChildViewById(rootView, id);
            if (glH08 == null) {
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
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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
            id = R.id.tablayout;
            // The found view must be a TabLayout or one of its subclasses; the assignment casts
            // it.
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; the layout's top element has to be one, or
            // this line throws.
            return new FosFutureFragmentShareBinding((ConstraintLayout) rootView, consSearch, etSearch, glH08, glV5, glV95, ivBack, ivSearch, rv, tablayout, tvTitle);
        }
        // Converts the int id into its full resource name, so the exception message identifies
        // which required view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
