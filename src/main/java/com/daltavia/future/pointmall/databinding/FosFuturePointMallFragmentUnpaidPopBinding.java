/*
 * Holds typed references to sixteen child views of the fos_future_point_mall_fragment_unpaid_pop
 * layout, plus its ConstraintLayout root. inflate builds that layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up the ids in a fixed order
 * and constructs the object only when every one is found, so each public field is non-null once an
 * instance exists. Otherwise it throws, naming the first missing id.
 */
package com.daltavia.future.pointmall.databinding;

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

import com.daltavia.future.pointmall.R;

/**
 * Offers getRoot through the ViewBinding interface, so code written against that interface can
 * reach this layout's root.
 */
public final class FosFuturePointMallFragmentUnpaidPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkAccount;

    @NonNull
    public final ImageView checkWx;

    @NonNull
    public final ImageView checkZfb;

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
     * Only bind calls this private constructor, after all sixteen lookups succeed; several
     * arguments share a type, so their order must match the parameter list exactly or fields get
     * the wrong views without any compile error.
     */
    private FosFuturePointMallFragmentUnpaidPopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkAccount, @NonNull ImageView checkWx, @NonNull ImageView checkZfb,
            @NonNull ConstraintLayout consPay, @NonNull Guideline glH03, @NonNull Guideline glV5,
            @NonNull Guideline glV95, @NonNull ImageView ivAccount, @NonNull ImageView ivClose,
            @NonNull ImageView ivWx, @NonNull ImageView ivZfb, @NonNull TextView tvAccount, @NonNull TextView tvMoney,
            @NonNull TextView tvSure, @NonNull TextView tvWx, @NonNull TextView tvZfb) {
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

    /**
     * Returns the view bind received, which after inflate is the inflated layout root and never
     * the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are ignored and the returned root
     * is left detached.
     */
    @NonNull
    public static FosFuturePointMallFragmentUnpaidPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFuturePointMallFragmentUnpaidPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets inflate build LayoutParams for it, while false keeps the return
        // value as the layout root that bind expects rather than the parent.
        View root = inflater.inflate(R.layout.fos_future_point_mall_fragment_unpaid_pop, parent, false);
        // Attaching is done by hand, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFuturePointMallFragmentUnpaidPopBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still holds the failing id after a break.
        int id;
        // Each step stores the id before looking it up, so on a null result the break leaves id
        // naming exactly the view that was absent, and later ids are not checked.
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

            id = R.id.cons_pay;
            ConstraintLayout consPay = ViewBindings.findChildViewById(rootView, id);
            if (consPay == null) {
                break missingId;
            }

            id = R.id.gl_h_03;
            // Guidelines are required just like the other views; a missing one stops binding here.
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

            // Reached only when no step broke out; the root must be a ConstraintLayout or this
            // cast throws ClassCastException.
            return new FosFuturePointMallFragmentUnpaidPopBinding((ConstraintLayout) rootView, checkAccount, checkWx,
                    checkZfb, consPay, glH03, glV5, glV95, ivAccount, ivClose, ivWx, ivZfb, tvAccount, tvMoney, tvSure,
                    tvWx, tvZfb);
        }
        // Example: if every id up to iv_account is found but iv_close is not, id holds
        // R.id.iv_close and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no caller ever holds a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
