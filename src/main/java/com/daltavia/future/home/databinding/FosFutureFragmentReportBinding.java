/*
 * Binds the report layout: a back image, a title and a finish text, a list, an included no-data
 * layout and three guidelines. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks up eight required children in a fixed order and turns the included view into
 * its own binding. It returns a binding only when all eight are present. Otherwise it throws with
 * the resource name of the first one that is missing.
 */
package com.daltavia.future.home.databinding;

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

import com.daltavia.future.home.R;
import com.daltavia.future.resource.databinding.FosResAppNoDataLayoutBinding;

public final class FosFutureFragmentReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding for the included no-data layout, not a plain View, so its inner views are
     * reached through this field.
     */
    @NonNull
    public final FosResAppNoDataLayoutBinding emptyView;

    /**
     * The three Guideline fields are invisible ConstraintLayout anchors; they are kept here so
     * code can read or move them, for example by changing their position.
     */
    @NonNull
    public final Guideline glH9;

    @NonNull
    public final Guideline glV05;

    @NonNull
    public final Guideline glV95;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    private FosFutureFragmentReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull FosResAppNoDataLayoutBinding emptyView, @NonNull Guideline glH9,
            @NonNull Guideline glV05, @NonNull Guideline glV95, @NonNull ImageView ivBack,
            @NonNull RecyclerView rv, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.glH9 = glH9;
        this.glV05 = glV05;
        this.glV95 = glV95;
        this.ivBack = ivBack;
        this.rv = rv;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosFutureFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosFutureFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets parent provide layout params without attaching; when attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fos_future_fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosFutureFragmentReportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id holds the id that came back null; later
        // checks never run.
        missingId:
        {
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Binding the included layout right after it is found means an error inside it appears
            // before the guideline lookups.
            FosResAppNoDataLayoutBinding binding_emptyView = FosResAppNoDataLayoutBinding.bind(emptyView);
            id = R.id.gl_h_9;
            Guideline glH9 = ViewBindings.findChildViewById(rootView, id);
            if (glH9 == null) {
                break missingId;
            }
            id = R.id.gl_v_05;
            Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
            if (glV05 == null) {
                break missingId;
            }
            id = R.id.gl_v_95;
            Guideline glV95 = ViewBindings.findChildViewById(rootView, id);
            if (glV95 == null) {
                break missingId;
            }
            id = R.id.iv_back;
            // The found view is cast to ImageView when it is assigned, so a view of another type
            // under iv_back throws a ClassCastException.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; the layout's top element has to be one, or
            // this line throws.
            return new FosFutureFragmentReportBinding((ConstraintLayout) rootView, binding_emptyView, glH9, glV05, glV95, ivBack, rv, tvFinish, tvTitle);
        }
        // For example, a tree without tv_title passes the first seven checks, breaks with id set
        // to R.id.tv_title, and the message shows that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
