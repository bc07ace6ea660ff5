/*
 * Inflates the order-detail layout and holds its 32 named child views as final fields: five
 * ConstraintLayouts, three Guidelines, two ImageViews, three RecyclerViews, fifteen TextViews and
 * four views typed only as View. The two inflate overloads pass the inflated root to bind. bind
 * finds every child under that root in a fixed order and only then calls the private constructor,
 * so every field of a returned binding is non-null. If the layout is missing any of the 32 IDs,
 * bind throws NullPointerException naming the first one absent, and no binding is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.pointmall.R;

public final class FosFutureMallFragmentOrderDetailBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind casts the passed view to ConstraintLayout, so any other root
     * class throws ClassCastException before the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five ConstraintLayout fields are each found by their own ID below the root. They may sit
     * at any depth under it, not only as direct children.
     */
    @NonNull
    public final ConstraintLayout consBottom;

    @NonNull
    public final ConstraintLayout consConsigneeInformation;

    @NonNull
    public final ConstraintLayout consOder;

    @NonNull
    public final ConstraintLayout consShopInfo;

    @NonNull
    public final ConstraintLayout consShopLogistics;

    /**
     * These Guidelines share R.id constants with the other fragment bindings. Each lookup searches
     * only under this binding's root, so each binding gets its own instances.
     */
    @NonNull
    public final Guideline glH03;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCopy;

    /**
     * Each of the three RecyclerView fields must hold a RecyclerView or a subclass, because the
     * assignment in bind casts to that type.
     */
    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final RecyclerView rvSale;

    @NonNull
    public final RecyclerView rvShopLogistics;

    /**
     * The fifteen TextView fields follow in alphabetical order. That is also the order of the
     * constructor parameters and of the lookups in bind.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvExpressDelivery;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfoOrder;

    @NonNull
    public final TextView tvLogistics;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOderNum;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdataInfo;

    @NonNull
    public final TextView tvUpdataPerson;

    /**
     * view, view1, view2 and viewInfo are typed as plain View. Any widget class under these IDs
     * passes bind, and only a missing ID can fail.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewInfo;

    /**
     * The constructor is private, and its 33 arguments are positional. Swapping two arguments of
     * the same type in bind's call would still compile but put the wrong view in a field.
     */
    private FosFutureMallFragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consConsigneeInformation,
            @NonNull ConstraintLayout consOder, @NonNull ConstraintLayout consShopInfo,
            @NonNull ConstraintLayout consShopLogistics, @NonNull Guideline glH03, @NonNull Guideline glV5,
            @NonNull Guideline glV95, @NonNull ImageView ivBack, @NonNull ImageView ivCopy,
            @NonNull RecyclerView rvData, @NonNull RecyclerView rvSale, @NonNull RecyclerView rvShopLogistics,
            @NonNull TextView tvAddress, @NonNull TextView tvExpressDelivery, @NonNull TextView tvInfo,
            @NonNull TextView tvInfoOrder, @NonNull TextView tvLogistics, @NonNull TextView tvMoney,
            @NonNull TextView tvName, @NonNull TextView tvOderNum, @NonNull TextView tvStatus,
            @NonNull TextView tvSure, @NonNull TextView tvTel, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvUpdataInfo, @NonNull TextView tvUpdataPerson, @NonNull View view, @NonNull View view1,
            @NonNull View view2, @NonNull View viewInfo) {
        this.rootView = rootView;
        this.consBottom = consBottom;
        this.consConsigneeInformation = consConsigneeInformation;
        this.consOder = consOder;
        this.consShopInfo = consShopInfo;
        this.consShopLogistics = consShopLogistics;
        this.glH03 = glH03;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.rvData = rvData;
        this.rvSale = rvSale;
        this.rvShopLogistics = rvShopLogistics;
        this.tvAddress = tvAddress;
        this.tvExpressDelivery = tvExpressDelivery;
        this.tvInfo = tvInfo;
        this.tvInfoOrder = tvInfoOrder;
        this.tvLogistics = tvLogistics;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvOderNum = tvOderNum;
        this.tvStatus = tvStatus;
        this.tvSure = tvSure;
        this.tvTel = tvTel;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUpdataInfo = tvUpdataInfo;
        this.tvUpdataPerson = tvUpdataPerson;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.viewInfo = viewInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureMallFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes no parent and false, so the root is returned unattached and gets no
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureMallFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with false lets it build LayoutParams suited to that
        // parent while leaving the view detached. Attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.fos_future_mall_fragment_order_detail, parent, false);
        if (attachToParent) {
            // Callers that pass true must also pass a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureMallFragmentOrderDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Every failed check breaks out of this labeled block with id set to the failing constant.
        // The return inside the block is reached only if no check failed.
        missingId: {
            // Checks go in alphabetical order of ID name, from cons_bottom to view_info. A layout
            // lacking both cons_bottom and tv_sure reports only cons_bottom.
            id = R.id.cons_bottom;
            // findChildViewById looks below rootView, and the result is cast to ConstraintLayout
            // at this assignment. A view of another class with this ID throws ClassCastException
            // instead of the missing-view error.
            ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
            if (consBottom == null) {
                break missingId;
            }

            id = R.id.cons_consignee_information;
            ConstraintLayout consConsigneeInformation = ViewBindings.findChildViewById(rootView, id);
            if (consConsigneeInformation == null) {
                break missingId;
            }

            id = R.id.cons_oder;
            ConstraintLayout consOder = ViewBindings.findChildViewById(rootView, id);
            if (consOder == null) {
                break missingId;
            }

            id = R.id.cons_shop_info;
            ConstraintLayout consShopInfo = ViewBindings.findChildViewById(rootView, id);
            if (consShopInfo == null) {
                break missingId;
            }

            id = R.id.cons_shop_logistics;
            ConstraintLayout consShopLogistics = ViewBindings.findChildViewById(rootView, id);
            if (consShopLogistics == null) {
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

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.rv_data;
            // rv_data, rv_sale and rv_shop_logistics are checked one after another, so the first
            // absent one in that order is the one reported.
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.rv_sale;
            RecyclerView rvSale = ViewBindings.findChildViewById(rootView, id);
            if (rvSale == null) {
                break missingId;
            }

            id = R.id.rv_shop_logistics;
            RecyclerView rvShopLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rvShopLogistics == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_express_delivery;
            TextView tvExpressDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressDelivery == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_info_order;
            TextView tvInfoOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoOrder == null) {
                break missingId;
            }

            id = R.id.tv_logistics;
            TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
            if (tvLogistics == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The ID name tv_oder_num maps to the field tvOderNum. Field names are the ID names in
            // camel case with underscores removed.
            id = R.id.tv_oder_num;
            TextView tvOderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOderNum == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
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

            id = R.id.tv_updata_info;
            TextView tvUpdataInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdataInfo == null) {
                break missingId;
            }

            id = R.id.tv_updata_person;
            TextView tvUpdataPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdataPerson == null) {
                break missingId;
            }

            // The View-typed lookups that start here need no particular widget class. Null is the
            // only result that breaks out.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // R.id.view_1 fills view1, and R.id.view_2 fills view2. When this check fails, the
            // error names view_1, not view1.
            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_info;
            View viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // This is reached only when all 32 lookups returned non-null. The 33 arguments must
            // stay in the constructor's parameter order.
            return new FosFutureMallFragmentOrderDetailBinding((ConstraintLayout) rootView, consBottom,
                    consConsigneeInformation, consOder, consShopInfo, consShopLogistics, glH03, glV5, glV95, ivBack,
                    ivCopy, rvData, rvSale, rvShopLogistics, tvAddress, tvExpressDelivery, tvInfo, tvInfoOrder,
                    tvLogistics, tvMoney, tvName, tvOderNum, tvStatus, tvSure, tvTel, tvTime, tvTitle, tvUpdataInfo,
                    tvUpdataPerson, view, view1, view2, viewInfo);
        }
        // id still holds the constant from the step that broke out. For a missing tv_sure, the
        // message ends with a name of the form package:id/tv_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
