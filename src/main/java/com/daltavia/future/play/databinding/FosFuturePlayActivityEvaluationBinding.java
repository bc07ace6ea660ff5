/*
 * Binds the ten child views of R.layout.fos_future_play_activity_evaluation, among them an
 * EditText, a RatingBar and an AppCompatTextView, to final fields on an instance whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each id in turn and throws,
 * naming the first one that is absent, so a returned instance has no null field.
 */
package com.daltavia.future.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.future.play.R;

public final class FosFuturePlayActivityEvaluationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under btn_play_evaluation_back passes the cast in
     * bind; callers get View methods such as click listeners without casting.
     */
    @NonNull
    public final View btnPlayEvaluationBack;

    @NonNull
    public final EditText etAppEvaluation;

    @NonNull
    public final Guideline glH12;

    @NonNull
    public final Guideline glV5;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RatingBar rbScore;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvDetails;

    /**
     * Typed AppCompatTextView, so the view under tv_submit must be an instance of that class or
     * the assignment in bind throws ClassCastException before the null check.
     */
    @NonNull
    public final AppCompatTextView tvSubmit;

    /**
     * Private so instances come only from bind; the parameter order must match the call in bind,
     * where three Guideline and two TextView arguments sit side by side and a swap would still
     * compile.
     */
    private FosFuturePlayActivityEvaluationBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull View btnPlayEvaluationBack,
                                                   @NonNull EditText etAppEvaluation,
                                                   @NonNull Guideline glH12,
                                                   @NonNull Guideline glV5,
                                                   @NonNull Guideline glV95,
                                                   @NonNull ImageView ivBack,
                                                   @NonNull RatingBar rbScore,
                                                   @NonNull TextView tv1,
                                                   @NonNull TextView tvDetails,
                                                   @NonNull AppCompatTextView tvSubmit) {
        this.rootView = rootView;
        this.btnPlayEvaluationBack = btnPlayEvaluationBack;
        this.etAppEvaluation = etAppEvaluation;
        this.glH12 = glH12;
        this.glV5 = glV5;
        this.glV95 = glV95;
        this.ivBack = ivBack;
        this.rbScore = rbScore;
        this.tv1 = tv1;
        this.tvDetails = tvDetails;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFuturePlayActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFuturePlayActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply LayoutParams without adding
        // the view, and keeps root the layout's own root for bind; attachToParent true needs a
        // non-null parent for the addView call below.
        View root =
                inflater.inflate(R.layout.fos_future_play_activity_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFuturePlayActivityEvaluationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one
        int id;
        missingId:
        {
            // Lookups follow the field order, so if both et_app_evaluation and tv_submit are
            // missing, id is at R.id.et_app_evaluation when the break fires and only that id is
            // reported.
            id = R.id.btn_play_evaluation_back;
            View btnPlayEvaluationBack = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayEvaluationBack == null) {
                break missingId;
            }

      id = R.id.et_app_evaluation;
            EditText etAppEvaluation = ViewBindings.findChildViewById(rootView,id);
            if (etAppEvaluation == null) {
                break missingId;
            }

      id = R.id.gl_h_12;
            Guideline glH12 = ViewBindings.findChildViewById(rootView, id);
            if (glH12 == null) {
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
            ImageView ivBack = ViewBindings.findChildViewById(rootView,id);
            if (ivBack == null) {
                break missingId;
            }

      id = R.id.rb_score;
            RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
            if (rbScore == null) {
                break missingId;
            }

      id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

      id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

      id = R.id.tv_submit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed, so a root
            // of another ViewGroup type fails here with ClassCastException rather than with a
            // missing-id message.
            return new FosFuturePlayActivityEvaluationBinding((ConstraintLayout) rootView,
                    btnPlayEvaluationBack,
                    etAppEvaluation, glH12, glV5, glV95, ivBack, rbScore, tv1, tvDetails,
                    tvSubmit);
        }
        // Reached only through a break; getResourceName converts the failed id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
