/*
 * Binds five views of the fos_metaverse_video_activity_mix layout to final fields, all of them
 * required: two guidelines, two image views and a VideoView. The inflate overloads build the tree
 * and pass it to bind, which either returns a complete instance or throws, naming the first id it
 * could not find.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.metaverse.video.R;

public final class FosMetaverseVideoActivityMixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glH5;

    @NonNull
    public final Guideline glV10;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final VideoView videoView;

    private FosMetaverseVideoActivityMixBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glH5, @NonNull Guideline glV10, @NonNull ImageView ivBack,
            @NonNull ImageView ivPhoto, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.glH5 = glH5;
        this.glV10 = glV10;
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosMetaverseVideoActivityMixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosMetaverseVideoActivityMixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the layout root stays the value passed
        // to bind. Attachment is done by addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fos_metaverse_video_activity_mix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosMetaverseVideoActivityMixBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its id.
        int id;
        // A null lookup breaks out with id still set; for example, if video_view alone is missing,
        // the first four checks pass and the message names video_view.
        missingId: {
            id = R.id.gl_h_5;
            Guideline glH5 = ViewBindings.findChildViewById(rootView, id);
            if (glH5 == null) {
                break missingId;
            }

            id = R.id.gl_v_10;
            Guideline glV10 = ViewBindings.findChildViewById(rootView, id);
            if (glV10 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FosMetaverseVideoActivityMixBinding((ConstraintLayout) rootView, glH5, glV10,
                    ivBack, ivPhoto, videoView);
        }
        // getResourceName gives the full name of the failed id, of the form package:id/entry, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
