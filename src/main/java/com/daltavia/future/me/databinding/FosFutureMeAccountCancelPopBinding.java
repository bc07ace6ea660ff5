/*
 * Gives non-null, typed access to the views of the fos_future_me_account_cancel_pop layout: a
 * nested ConstraintLayout, two Guidelines, an ImageView and four TextViews, under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up eight children in a
 * fixed order and throws on the first missing one, so an instance exists only when the whole set
 * is present.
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

public final class FosFutureMeAccountCancelPopBinding implements ViewBinding {
    /**
     * The root handed to bind, returned by getRoot; every other field is a descendant of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consDetail;

    @NonNull
    public final Guideline glV007;

    @NonNull
    public final Guideline glV093;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as a TextView despite its prefix. The view with ID iv_zan must therefore be a TextView
     * or a subclass of it, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivZan;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so instances come only from bind once each child has been found. Four parameters
     * share the TextView type, so their order must match the call in bind.
     */
    private FosFutureMeAccountCancelPopBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout consDetail,
                                               @NonNull Guideline glV007,
                                               @NonNull Guideline glV093,
                                               @NonNull ImageView ivClose,
                                               @NonNull TextView ivZan,
                                               @NonNull TextView tvCancel,
                                               @NonNull TextView tvSave,
                                               @NonNull TextView tvText) {
        this.rootView = rootView;
        this.consDetail = consDetail;
        this.glV007 = glV007;
        this.glV093 = glV093;
        this.ivClose = ivClose;
        this.ivZan = ivZan;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureMeAccountCancelPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureMeAccountCancelPopBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is false so that the root view of this layout is what gets bound, whether
        // or not it is added to parent afterwards. parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.fos_future_me_account_cancel_pop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FosFutureMeAccountCancelPopBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip straight to the error code, with id still
        // set to the ID that failed.
        missingId: {
        id = R.id.cons_detail;
        ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
        if (consDetail == null) {
            break missingId;
        }

        id = R.id.gl_v_007;
        Guideline glV007 = ViewBindings.findChildViewById(rootView, id);
        if (glV007 == null) {
            break missingId;
        }

        id = R.id.gl_v_093;
        Guideline glV093 = ViewBindings.findChildViewById(rootView, id);
        if (glV093 == null) {
            break missingId;
        }

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            break missingId;
        }

        // The generic lookup casts to the type of the local variable. A view of another class
        // under this ID fails with ClassCastException rather than being caught by the null check.
        id = R.id.iv_zan;
        TextView ivZan = ViewBindings.findChildViewById(rootView, id);
        if (ivZan == null) {
            break missingId;
        }

        id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            break missingId;
        }

        id = R.id.tv_save;
        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            break missingId;
        }

        id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
        // reached only after all eight lookups succeed.
        return new FosFutureMeAccountCancelPopBinding((ConstraintLayout) rootView, consDetail, glV007,
                glV093, ivClose, ivZan, tvCancel, tvSave, tvText);
        }
        // For example, if tv_save is absent, the break leaves id equal to R.id.tv_save, so the
        // message names tv_save and tv_text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
