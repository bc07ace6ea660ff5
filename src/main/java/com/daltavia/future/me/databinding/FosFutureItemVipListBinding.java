/*
 * Gives non-null, typed access to the views of the fos_future_item_vip_list layout: a nested
 * ConstraintLayout, two ImageViews and three TextViews, plus the ConstraintLayout root, which is
 * exposed a second time as itemSuggestListContent. Both inflate overloads end in bind. bind checks
 * the children in a fixed order and builds an instance only if all five are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.me.R;

public final class FosFutureItemVipListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as itemSuggestListContent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consDetail;

    /**
     * Not looked up by ID. bind sets it to the root view itself, so changes made through this
     * field and through getRoot affect one view.
     */
    @NonNull
    public final ConstraintLayout itemSuggestListContent;

    @NonNull
    public final ImageView ivSuperVip;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvSuperVip;

    @NonNull
    public final TextView tvVip;

    /**
     * Private, so only bind creates instances. bind passes the root in both the first and third
     * positions.
     */
    private FosFutureItemVipListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout consDetail,
                                        @NonNull ConstraintLayout itemSuggestListContent,
                                        @NonNull ImageView ivSuperVip,
                                        @NonNull ImageView ivVip,
                                        @NonNull TextView title,
                                        @NonNull TextView tvSuperVip,
                                        @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.consDetail = consDetail;
        this.itemSuggestListContent = itemSuggestListContent;
        this.ivSuperVip = ivSuperVip;
        this.ivVip = ivVip;
        this.title = title;
        this.tvSuperVip = tvSuperVip;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureItemVipListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the returned view is the item's root, not parent. With
        // attachToParent true, parent must be non-null for the addView call.
        View view = inflater.inflate(R.layout.fos_future_item_vip_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FosFutureItemVipListBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, id still holds that view's ID, and the break skips the constructor
        // so the code below can report that ID.
        missingId: {
        id = R.id.cons_detail;
        ConstraintLayout consDetail = ViewBindings.findChildViewById(rootView, id);
        if (consDetail == null) {
            break missingId;
        }

        // Placed after the cons_detail lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException only once cons_detail has been found. If cons_detail is missing, the
        // NullPointerException comes first.
        ConstraintLayout itemSuggestListContent = (ConstraintLayout) rootView;

        id = R.id.iv_super_vip;
        ImageView ivSuperVip = ViewBindings.findChildViewById(rootView, id);
        if (ivSuperVip == null) {
            break missingId;
        }

        id = R.id.iv_vip;
        ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
        if (ivVip == null) {
            break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        id = R.id.tv_super_vip;
        TextView tvSuperVip = ViewBindings.findChildViewById(rootView, id);
        if (tvSuperVip == null) {
            break missingId;
        }

        id = R.id.tv_vip;
        TextView tvVip = ViewBindings.findChildViewById(rootView, id);
        if (tvVip == null) {
            break missingId;
        }

        // The already-cast root is reused for both root arguments, so no second cast takes place.
        return new FosFutureItemVipListBinding(itemSuggestListContent, consDetail, itemSuggestListContent,
                ivSuperVip, ivVip, title, tvSuperVip, tvVip);
        }
        // The message names the first missing ID in lookup order. For example, if both title and
        // tv_vip are absent, it names title, because tv_vip is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
