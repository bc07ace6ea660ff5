/*
 * Binds the item layout, a FrameLayout root holding one ImageView, to typed fields. Both inflate
 * overloads inflate the layout without attaching it, add the root to the parent themselves when
 * asked, and pass it to bind. bind looks up the child by id and either builds the binding or
 * throws NullPointerException naming the missing id.
 */
package com.daltavia.sdk.xr.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.sdk.xr.control.R;

public final class FosXrControllerItemDefaultTouchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemTouchItem;

    private FosXrControllerItemDefaultTouchBinding(@NonNull FrameLayout rootView,
                                                      @NonNull ImageView itemTouchItem) {
        this.rootView = rootView;
        this.itemTouchItem = itemTouchItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosXrControllerItemDefaultTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosXrControllerItemDefaultTouchBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent, while
        // parent still supplies layout parameters. The one-argument overload passes a null parent
        // and false, so it never reaches addView.
        View root = inflater.inflate(R.layout.fos_xr_controller_item_default_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosXrControllerItemDefaultTouchBinding bind(@NonNull View rootView) {
        // On a missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            id = R.id.item_touch_item;
            ImageView itemTouchItem = ViewBindings.findChildViewById(rootView, id);
            if (itemTouchItem == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FosXrControllerItemDefaultTouchBinding((FrameLayout) rootView, itemTouchItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
