/*
 * Binds the views of the fos_metaverse_video_activity_media layout to typed final fields: camera
 * controls, text labels, a fragment container and a ViewStub. The inflate overloads build the tree
 * and pass it to bind, which walks the ids in a fixed order. Fields marked @NonNull are checked,
 * and bind throws when one is absent. @Nullable ones are only looked up and may be stored as null,
 * so callers must null-check fields such as ivBack, groupMediaFeature, vMediaFeature, viewLoading
 * and most guidelines before use. An instance exists only after every required view was found.
 */
package com.daltavia.metaverse.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.component.view.LoadingView;
import com.daltavia.metaverse.video.R;
import com.jiangdg.ausbc.widget.PreviewImageView;

public final class FosMetaverseVideoActivityMediaBinding implements ViewBinding {
    /**
     * Top of the tree, filled by casting the view given to bind, so the layout's root must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clCameraFeature, clSelectMusic and fosMetaverseNavHomeFragment are required; bind throws if
     * any of their ids is absent.
     */
    @NonNull
    public final ConstraintLayout clCameraFeature;

    @NonNull
    public final ConstraintLayout clSelectMusic;

    @NonNull
    public final FragmentContainerView fosMetaverseNavHomeFragment;

    @Nullable
    public final Guideline glCameraFeatureH23;

    @Nullable
    public final Guideline glCameraFeatureH42;

    @Nullable
    public final Guideline glCameraFeatureH8;

    @Nullable
    public final Guideline glCameraFeatureH80;

    @Nullable
    public final Guideline glCameraFeatureH906;

    @Nullable
    public final Guideline glH2;

    @Nullable
    public final Guideline glH5;

    @Nullable
    public final Guideline glH90;

    /**
     * Unlike the other horizontal guidelines here, glH95 is required: bind throws if gl_h_95 is
     * absent.
     */
    @NonNull
    public final Guideline glH95;

    @Nullable
    public final Guideline glV2;

    @Nullable
    public final Guideline glV5;

    @Nullable
    public final Group groupMediaFeature;

    /**
     * ivBack may be null here, while every other image view of this class is required.
     */
    @Nullable
    public final ImageView ivBack;

    /**
     * Typed as the library's PreviewImageView, so the view with id iv_camera_album must be of that
     * type; a view of another type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final PreviewImageView ivCameraAlbum;

    @NonNull
    public final ImageView ivCameraAspect;

    @NonNull
    public final ImageView ivCameraBeauty;

    @NonNull
    public final ImageView ivCameraFilter;

    @NonNull
    public final ImageView ivCameraFlash;

    @NonNull
    public final ImageView ivCameraStart;

    @NonNull
    public final ImageView ivCameraSwitch;

    @NonNull
    public final ImageView ivCameraUsbRota;

    @NonNull
    public final ImageView ivMusic;

    @NonNull
    public final ImageView recStateIv;

    /**
     * Holds the ViewStub itself, not the view it inflates into.
     */
    @NonNull
    public final ViewStub takePictureTipViewStub;

    @NonNull
    public final TextView tvCameraAlbum;

    @NonNull
    public final TextView tvCameraTime;

    @NonNull
    public final TextView tvMediaCamera;

    @NonNull
    public final TextView tvMediaLive;

    @NonNull
    public final TextView tvMediaVideo;

    @NonNull
    public final TextView tvMusic;

    /**
     * vMediaFeature and viewLoading are optional, so code that shows or hides them has to handle
     * null.
     */
    @Nullable
    public final View vMediaFeature;

    @Nullable
    public final LoadingView viewLoading;

