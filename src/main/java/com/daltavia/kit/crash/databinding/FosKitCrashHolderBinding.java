/*
 * Binds a row layout holding an icon and a file-name label to typed fields. inflate creates the
 * row, and bind checks both children before building the holder, so ivIcon and tvFileName are
 * never null on an instance.
 */
package com.daltavia.kit.crash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.crash.R;

public final class FosKitCrashHolderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivIcon;

    public final TextView tvFileName;

    private FosKitCrashHolderBinding(LinearLayout rootView, ImageView ivIcon, TextView tvFileName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvFileName = tvFileName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FosKitCrashHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches, so root stays the row rather than the parent. Passing true
     * for attachToParent with a null parent throws at addView.
     */
    public static FosKitCrashHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_kit_crash_holder, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * ivIcon is checked first, so when both views are missing the message names ivIcon. The root
     * must be a LinearLayout or the cast fails.
     */
    public static FosKitCrashHolderBinding bind(View rootView) {
        // holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.ivIcon;
        ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
        if (ivIcon != null) {
            viewId = R.id.tvFileName;
            TextView tvFileName = (TextView)ViewBindings.findChildViewById(rootView, viewId);
            if (tvFileName != null)
                return new FosKitCrashHolderBinding((LinearLayout)rootView, ivIcon, tvFileName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
