/*
 * Gives non-null, typed access to the views of the fos_future_language_item layout: a nested
 * ConstraintLayout, three Guidelines, an ImageView and a TextView, under a ConstraintLayout root
 * that is also exposed as cons. Both inflate overloads end in bind. bind casts the root first and
 * then looks up six children in order, and it returns an instance only if every one is found.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureLanguageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, not a child, so it refers to the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final ConstraintLayout consBg;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so bind is the only entry point. rootView and cons receive the same object.
     */
    private FosFutureLanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
            @NonNull ConstraintLayout consBg, @NonNull Guideline glH03, @NonNull Guideline glV5,
            @NonNull Guideline glV95, @NonNull ImageView ivSelect, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cons = cons;
        this.consBg = consBg;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching, so root is the item's own top view. Adding it to parent only
        // when asked keeps bind's input the same either way. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fos_future_language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureLanguageItemBinding bind(@NonNull View rootView) {
        int id;
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child is checked.
        ConstraintLayout cons = (ConstraintLayout) rootView;

        // id tracks the current lookup, so the first missing child is the one reported. For
        // example, if cons_bg is missing, none of the other five lookups run.
        missingId: {
        id = R.id.cons_bg;
        ConstraintLayout consBg = ViewBindings.findChildViewById(rootView, id);
        if (consBg == null) {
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

        id = R.id.iv_select;
        ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
        if (ivSelect == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        // The root is cast a second time here for rootView. That cast cannot fail, because the
        // same cast to cons already succeeded.
        return new FosFutureLanguageItemBinding((ConstraintLayout) rootView, cons, consBg, glH03, glV5, glV95,
                ivSelect, tvName);
        }
        // Reached only through a break. The resource name for the missing ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
