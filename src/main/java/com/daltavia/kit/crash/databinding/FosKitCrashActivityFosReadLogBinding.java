/*
 * Binds the log-reading screen's layout to typed fields. inflate creates the view from its layout
 * resource and passes the root to bind. bind requires an edit text, an image view and a text view,
 * and throws if any of them is absent. Instances exist only through bind, so the three public
 * fields and getRoot never return null.
 */
package com.daltavia.kit.crash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.crash.R;

public final class FosKitCrashActivityFosReadLogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etLogTxt;

    public final ImageView ivFeature;

    public final TextView tvCurrentPath;

    private FosKitCrashActivityFosReadLogBinding(LinearLayout rootView, EditText etLogTxt, ImageView ivFeature, TextView tvCurrentPath) {
        this.rootView = rootView;
        this.etLogTxt = etLogTxt;
        this.ivFeature = ivFeature;
        this.tvCurrentPath = tvCurrentPath;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FosKitCrashActivityFosReadLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout parameters. Attaching is done separately,
     * and only when attachToParent is true, so true needs a non-null parent.
     */
    public static FosKitCrashActivityFosReadLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_kit_crash_activity_fos_read_log, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Checks etLogTxt, then ivFeature, then tvCurrentPath, and names whichever is missing first in
     * the exception. The root must be a LinearLayout or the cast fails.
     */
    public static FosKitCrashActivityFosReadLogBinding bind(View rootView) {
        // holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.etLogTxt;
        EditText etLogTxt = (EditText)ViewBindings.findChildViewById(rootView, viewId);
        if (etLogTxt != null) {
            viewId = R.id.ivFeature;
            ImageView ivFeature = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
            if (ivFeature != null) {
                viewId = R.id.tvCurrentPath;
                TextView tvCurrentPath = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                if (tvCurrentPath != null)
                    return new FosKitCrashActivityFosReadLogBinding((LinearLayout)rootView, etLogTxt, ivFeature, tvCurrentPath);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