    /**
     * Private so that instances come only from bind; each argument is stored unchanged, null
     * included for the optional ones.
     */
    private FosMetaverseVideoActivityMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCameraFeature, @NonNull ConstraintLayout clSelectMusic,
            @NonNull FragmentContainerView fosMetaverseNavHomeFragment,
            @Nullable Guideline glCameraFeatureH23, @Nullable Guideline glCameraFeatureH42,
            @Nullable Guideline glCameraFeatureH8, @Nullable Guideline glCameraFeatureH80,
            @Nullable Guideline glCameraFeatureH906, @Nullable Guideline glH2, @Nullable Guideline glH5,
            @Nullable Guideline glH90, @NonNull Guideline glH95, @Nullable Guideline glV2,
            @Nullable Guideline glV5, @Nullable Group groupMediaFeature, @Nullable ImageView ivBack,
            @NonNull PreviewImageView ivCameraAlbum, @NonNull ImageView ivCameraAspect,
            @NonNull ImageView ivCameraBeauty, @NonNull ImageView ivCameraFilter,
            @NonNull ImageView ivCameraFlash, @NonNull ImageView ivCameraStart,
            @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCameraUsbRota,
            @NonNull ImageView ivMusic, @NonNull ImageView recStateIv,
            @NonNull ViewStub takePictureTipViewStub, @NonNull TextView tvCameraAlbum,
            @NonNull TextView tvCameraTime, @NonNull TextView tvMediaCamera,
            @NonNull TextView tvMediaLive, @NonNull TextView tvMediaVideo, @NonNull TextView tvMusic,
            @Nullable View vMediaFeature, @Nullable LoadingView viewLoading) {
        this.rootView = rootView;
        this.clCameraFeature = clCameraFeature;
        this.clSelectMusic = clSelectMusic;
        this.fosMetaverseNavHomeFragment = fosMetaverseNavHomeFragment;
        this.glCameraFeatureH23 = glCameraFeatureH23;
        this.glCameraFeatureH42 = glCameraFeatureH42;
        this.glCameraFeatureH8 = glCameraFeatureH8;
        this.glCameraFeatureH80 = glCameraFeatureH80;
        this.glCameraFeatureH906 = glCameraFeatureH906;
        this.glH2 = glH2;
        this.glH5 = glH5;
        this.glH90 = glH90;
        this.glH95 = glH95;
        this.glV2 = glV2;
        this.glV5 = glV5;
        this.groupMediaFeature = groupMediaFeature;
        this.ivBack = ivBack;
        this.ivCameraAlbum = ivCameraAlbum;
        this.ivCameraAspect = ivCameraAspect;
        this.ivCameraBeauty = ivCameraBeauty;
        this.ivCameraFilter = ivCameraFilter;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraStart = ivCameraStart;
        this.ivCameraSwitch = ivCameraSwitch;
        this.ivCameraUsbRota = ivCameraUsbRota;
        this.ivMusic = ivMusic;
        this.recStateIv = recStateIv;
        this.takePictureTipViewStub = takePictureTipViewStub;
        this.tvCameraAlbum = tvCameraAlbum;
        this.tvCameraTime = tvCameraTime;
        this.tvMediaCamera = tvMediaCamera;
        this.tvMediaLive = tvMediaLive;
        this.tvMediaVideo = tvMediaVideo;
        this.tvMusic = tvMusic;
        this.vMediaFeature = vMediaFeature;
        this.viewLoading = viewLoading;
    }

    /**
     * Returns the same ConstraintLayout on every call, the one bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FosMetaverseVideoActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FosMetaverseVideoActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root get layout params for that parent
        // while the call still returns the layout root. The attaching, if asked for, is done below
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fos_metaverse_video_activity_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FosMetaverseVideoActivityMediaBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its id.
        // Views that only some layout variants contain may be null.
        int id;
        // Each required lookup is followed by a break out of this block on null, leaving id at the
        // failed lookup's id for the exception below.
        missingId: {
            id = R.id.cl_camera_feature;
            // The three required containers come first, so a missing cl_camera_feature is reported
            // before anything else is tried.
            ConstraintLayout clCameraFeature = ViewBindings.findChildViewById(rootView, id);
            if (clCameraFeature == null) {
                break missingId;
            }

            id = R.id.cl_select_music;
            ConstraintLayout clSelectMusic = ViewBindings.findChildViewById(rootView, id);
            if (clSelectMusic == null) {
                break missingId;
            }

            id = R.id.fos_metaverse_nav_home_fragment;
            FragmentContainerView fosMetaverseNavHomeFragment = ViewBindings.findChildViewById(rootView, id);
            if (fosMetaverseNavHomeFragment == null) {
                break missingId;
            }

            // Optional lookups still overwrite id, but no break follows them, so whenever a break
            // fires id holds the id of a required view.
            id = R.id.gl_camera_feature_h_23;
            Guideline glCameraFeatureH23 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_camera_feature_h_42;
            Guideline glCameraFeatureH42 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_camera_feature_h_8;
            Guideline glCameraFeatureH8 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_camera_feature_h_80;
            Guideline glCameraFeatureH80 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_camera_feature_h_906;
            Guideline glCameraFeatureH906 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_h_2;
            Guideline glH2 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_h_5;
            Guideline glH5 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_h_90;
            Guideline glH90 = ViewBindings.findChildViewById(rootView, id);

            // For example, if gl_h_2 and gl_h_95 are both missing, the gl_h_2 lookup just yields
            // null and the exception names gl_h_95.
            id = R.id.gl_h_95;
            Guideline glH95 = ViewBindings.findChildViewById(rootView, id);
            if (glH95 == null) {
                break missingId;
            }

            id = R.id.gl_v_2;
            Guideline glV2 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_v_5;
            Guideline glV5 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.group_media_feature;
            Group groupMediaFeature = ViewBindings.findChildViewById(rootView, id);

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

            // Required views from here to tv_music are reported in this order; if both
            // iv_camera_flash and tv_music are missing, only iv_camera_flash is named, because the
            // first break ends the lookups.
            id = R.id.iv_camera_album;
            PreviewImageView ivCameraAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraAlbum == null) {
                break missingId;
            }

            id = R.id.iv_camera_aspect;
            ImageView ivCameraAspect = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraAspect == null) {
                break missingId;
            }

            id = R.id.iv_camera_beauty;
            ImageView ivCameraBeauty = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraBeauty == null) {
                break missingId;
            }

            id = R.id.iv_camera_filter;
            ImageView ivCameraFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraFilter == null) {
                break missingId;
            }

            id = R.id.iv_camera_flash;
            ImageView ivCameraFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraFlash == null) {
                break missingId;
            }

            id = R.id.iv_camera_start;
            ImageView ivCameraStart = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraStart == null) {
                break missingId;
            }

            id = R.id.iv_camera_switch;
            ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraSwitch == null) {
                break missingId;
            }

            id = R.id.iv_camera_usb_rota;
            ImageView ivCameraUsbRota = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraUsbRota == null) {
                break missingId;
            }

            id = R.id.iv_music;
            ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = R.id.recStateIv;
            ImageView recStateIv = ViewBindings.findChildViewById(rootView, id);
            if (recStateIv == null) {
                break missingId;
            }

            // An inflated ViewStub removes itself from the tree, so bind must run before the stub
            // is inflated; afterwards this lookup returns null and bind throws.
            id = R.id.takePictureTipViewStub;
            ViewStub takePictureTipViewStub = ViewBindings.findChildViewById(rootView, id);
            if (takePictureTipViewStub == null) {
                break missingId;
            }

            id = R.id.tv_camera_album;
            TextView tvCameraAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraAlbum == null) {
                break missingId;
            }

            id = R.id.tv_camera_time;
            TextView tvCameraTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraTime == null) {
                break missingId;
            }

            id = R.id.tv_media_camera;
            TextView tvMediaCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaCamera == null) {
                break missingId;
            }

            id = R.id.tv_media_live;
            TextView tvMediaLive = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaLive == null) {
                break missingId;
            }

            id = R.id.tv_media_video;
            TextView tvMediaVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaVideo == null) {
                break missingId;
            }

            id = R.id.tv_music;
            TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvMusic == null) {
                break missingId;
            }

            // The last two lookups are optional, so once tv_music passes, the method always
            // reaches the return below.
            id = R.id.v_media_feature;
            View vMediaFeature = ViewBindings.findChildViewById(rootView, id);

            id = R.id.view_loading;
            LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);

            // Reached only when every required view was found; the cast throws ClassCastException
            // instead of the missing-view exception if the root is not a ConstraintLayout.
            return new FosMetaverseVideoActivityMediaBinding((ConstraintLayout) rootView,
                    clCameraFeature, clSelectMusic, fosMetaverseNavHomeFragment, glCameraFeatureH23,
                    glCameraFeatureH42, glCameraFeatureH8, glCameraFeatureH80, glCameraFeatureH906,
                    glH2, glH5, glH90, glH95, glV2, glV5, groupMediaFeature, ivBack, ivCameraAlbum,
                    ivCameraAspect, ivCameraBeauty, ivCameraFilter, ivCameraFlash, ivCameraStart,
                    ivCameraSwitch, ivCameraUsbRota, ivMusic, recStateIv, takePictureTipViewStub,
                    tvCameraAlbum, tvCameraTime, tvMediaCamera, tvMediaLive, tvMediaVideo, tvMusic,
                    vMediaFeature, viewLoading);
        }
        // getResourceName yields the full name, of the form package:id/entry, of the required id
        // that failed, and it is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
