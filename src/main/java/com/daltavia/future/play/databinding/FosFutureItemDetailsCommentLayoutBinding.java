/*
 * Binds the views of a comment-item layout to typed fields, so callers need no findViewById calls:
 * four guidelines, a user icon, a rating bar and two text views. Callers either inflate the layout
 * through inflate, which ends in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only when all eight are
 * found. The first absent view stops the search and raises an exception naming it. getRoot returns
 * the same root that bind received.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFutureItemDetailsCommentLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so the layout's
     * top element must be one.
     */
    private final ConstraintLayout rootView;
    public final Guideline glV22;
    public final Guideline glV5;
    public final Guideline glV91;
    public final Guideline glV95;
    public final ImageView ivUserIcon;
    public final RatingBar rbUserEvaluation;
    public final AppCompatTextView tvUserMsg;
    public final AppCompatTextView tvUserName;

    private FosFutureItemDetailsCommentLayoutBinding(ConstraintLayout rootView, Guideline glV22, Guideline glV5, Guideline glV91, Guideline glV95, ImageView ivUserIcon, RatingBar rbUserEvaluation, AppCompatTextView tvUserMsg, AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.glV22 = glV22;
        this.glV5 = glV5;
        this.glV91 = glV91;
        this.glV95 = glV95;
        this.ivUserIcon = ivUserIcon;
        this.rbUserEvaluation = rbUserEvaluation;
        this.tvUserMsg = tvUserMsg;
        this.tvUserName = tvUserName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root is detached and the caller must add
     * it to a hierarchy itself.
     */
    public static FosFutureItemDetailsCommentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true, the root is added by
     * addView instead, which needs a non-null parent or fails with a NullPointerException.
     */
    public static FosFutureItemDetailsCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_future_item_details_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FosFutureItemDetailsCommentLayoutBinding bind(View rootView) {
        // id holds the last looked-up view ID so the error can name the missing view.
        int id;
        // Each missing view breaks out of this labelled block to the throw below, and only the
        // return at its end leaves it on success. The order of lookups therefore decides which ID
        // the error names: a layout lacking both gl_v_91 and gl_v_95 reports gl_v_91.
        missingId: {
            id = R.id.gl_v_22;
            Guideline glV22 = ViewBindings.findChildViewById(rootView, id);
            if (glV22 == null) {
                break missingId;
            }

            id = R.id.gl_v_5;
            Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
            if (glV5 == null) {
                break missingId;
            }

            id = R.id.gl_v_91;
            Guideline glV91 = ViewBindings.findChildViewById(rootView, id);
            if (glV91 == null) {
                break missingId;
            }

            id = R.id.gl_v_95;
            Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
            if (glV95 == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.rb_user_evaluation;
            RatingBar rbUserEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (rbUserEvaluation == null) {
                break missingId;
            }

            id = R.id.tv_user_msg;
            AppCompatTextView tvUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvUserMsg == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new FosFutureItemDetailsCommentLayoutBinding((ConstraintLayout) rootView, glV22,
                    glV5, glV91, glV95, ivUserIcon, rbUserEvaluation, tvUserMsg, tvUserName);
        }
        // getResourceName turns the failing numeric ID into its full resource name, such as
        // package:id/tv_user_name, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
