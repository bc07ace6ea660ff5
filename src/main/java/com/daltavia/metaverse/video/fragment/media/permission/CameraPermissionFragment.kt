/*
 * Permission page that shows a camera row and a microphone row only while that permission is
 * missing. A tap on either row opens the app's permission settings. When the UI is ready, it
 * reports the PERMISSION page to the media view model and checks both permissions. Once both are
 * granted, it leaves the page.
 */
package com.daltavia.metaverse.video.fragment.media.permission

import android.Manifest
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.activity.media.MediaViewModel
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentCameraPermissionBinding
import org.koin.android.ext.android.inject

class CameraPermissionFragment : FosDelegateFragment<FosMetaverseVideoFragmentCameraPermissionBinding>() {
    companion object {
        private const val TAG = "CameraErrorFragment"
    }

    /**
     * Obtained with Koin's inject, unlike the live-setting page, which uses sharedViewModel.
     */
    private val vm: MediaViewModel by inject()

    override fun onDelegate(savedInstanceState: Bundle?) = Unit

    override fun onObserver() {}

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.llPermissionCamera.setOnClickListener {
            // The safe call makes the tap do nothing when permission is null.
            permission?.intentAppPermissionPage(requireContext())
        }
        bind.llPermissionMic.setOnClickListener {
            permission?.intentAppPermissionPage(requireContext())
        }
    }

    override fun onUiReady() {
        vm.renderPage(MediaPage.PERMISSION)

        // Both checks run inside onUiReady, so they drive the row visibility and the exit each
        // time that hook fires.
        val granted = hasPermission(Manifest.permission.CAMERA)
        val micGranted = hasPermission(Manifest.permission.RECORD_AUDIO)

        bind.llPermissionCamera.isVisible = !granted
        bind.llPermissionMic.isVisible = !micGranted
        // If only one permission is granted, the page stays, showing just the row for the missing
        // one.
        if (granted && micGranted) {
            // Opened as the first page: go on to the camera, otherwise return to the caller
            if (findNavController().previousBackStackEntry == null) {
                findNavController().navigate(R.id.fos_metaverse_video_media_camera_fragment)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onUiPause() {}

    override fun onUiDestroy() {}

    override fun onUIHide() {}

    override fun onUIShow() {}
}
