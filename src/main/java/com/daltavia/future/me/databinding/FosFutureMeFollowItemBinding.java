/*
 * Gives non-null, typed access to the views of the fos_future_me_follow_item layout: three
 * Guidelines, a CircleImageView and two TextViews, under a ConstraintLayout root that is also
 * exposed as cons. Both inflate overloads end in bind. bind casts the root, looks up six children
 * in order, and builds an instance only when all of them are found.
 */
package com.daltavia.future.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;
import com.daltavia.kit.component.view.CircleImageView;

public final class FosFutureMeFollowItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, not a looked-up child, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final CircleImageView iv;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so only bind creates instances. rootView and cons receive the same object.
     */
    private FosFutureMeFollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
            @NonNull Guideline glH03, @NonNull Guideline glV5, @NonNull Guideline glV95,
            @NonNull CircleImageView iv, @NonNull TextView tvName, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.cons = cons;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.iv = iv;
        this.tvName = tvName;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureMeFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureMeFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root, which bind needs. The
        // optional addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.fos_future_me_follow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureMeFollowItemBinding bind(@NonNull View rootView) {
        int id;
        // Cast before the labeled block, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child lookup.
        ConstraintLayout cons = (ConstraintLayout) rootView;

        // id is updated before each lookup, so on a break it holds the missing view's ID. For
        // example, if tv_name is absent, id equals R.id.tv_name and tv_text is never looked up.
        missingId: {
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

        id = R.id.iv;
        CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            break missingId;
        }

        // The root is cast again here for rootView. That cast cannot fail, because the earlier
        // cast to cons already succeeded.
        return new FosFutureMeFollowItemBinding((ConstraintLayout) rootView, cons, glH03, glV5, glV95, iv,
                tvName, tvText);
        }
        // Reached only through a break. The missing ID's resource name is put into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
