/*
 * Binds the fos_kit_camera_subview_tip_view layout, whose root is itself the TipView, so getRoot
 * and takePictureTipView return the same object. Each inflate overload creates the layout and
 * passes it to bind, which checks and casts the root but looks up no children.
 */
package com.daltavia.kit.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.daltavia.kit.camera.R;
import com.daltavia.kit.camera2.view.TipView;

public final class FosKitCameraSubviewTipViewBinding implements ViewBinding {
    public final TipView takePictureTipView;
    private final TipView rootView;

    private FosKitCameraSubviewTipViewBinding(TipView rootView, TipView takePictureTipView) {
        this.rootView = rootView;
        this.takePictureTipView = takePictureTipView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TipView getRoot() {
        return this.rootView;
    }

    public static FosKitCameraSubviewTipViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FosKitCameraSubviewTipViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the TipView itself comes back rather than the
        // parent; attaching is left to addView below.
        View root = inflater.inflate(R.layout.fos_kit_camera_subview_tip_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FosKitCameraSubviewTipViewBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView; a root that is not a
        // TipView fails the cast with ClassCastException.
        if (rootView != null) {
            TipView tipView = (TipView) rootView;
            return new FosKitCameraSubviewTipViewBinding(tipView, tipView);
        }
        throw new NullPointerException("rootView");
    }
}
