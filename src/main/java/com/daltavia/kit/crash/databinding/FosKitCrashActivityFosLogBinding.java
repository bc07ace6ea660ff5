/*
 * Binds the log-browsing screen's layout to typed view fields. inflate builds the view from its
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up five
 * required child views and builds the holder from them. Callers then reach the root through
 * getRoot, and the two image views, the file list, the loading frame and the path label through
 * public final fields. Instances come only from bind, so every field of a live instance is
 * non-null.
 */
package com.daltavia.kit.crash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.crash.R;

public final class FosKitCrashActivityFosLogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivCopy;

    public final ImageView ivFeature;

    public final ListView listFile;

    public final FrameLayout loadingView;

    public final TextView tvCurrentPath;

    private FosKitCrashActivityFosLogBinding(FrameLayout rootView, ImageView ivCopy, ImageView ivFeature, ListView listFile, FrameLayout loadingView, TextView tvCurrentPath) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.ivFeature = ivFeature;
        this.listFile = listFile;
        this.loadingView = loadingView;
        this.tvCurrentPath = tvCurrentPath;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and false, so the view is created detached and gets no layout parameters
     * from a parent.
     */
    public static FosKitCrashActivityFosLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the returned root is the inflated view itself
     * and not the parent. The root is added here only when attachToParent is true, so a null
     * parent with true fails at addView with a NullPointerException.
     */
    public static FosKitCrashActivityFosLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_kit_crash_activity_fos_log, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order and stops at the first one that is absent. For example,
     * if ivCopy and ivFeature are found but listFile is not, viewId still holds R.id.listFile when
     * the throw runs. The root is cast to FrameLayout, so a root of another type raises
     * ClassCastException.
     */
    public static FosKitCrashActivityFosLogBinding bind(View rootView) {
        // holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.ivCopy;
        ImageView ivCopy = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
        if (ivCopy != null) {
            viewId = R.id.ivFeature;
            ImageView ivFeature = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
            if (ivFeature != null) {
                viewId = R.id.listFile;
                ListView listFile = (ListView)ViewBindings.findChildViewById(rootView, viewId);
                if (listFile != null) {
                    viewId = R.id.loadingView;
                    FrameLayout loadingView = (FrameLayout)ViewBindings.findChildViewById(rootView, viewId);
                    if (loadingView != null) {
                        viewId = R.id.tvCurrentPath;
                        TextView tvCurrentPath = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                        if (tvCurrentPath != null)
                            return new FosKitCrashActivityFosLogBinding((FrameLayout)rootView, ivCopy, ivFeature, listFile, loadingView, tvCurrentPath);
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message carries the resource name of
        // viewId rather than its raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
