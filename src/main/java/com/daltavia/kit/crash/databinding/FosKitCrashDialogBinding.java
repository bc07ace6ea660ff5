/*
 * Binds the dialog layout to ten text views, tv0 to tv9, held in public final fields beside the
 * root LinearLayout. inflate builds the view from the layout resource, optionally adds it to a
 * parent, and calls bind, which finds each text view in turn. An instance is built only after all
 * ten lookups succeed, so no field of a live instance is null. A layout missing any of the ten
 * produces a NullPointerException instead of an object.
 */
package com.daltavia.kit.crash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.kit.crash.R;

public final class FosKitCrashDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tv0;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tv7;

    public final TextView tv8;

    public final TextView tv9;

    /**
     * Private, so the only way in is bind, which checks every argument before calling it.
     */
    private FosKitCrashDialogBinding(LinearLayout rootView, TextView tv0, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
        this.rootView = rootView;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, which leaves the dialog view detached for the caller to place.
     */
    public static FosKitCrashDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and then calls addView itself when asked. That way
     * bind receives the dialog's own root and not the parent.
     */
    public static FosKitCrashDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fos_kit_crash_dialog, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Walks tv0 through tv9 in numeric order, updating viewId before each lookup. If, say, tv0 to
     * tv4 are found and tv5 is not, the nesting falls through with viewId set to R.id.tv5 and that
     * name is reported. The views found before the missing one are discarded.
     */
    public static FosKitCrashDialogBinding bind(View rootView) {
        // holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.tv0;
        TextView tv0 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
        if (tv0 != null) {
            viewId = R.id.tv1;
            TextView tv1 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
            if (tv1 != null) {
                viewId = R.id.tv2;
                TextView tv2 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                if (tv2 != null) {
                    viewId = R.id.tv3;
                    TextView tv3 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                    if (tv3 != null) {
                        viewId = R.id.tv4;
                        TextView tv4 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                        if (tv4 != null) {
                            viewId = R.id.tv5;
                            TextView tv5 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                            if (tv5 != null) {
                                viewId = R.id.tv6;
                                TextView tv6 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                if (tv6 != null) {
                                    viewId = R.id.tv7;
                                    TextView tv7 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                    if (tv7 != null) {
                                        viewId = R.id.tv8;
                                        TextView tv8 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                        if (tv8 != null) {
                                            viewId = R.id.tv9;
                                            TextView tv9 = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                            if (tv9 != null)
                                                return new FosKitCrashDialogBinding((LinearLayout)rootView, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name for the message, so the
        // missing view is identified by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
