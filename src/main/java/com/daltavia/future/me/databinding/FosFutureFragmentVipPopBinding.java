/*
 * Gives non-null, typed access to the views of the fos_future_fragment_vip_pop layout: seven
 * ImageViews, five TextViews, three Guidelines and a nested ConstraintLayout, all under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind runs sixteen lookups in a fixed
 * order and stops at the first one that fails, so an object is built only when all of them
 * succeed. The fields are final and set once in the private constructor, so a binding always
 * describes the single view tree it was bound to and cannot be pointed at another.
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

public final class FosFutureFragmentVipPopBinding implements ViewBinding {
    /**
     * The root passed to bind, returned by getRoot; every other field is a descendant of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkAccount;

    @NonNull
    public final ImageView checkWx;

    @NonNull
    public final ImageView checkZfb;

    /**
     * A nested ConstraintLayout found by ID below the root. It is a different object from
     * rootView, unlike the root-typed fields in some sibling bindings.
     */
    @NonNull
    public final ConstraintLayout consPay;

    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivAccount;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivZfb;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvWx;

    @NonNull
    public final TextView tvZfb;

    /**
     * Reached only from bind. The parameter order must match the argument order there exactly,
     * because many parameters share a type.
     */
    private FosFutureFragmentVipPopBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView checkAccount,
                                           @NonNull ImageView checkWx,
                                           @NonNull ImageView checkZfb,
                                           @NonNull ConstraintLayout consPay,
                                           @NonNull Guideline glH03,
                                           @NonNull Guideline glV5,
                                           @NonNull Guideline glV95,
                                           @NonNull ImageView ivAccount,
                                           @NonNull ImageView ivClose,
                                           @NonNull ImageView ivWx,
                                           @NonNull ImageView ivZfb,
                                           @NonNull TextView tvAccount,
                                           @NonNull TextView tvMoney,
                                           @NonNull TextView tvSure,
                                           @NonNull TextView tvWx,
                                           @NonNull TextView tvZfb) {
        this.rootView = rootView;
        this.checkAccount = checkAccount;
        this.checkWx = checkWx;
        this.checkZfb = checkZfb;
        this.consPay = consPay;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.ivAccount = ivAccount;
        this.ivClose = ivClose;
        this.ivWx = ivWx;
        this.ivZfb = ivZfb;
        this.tvAccount = tvAccount;
        this.tvMoney = tvMoney;
        this.tvSure = tvSure;
        this.tvWx = tvWx;
        this.tvZfb = tvZfb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, without attaching, and returns the detached root.
     */
    @NonNull
    public static FosFutureFragmentVipPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adding the view to parent happens here rather than inside inflate, so bind always receives
     * the layout's own root. If attachToParent is true, parent must not be null.
     */
    @NonNull
    public static FosFutureFragmentVipPopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from parent
        // without becoming a child of it yet.
        View view = inflater.inflate(R.layout.fos_future_fragment_vip_pop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FosFutureFragmentVipPopBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so a break leaves it on the first missing view.
        // For example, if check_wx is absent, the lookup stops there, and none of the fourteen
        // later lookups run.
        missingId: {
        id = R.id.check_account;
        ImageView checkAccount = ViewBindings.findChildViewById(rootView, id);
        if (checkAccount == null) {
            break missingId;
        }

        id = R.id.check_wx;
        ImageView checkWx = ViewBindings.findChildViewById(rootView, id);
        if (checkWx == null) {
            break missingId;
        }

        id = R.id.check_zfb;
        ImageView checkZfb = ViewBindings.findChildViewById(rootView, id);
        if (checkZfb == null) {
            break missingId;
        }

        // The generic lookup takes its type from the local variable. A view with this ID that is
        // not a ConstraintLayout fails here with ClassCastException instead of reaching the null
        // check.
        id = R.id.cons_pay;
        ConstraintLayout consPay = ViewBindings.findChildViewById(rootView, id);
        if (consPay == null) {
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

        id = R.id.iv_account;
        ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
        if (ivAccount == null) {
            break missingId;
        }

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            break missingId;
        }

        id = R.id.iv_wx;
        ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
        if (ivWx == null) {
            break missingId;
        }

        id = R.id.iv_zfb;
        ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
        if (ivZfb == null) {
            break missingId;
        }

        id = R.id.tv_account;
        TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvAccount == null) {
            break missingId;
        }

        id = R.id.tv_money;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) {
            break missingId;
        }

        id = R.id.tv_sure;
        TextView tvSure = ViewBindings.findChildViewById(rootView, id);
        if (tvSure == null) {
            break missingId;
        }

        id = R.id.tv_wx;
        TextView tvWx = ViewBindings.findChildViewById(rootView, id);
        if (tvWx == null) {
            break missingId;
        }

        id = R.id.tv_zfb;
        TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
        if (tvZfb == null) {
            break missingId;
        }

        // Seven ImageView and five TextView arguments are passed by position, so swapping two of
        // the same type would still compile but wire the wrong views to the fields. The root cast
        // throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FosFutureFragmentVipPopBinding((ConstraintLayout) rootView, checkAccount, checkWx,
                checkZfb, consPay, glH03, glV5, glV95, ivAccount, ivClose, ivWx, ivZfb, tvAccount, tvMoney,
                tvSure, tvWx, tvZfb);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. A
        // NullPointerException is how bind reports any missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
