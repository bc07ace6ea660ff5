/*
 * Inflates the new-arrival fragment layout and keeps direct references to its ten named child
 * views, so callers need not search the view tree again. Callers get an instance from either
 * inflate overload, or from bind when the view is already inflated. Both inflate paths end in
 * bind, which is the only caller of the private constructor. bind finds every child before it
 * builds anything, so a returned binding has all fields set. A layout lacking any listed ID throws
 * NullPointerException, and no partial binding is produced.
 */
package com.daltavia.future.pointmall.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.future.pointmall.R;
import com.google.android.material.tabs.TabLayout;

public final class FosFutureMallFragmentNewArrivalBinding implements ViewBinding {
    /**
     * This is the root that getRoot returns. bind casts the passed view to ConstraintLayout, so a
     * root of any other class throws ClassCastException before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view fields are final and set once in the constructor. bind passes them only
     * after each lookup returned non-null.
     */
    @NonNull
    public final ConstraintLayout consSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewpager;

    /**
     * The constructor is private, so every instance comes from bind, which checks all ten
     * arguments first.
     */
    private FosFutureMallFragmentNewArrivalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consSearch, @NonNull EditText etSearch, @NonNull Guideline glH03,
            @NonNull Guideline glV5, @NonNull Guideline glV95, @NonNull ImageView ivBack,
            @NonNull ImageView ivSearch, @NonNull TabLayout tablayout, @NonNull TextView tvTitle,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.consSearch = consSearch;
        this.etSearch = etSearch;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.tablayout = tablayout;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureMallFragmentNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as calling inflate(inflater, null, false), so the root comes back
        // detached and has no container from which to get layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureMallFragmentNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's LayoutParams for that
        // parent type without attaching it. Attaching is done on the next line, and only when
        // asked.
        View root = inflater.inflate(R.layout.fos_future_mall_fragment_new_arrival, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureMallFragmentNewArrivalBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID that
        // failed. Only a full run reaches the return inside the block.
        missingId: {
            // Lookups run in alphabetical order of ID name, so if both et_search and viewpager are
            // absent, only et_search appears in the error.
            id = R.id.cons_search;
            // findChildViewById searches the views below rootView, and its result is cast at this
            // assignment. A view with this ID but of another class therefore throws
            // ClassCastException, not the missing-view error.
            ConstraintLayout consSearch = ViewBindings.findChildViewById(rootView, id);
            if (consSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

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

            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new FosFutureMallFragmentNewArrivalBinding((ConstraintLayout) rootView, consSearch, etSearch,
                    glH03, glV5, glV95, ivBack, ivSearch, tablayout, tvTitle, viewpager);
        }
        // id is the constant from the failed step. For a missing tablayout, getResourceName gives
        // a full name of the form package:id/tablayout, which the message then appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
