/*
 * Binds the default touch-controller layout, a ConstraintLayout root, to typed fields. These cover
 * six FosXRButton controls, a grid, a touch-point image, a touch panel and two background views.
 * inflate inflates the layout unattached, adds it to the parent on request, then calls bind. bind
 * looks up each child in a fixed order. The first one not found stops the lookups and raises
 * NullPointerException naming that id, and the binding is built only when all eleven lookups
 * succeed.
 */
package com.daltavia.sdk.xr.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.sdk.xr.control.R;
import com.daltavia.sdk.xr.control.view.FosXRButton;

public final class FosXrControllerViewDefaultTouchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FosXRButton btn3dof;

    @NonNull
    public final FosXRButton btnBack;

    @NonNull
    public final FosXRButton btnHome;

    @NonNull
    public final FosXRButton btnLock;

    @NonNull
    public final FosXRButton btnReset;

    @NonNull
    public final FosXRButton btnRing;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final GridView gridViewTouch;

    @NonNull
    public final ImageView ivTouchPoint;

    @NonNull
    public final FrameLayout touchPanel;

    @NonNull
    public final View vBackgroundFeature;

    @NonNull
    public final View vBackgroundReset;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so none
     * of these fields is null.
     */
    private FosXrControllerViewDefaultTouchBinding(@NonNull ConstraintLayout rootView,
            @NonNull FosXRButton btn3dof, @NonNull FosXRButton btnBack,
            @NonNull FosXRButton btnHome, @NonNull FosXRButton btnLock,
            @NonNull FosXRButton btnReset, @NonNull FosXRButton btnRing,
            @NonNull ConstraintLayout content, @NonNull GridView gridViewTouch,
            @NonNull ImageView ivTouchPoint, @NonNull FrameLayout touchPanel,
            @NonNull View vBackgroundFeature, @NonNull View vBackgroundReset) {
        this.rootView = rootView;
        this.btn3dof = btn3dof;
        this.btnBack = btnBack;
        this.btnHome = btnHome;
        this.btnLock = btnLock;
        this.btnReset = btnReset;
        this.btnRing = btnRing;
        this.content = content;
        this.gridViewTouch = gridViewTouch;
        this.ivTouchPoint = ivTouchPoint;
        this.touchPanel = touchPanel;
        this.vBackgroundFeature = vBackgroundFeature;
        this.vBackgroundReset = vBackgroundReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosXrControllerViewDefaultTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosXrControllerViewDefaultTouchBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument overload passes a null parent and false, so it never attaches; passing
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fos_xr_controller_view_default_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosXrControllerViewDefaultTouchBinding bind(@NonNull View rootView) {
        // On a missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // Each step stores the id before its lookup, so after a break id names the view that
            // was missing. For example, if btn_home is absent, btn_3dof and btn_back were found,
            // and the message names btn_home's resource.
            id = R.id.btn_3dof;
            FosXRButton btn3dof = ViewBindings.findChildViewById(rootView, id);
            if (btn3dof == null) {
                break missingId;
            }

            id = R.id.btn_back;
            FosXRButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_home;
            FosXRButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_lock;
            FosXRButton btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            FosXRButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_ring;
            FosXRButton btnRing = ViewBindings.findChildViewById(rootView, id);
            if (btnRing == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it cannot be missing and needs no
            // check, and its place between lookups does not change which id is reported. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.grid_view_touch;
            GridView gridViewTouch = ViewBindings.findChildViewById(rootView, id);
            if (gridViewTouch == null) {
                break missingId;
            }

            id = R.id.ivTouchPoint;
            ImageView ivTouchPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivTouchPoint == null) {
                break missingId;
            }

            id = R.id.touchPanel;
            FrameLayout touchPanel = ViewBindings.findChildViewById(rootView, id);
            if (touchPanel == null) {
                break missingId;
            }

            id = R.id.v_background_feature;
            View vBackgroundFeature = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundFeature == null) {
                break missingId;
            }

            id = R.id.v_background_reset;
            View vBackgroundReset = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundReset == null) {
                break missingId;
            }

            return new FosXrControllerViewDefaultTouchBinding((ConstraintLayout) rootView, btn3dof,
                    btnBack, btnHome, btnLock, btnReset, btnRing, content, gridViewTouch,
                    ivTouchPoint, touchPanel, vBackgroundFeature, vBackgroundReset);
        }
        // Views found before the failing lookup are discarded; no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
