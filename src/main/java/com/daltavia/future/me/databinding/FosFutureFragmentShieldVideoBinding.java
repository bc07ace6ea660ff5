/*
 * Gives non-null, typed access to the views of the fos_future_fragment_shield_video layout: four
 * Guideline children and two TextView children under a ConstraintLayout root. Both inflate
 * overloads end in bind, and a view that is already inflated can go straight to bind. bind looks
 * up the children in a fixed order and builds an instance only when every lookup succeeds, so no
 * public field is null once an object exists.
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

public final class FosFutureFragmentShieldVideoBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns, which is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glH48;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final TextView tvContext;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so instances come only from bind, after each child has been found.
     */
    private FosFutureFragmentShieldVideoBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull Guideline glH03,
                                               @NonNull Guideline glH48,
                                               @NonNull Guideline glV5,
                                               @NonNull Guideline glV95,
                                               @NonNull TextView tvContext,
                                               @NonNull TextView tvText) {
        this.rootView = rootView;
        this.glH03 = glH03;
        this.glH48 = glH48;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.tvContext = tvContext;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root is left detached.
     */
    @NonNull
    public static FosFutureFragmentShieldVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentShieldVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent.
        // A parent that is given only supplies layout parameters, and the next step does the
        // attaching.
        View view = inflater.inflate(R.layout.fos_future_fragment_shield_video, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FosFutureFragmentShieldVideoBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so breaking out of this block leaves it on the missing view.
        // For example, if gl_h_48 is absent, id still equals R.id.gl_h_48 at the break, and the
        // error below names it.
        missingId: {
        id = R.id.gl_h_03;
        Guideline glH03 = ViewBindings.findChildViewById(rootView, id);
        if (glH03 == null) {
            break missingId;
        }

        id = R.id.gl_h_48;
        Guideline glH48 = ViewBindings.findChildViewById(rootView, id);
        if (glH48 == null) {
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

        id = R.id.tv_context;
        TextView tvContext = ViewBindings.findChildViewById(rootView, id);
        if (tvContext == null) {
            break missingId;
        }

        id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
        // all six children have been found.
        return new FosFutureFragmentShieldVideoBinding((ConstraintLayout) rootView, glH03, glH48, glV5,
                glV95, tvContext, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
