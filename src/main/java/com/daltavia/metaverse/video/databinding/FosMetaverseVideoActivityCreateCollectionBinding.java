/*
 * Binds the views of the fos_metaverse_video_activity_create_collection layout to typed, final
 * fields, so callers reach them without their own findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind, which finds twelve views by id and builds the
 * instance through the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Every field is set once at construction, so an instance exists only when all twelve
 * views were found, and getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoActivityCreateCollectionBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind fills it by casting the view it receives to ConstraintLayout,
     * so the layout's root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddImg;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final EditText etCollection;

    @NonNull
    public final Guideline glV05;

    @NonNull
    public final Guideline glV94;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollectionBackground;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTitleNum;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final View view1;

    /**
     * Private so that instances come only from bind, after each view has been checked to be
     * non-null.
     */
    private FosMetaverseVideoActivityCreateCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddImg, @NonNull ConstraintLayout clTitle,
            @NonNull EditText etCollection, @NonNull Guideline glV05, @NonNull Guideline glV94,
            @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
            @NonNull ImageView ivCollectionBackground, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvTitleNum, @NonNull TextView tvUpload, @NonNull View view1) {
        this.rootView = rootView;
        this.clAddImg = clAddImg;
        this.clTitle = clTitle;
        this.etCollection = etCollection;
        this.glV05 = glV05;
        this.glV94 = glV94;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivCollectionBackground = ivCollectionBackground;
        this.tvConfirm = tvConfirm;
        this.tvTitleNum = tvTitleNum;
        this.tvUpload = tvUpload;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosMetaverseVideoActivityCreateCollectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosMetaverseVideoActivityCreateCollectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it, but attachment stays
        // false and is done by addView below, so the call returns the layout's own root, which is
        // what bind expects, rather than the parent.
        View root = inflater.inflate(R.layout.fos_metaverse_video_activity_create_collection, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosMetaverseVideoActivityCreateCollectionBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets any failed check jump straight past the return to the exception
        // below, with id still holding the id of the view just looked up.
        missingId: {
            id = R.id.cl_add_img;
            ConstraintLayout clAddImg = ViewBindings.findChildViewById(rootView, id);
            if (clAddImg == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.et_collection;
            EditText etCollection = ViewBindings.findChildViewById(rootView, id);
            if (etCollection == null) {
                break missingId;
            }

            id = R.id.gl_v_05;
            Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
            if (glV05 == null) {
                break missingId;
            }

            id = R.id.gl_v_94;
            Guideline glV94 = ViewBindings.findChildViewById(rootView, id);
            if (glV94 == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collection_background;
            ImageView ivCollectionBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectionBackground == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title_num;
            AppCompatTextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNum == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups were non-null; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FosMetaverseVideoActivityCreateCollectionBinding((ConstraintLayout) rootView,
                    clAddImg, clTitle, etCollection, glV05, glV94, ivAdd, ivBack,
                    ivCollectionBackground, tvConfirm, tvTitleNum, tvUpload, view1);
        }
        // getResourceName turns the numeric id into its full name; for example, if only tv_upload
        // is absent, the first ten checks pass, id is R.id.tv_upload when the break fires, and the
        // message ends with a name of the form package:id/tv_upload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
