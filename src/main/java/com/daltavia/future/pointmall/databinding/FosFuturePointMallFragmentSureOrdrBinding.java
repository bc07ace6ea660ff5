/*
 * Holds typed references to forty-seven child views of the
 * fos_future_point_mall_fragment_sure_ordr layout, plus its ConstraintLayout root. A caller gets
 * an instance in one of two ways: inflate builds that layout and passes its root to bind, or the
 * caller hands an already inflated root to bind directly. bind looks up each id in a fixed order
 * and builds the object only when all of them are found, so every public field is non-null once an
 * instance exists. The fields are final and the class keeps no other state, so an instance just
 * mirrors the view tree it was bound to.
 */
package com.daltavia.future.pointmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

/**
 * Implements ViewBinding so code written against that interface can reach this layout's root
 * through getRoot without knowing the concrete binding type.
 */
public final class FosFuturePointMallFragmentSureOrdrBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; bind searched its children for every
     * other field, and getRoot hands it out.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkAccount;

    @NonNull
    public final ImageView checkWx;

    @NonNull
    public final ImageView checkZfb;

    @NonNull
    public final ConstraintLayout consBottom;

    @NonNull
    public final ConstraintLayout consPay;

    @NonNull
    public final ConstraintLayout consResoan;

    @NonNull
    public final ConstraintLayout cosProduct;

    /**
     * The five Guideline fields are found and held like any other child view, since Guideline is a
     * View subclass; this class only stores them and never moves them.
     */
    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV5Scroll;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final Guideline glV95Scroll;

    /**
     * Typed as ConstraintLayout, so the view carrying the inc_add id must be of that class, or
     * bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final ConstraintLayout incAdd;

    @NonNull
    public final ImageView ivAccount;

    @NonNull
    public final ImageView ivAdddress;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivNextYouhuiquan;

    /**
     * The only CheckBox among the fields, so code can read or change its checked state directly
     * through this reference.
     */
    @NonNull
    public final CheckBox ivSelect1;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivZfb;

    /**
     * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvShop;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressValue;

    @NonNull
    public final TextView tvBook;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvDeliveryMethod;

    @NonNull
    public final TextView tvJianyi;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvReasonSelect;

    @NonNull
    public final TextView tvSelectAddress;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvShopMoney;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvWx;

    @NonNull
    public final TextView tvYouhuiquan;

    @NonNull
    public final TextView tvZfb;

    /**
     * Declared as plain View, so a view of any class with the view_1 id satisfies bind, and
     * callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View view1;

    /**
     * Private, so the only way in is bind, which calls it only after every lookup returned
     * non-null; the arguments must arrive in exactly this order because many share a type and a
     * swap would still compile while binding the wrong fields.
     */
    private FosFuturePointMallFragmentSureOrdrBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkAccount, @NonNull ImageView checkWx, @NonNull ImageView checkZfb,
            @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consPay,
            @NonNull ConstraintLayout consResoan, @NonNull ConstraintLayout cosProduct, @NonNull Guideline glH03,
            @NonNull Guideline glV5, @NonNull Guideline glV5Scroll, @NonNull Guideline glV95,
            @NonNull Guideline glV95Scroll, @NonNull ConstraintLayout incAdd, @NonNull ImageView ivAccount,
            @NonNull ImageView ivAdddress, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
            @NonNull ImageView ivNext, @NonNull ImageView ivNextYouhuiquan, @NonNull CheckBox ivSelect1,
            @NonNull ImageView ivWx, @NonNull ImageView ivZfb, @NonNull RecyclerView rvShop,
            @NonNull TextView tvAccount, @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
            @NonNull TextView tvBook, @NonNull TextView tvCoupon, @NonNull TextView tvDeliveryMethod,
            @NonNull TextView tvJianyi, @NonNull TextView tvName, @NonNull TextView tvReason,
            @NonNull TextView tvReasonSelect, @NonNull TextView tvSelectAddress, @NonNull TextView tvShop,
            @NonNull TextView tvShopMoney, @NonNull TextView tvSubmit, @NonNull TextView tvTel,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
            @NonNull TextView tvTotalMoney, @NonNull TextView tvWx, @NonNull TextView tvYouhuiquan,
            @NonNull TextView tvZfb, @NonNull View view1) {
        // Only references are stored; the views stay children of rootView, so changes made through
        // a field show up in the displayed tree.
        this.rootView = rootView;
        this.checkAccount = checkAccount;
        this.checkWx = checkWx;
        this.checkZfb = checkZfb;
        this.consBottom = consBottom;
        this.consPay = consPay;
        this.consResoan = consResoan;
        this.cosProduct = cosProduct;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV5Scroll = glV5Scroll;
        this.glV95 = glV95;
        this.glV95Scroll = glV95Scroll;
        this.incAdd = incAdd;
        this.ivAccount = ivAccount;
        this.ivAdddress = ivAdddress;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivNext = ivNext;
        this.ivNextYouhuiquan = ivNextYouhuiquan;
        this.ivSelect1 = ivSelect1;
        this.ivWx = ivWx;
        this.ivZfb = ivZfb;
        this.rvShop = rvShop;
        this.tvAccount = tvAccount;
        this.tvAddress = tvAddress;
        this.tvAddressValue = tvAddressValue;
        this.tvBook = tvBook;
        this.tvCoupon = tvCoupon;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvJianyi = tvJianyi;
        this.tvName = tvName;
        this.tvReason = tvReason;
        this.tvReasonSelect = tvReasonSelect;
        this.tvSelectAddress = tvSelectAddress;
        this.tvShop = tvShop;
        this.tvShopMoney = tvShopMoney;
        this.tvSubmit = tvSubmit;
        this.tvTel = tvTel;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvTotalMoney = tvTotalMoney;
        this.tvWx = tvWx;
        this.tvYouhuiquan = tvYouhuiquan;
        this.tvZfb = tvZfb;
        this.view1 = view1;
    }

    /**
     * Returns the same root bind received; after inflate this is the inflated layout itself, never
     * the parent passed in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes from the
     * XML and the caller decides how the detached root is placed.
     */
    @NonNull
    public static FosFuturePointMallFragmentSureOrdrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent to inflate lets LayoutInflater build LayoutParams for that parent type
     * from the root's XML attributes.
     */
    @NonNull
    public static FosFuturePointMallFragmentSureOrdrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred here, because inflate with attach true would return the
        // parent, while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fos_future_point_mall_fragment_sure_ordr, parent, false);
        // Attaching is done by hand, so attachToParent true requires a non-null parent; with false
        // the root is returned detached and the caller adds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on every inflate, so a layout lacking any required id fails right here with
        // the exception from bind.
        return bind(root);
    }

    @NonNull
    public static FosFuturePointMallFragmentSureOrdrBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was missing, for the error message below.
        int id;
        // Each step first stores the id, then looks it up among rootView's children and breaks out
        // on null; the order of the steps decides which id is reported when several are absent.
        missingId: {
            id = R.id.check_account;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself; its generic return fills the typed local, so a view of another class under
            // this id fails here with ClassCastException.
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

            id = R.id.cons_bottom;
            ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
            if (consBottom == null) {
                break missingId;
            }

            id = R.id.cons_pay;
            ConstraintLayout consPay = ViewBindings.findChildViewById(rootView, id);
            if (consPay == null) {
                break missingId;
            }

            id = R.id.cons_resoan;
            ConstraintLayout consResoan = ViewBindings.findChildViewById(rootView, id);
            if (consResoan == null) {
                break missingId;
            }

            id = R.id.cos_product;
            ConstraintLayout cosProduct = ViewBindings.findChildViewById(rootView, id);
            if (cosProduct == null) {
                break missingId;
            }

            // Guidelines go through the same null check as ordinary views, so each of the five is
            // required for binding to succeed.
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

            id = R.id.gl_v_5_scroll;
            Guideline glV5Scroll = ViewBindings.findChildViewById(rootView, id);
            if (glV5Scroll == null) {
                break missingId;
            }

            id = R.id.gl_v_95;
            Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
            if (glV95 == null) {
                break missingId;
            }

            id = R.id.gl_v_95_scroll;
            Guideline glV95Scroll = ViewBindings.findChildViewById(rootView, id);
            if (glV95Scroll == null) {
                break missingId;
            }

            id = R.id.inc_add;
            ConstraintLayout incAdd = ViewBindings.findChildViewById(rootView, id);
            if (incAdd == null) {
                break missingId;
            }

            id = R.id.iv_account;
            ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivAccount == null) {
                break missingId;
            }

            id = R.id.iv_adddress;
            ImageView ivAdddress = ViewBindings.findChildViewById(rootView, id);
            if (ivAdddress == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_next_youhuiquan;
            ImageView ivNextYouhuiquan = ViewBindings.findChildViewById(rootView, id);
            if (ivNextYouhuiquan == null) {
                break missingId;
            }

            // A view found under iv_select1 must be a CheckBox or a subclass of it, because the
            // local receiving it is typed CheckBox.
            id = R.id.iv_select1;
            CheckBox ivSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect1 == null) {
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

            id = R.id.rv_shop;
            RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
            if (rvShop == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_value;
            TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressValue == null) {
                break missingId;
            }

            id = R.id.tv_book;
            TextView tvBook = ViewBindings.findChildViewById(rootView, id);
            if (tvBook == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_delivery_method;
            TextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.tv_jianyi;
            TextView tvJianyi = ViewBindings.findChildViewById(rootView, id);
            if (tvJianyi == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_reason_select;
            TextView tvReasonSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonSelect == null) {
                break missingId;
            }

            id = R.id.tv_select_address;
            TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAddress == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            TextView tvShop = ViewBindings.findChildViewById(rootView, id);
            if (tvShop == null) {
                break missingId;
            }

            id = R.id.tv_shop_money;
            TextView tvShopMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvShopMoney == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = ViewBindings.findChildViewById(rootView, id);
            if (tvWx == null) {
                break missingId;
            }

            id = R.id.tv_youhuiquan;
            TextView tvYouhuiquan = ViewBindings.findChildViewById(rootView, id);
            if (tvYouhuiquan == null) {
                break missingId;
            }

            id = R.id.tv_zfb;
            TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
            if (tvZfb == null) {
                break missingId;
            }

            id = R.id.view_1;
            // Any View class passes here because the local is plain View; this is the last of the
            // forty-seven required lookups.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so each argument is non-null; the cast throws
            // ClassCastException if the root given to bind is not a ConstraintLayout, even after
            // every child lookup succeeded.
            return new FosFuturePointMallFragmentSureOrdrBinding((ConstraintLayout) rootView, checkAccount, checkWx,
                    checkZfb, consBottom, consPay, consResoan, cosProduct, glH03, glV5, glV5Scroll, glV95, glV95Scroll,
                    incAdd, ivAccount, ivAdddress, ivBack, ivEdit, ivNext, ivNextYouhuiquan, ivSelect1, ivWx, ivZfb,
                    rvShop, tvAccount, tvAddress, tvAddressValue, tvBook, tvCoupon, tvDeliveryMethod, tvJianyi, tvName,
                    tvReason, tvReasonSelect, tvSelectAddress, tvShop, tvShopMoney, tvSubmit, tvTel, tvTime, tvTitle,
                    tvTotal, tvTotalMoney, tvWx, tvYouhuiquan, tvZfb, view1);
        }
        // Reached only by a break. Example: if check_account and check_wx are found but check_zfb
        // is not, id holds R.id.check_zfb and the message ends with that id's full resource name;
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException rather than returning null, so callers of
        // bind and inflate never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
