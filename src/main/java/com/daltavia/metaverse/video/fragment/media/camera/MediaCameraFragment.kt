/*
 * Runs the camera screen. It watches the view model's camera type to open the back or front camera
 * in the layout's container. Photo and video capture go through the camera manager singleton, and
 * each successful capture switches the view model's media page to preview with the file path.
 * Capture progress drives the host activity's album thumbnail and the view model's recording flag
 * and timer. The camera is closed whenever the UI pauses or is destroyed, and onUiReady reopens
 * it, so the host must be a MediaActivity.
 */
package com.daltavia.metaverse.video.fragment.media.camera

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import com.daltavia.kit.camera.FosCameraManager
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.camera.view.FosAspectRatioTextureView
import com.daltavia.kit.camera.view.IAspectRatio
import com.daltavia.kit.camera2.callback.OnCaptureCallback
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.activity.media.MediaViewModel
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityMediaBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentMediaCameraBinding
import com.daltavia.metaverse.video.fragment.media.preview.PreviewFragmentArgs
import com.daltavia.metaverse.video.pop.LeaveVideoPop
import com.daltavia.service.FosServiceFactory
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

/**
 * 拍照
 *
 */
class MediaCameraFragment : FosDelegateFragment<FosMetaverseVideoFragmentMediaCameraBinding>(),
    FosCameraViewExtends {

    /**
     * Holds the texture view from the latest openCamera and is replaced on every open.
     */
    private var cameraView: IAspectRatio? = null

    /**
     * Resolved lazily through Koin on first access.
     */
    private val vm: MediaViewModel by inject<MediaViewModel>()

    override val activityViewBind: FosMetaverseVideoActivityMediaBinding
        get() {
            // Every read checks the host again, so an access after detachment, when activity is
            // null, also throws.
            if (activity !is MediaActivity)
                throw RuntimeException("Activity is not MediaActivity")
            val activity = (activity as MediaActivity)
            return activity.bind
        }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onObserver() {
        // Only BACK and FRONT open a camera; any other type is only logged.
        vm.cameraType.observerEvent(this) { type ->
            when (type) {
                CameraType.BACK, CameraType.FRONT -> openCamera(type)
                else -> Log.i(TAG, "onUiCreate: ${type} not support")
            }
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
    }

    override fun onUiReady() {
        // On first show it defaults to the back camera. Otherwise it re-sends the stored type, so
        // the camera closed in onUiPause reopens with the same facing.
        if (vm.cameraType.value == null)
            vm.cameraType.value = Event(CameraType.BACK)
        else
            vm.cameraType.notifyEventObserver()
        vm.renderPage(MediaPage.CAMERA)
        // Registers this fragment as the activity's camera proxy so the activity's controls reach
        // onTakePictureClick, onVideoClick and the others.
        activity?.let { onCameraResume(it) }
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    /**
     * Pairs with the re-notify in onUiReady, which opens the camera again when the UI returns.
     */
    override fun onUiPause() {
        releaseCamera()
    }

    override fun onUiDestroy() {
        releaseCamera()
    }

    /**
     * 開啟Camera
     * @param type CameraType
     */
    private fun openCamera(type: CameraType) {
        Log.i(TAG, "openCamera: ")
        // Only the reference is dropped here; the manager is what opens the camera.
        if (cameraView != null) {
            cameraView = null
        }
        val ratio: IAspectRatio = FosAspectRatioTextureView(requireContext())
        cameraView = ratio

        // Gives the manager the container and the new view for the chosen facing.
        FosCameraManager.getInstance().generateCamera(
            requireContext(),
            type,
            bind.flCameraContent,
            ratio
        )
    }

    override fun onBeautyOn() {
    }

    override fun onBeautyNone() {
    }

    override fun onTakePictureClick() {
        val folder: String = let {
            FosServiceFactory.getInstance().fileService.subFolderName
        }
        // The millisecond timestamp keeps names distinct, as in IMG_FOS_<millis>.jpg.
        val name = "IMG_FOS_" + System.currentTimeMillis() + ".jpg"
        FosCameraManager.getInstance().takePicture(
            folder, name, object : OnCaptureCallback {
                override fun onError(error: String) {
                    FosLog.e(TAG, error)
                    // Clears the new-image flag that onBegin set, so the thumbnail does not stay
                    // marked.
                    activityViewBind.ivCameraAlbum.setNewImageFlag(false)
                }

                override fun onComplete(path: String) {
                    Log.i(TAG, "onComplete: ${path}")
                    // Ends the loading state started in onBegin before leaving for preview.
                    activityViewBind.ivCameraAlbum.cancelAnimation()
                    activityViewBind.ivCameraAlbum.setNewImageFlag(false)
                    val activity = activity as MediaActivity
                    activity.showRecentMedia(true)
                    // path is a non-null String, so this block always runs.
                    path?.let {
                        // Navigation goes through mediaPage: the preview args carry the saved path
                        // and the type "image".
                        vm.mediaPage.value = Event(
                            MediaPage.PREVIEW.apply {
                                bundle = PreviewFragmentArgs(
                                    path,
                                    "image"
                                ).toBundle()
                            })
                    }


                }

                override fun onBegin() {
                    val activity = activity as MediaActivity
                    // The overlay call is skipped when takePictureTopView returns null.
                    activity.takePictureTopView()?.show("", 100L)

                    // The thumbnail shows as loading until onComplete or onError clears it.
                    activityViewBind.ivCameraAlbum.setNewImageFlag(true)
                    activityViewBind.ivCameraAlbum.showImageLoadProgress()
                }

            })
    }

    override fun onBeautyValueChange(effect: FosEffect) {
    }

    override fun onCameraRatio(ratio: FosCameraRotate) {
    }

    override fun onVideoClick() {
        // The same button toggles: while recording it stops and returns without starting a new
        // capture.
        if (FosCameraManager.getInstance().isRecording()) {
            FosLog.i(TAG, "正在錄製中")
            FosCameraManager.getInstance().stopRecord()
            return
        }
        val videoFolder = FosServiceFactory.getInstance().fileService

        val videoPath = videoFolder.getVideoFolder().absolutePath
        // The name has one-second resolution, as in VOD_FOS_yyyyMMdd_HHmmss.mp4, built from the
        // local time.
        val videoName = "VOD_FOS_${DateTime().toString("yyyyMMdd_HHmmss")}.mp4"
        // Folder path and file name are passed together as a Pair.
        FosCameraManager.getInstance().startRecord(videoPath to videoName, object :
            OnCaptureCallback {
            override fun onError(error: String) {
                FosLog.e(TAG, error)
                // Both onError and onComplete undo what onBegin set: the recording flag and the
                // running timer.
                vm.isRecording.value = false
                vm.mediaTimer.stop()
            }

            override fun onComplete(path: String) {
                Log.i(TAG, "onComplete: ${path}")
                vm.isRecording.value = false
                vm.mediaTimer.stop()
                val activity = activity as MediaActivity
                // Passes false here, where the photo path passes true.
                activity.showRecentMedia(false)
                path?.let {
                    vm.mediaPage.value = Event(
                        MediaPage.PREVIEW.apply {
                            bundle = PreviewFragmentArgs(
                                path,
                                "video"
                            ).toBundle()
                        })
                }

            }

            override fun onBegin() {
                Log.i(TAG, "onBegin: ")
                vm.isRecording.value = true
                vm.mediaTimer.start()
            }

        })
    }

    /**
     * Always returns true, so the back press is always consumed. When not recording, the activity
     * finishes at once. While recording, only confirming the pop stops recording and then
     * finishes.
     */
    override fun handleBackPressed(): Boolean {
        if (!FosCameraManager.getInstance().isRecording())
            requireActivity().finish()
        else {
            LeaveVideoPop(
                object : LeaveVideoPop.OnLeaveVideoPopListener {
                    override fun onSure() {
                        FosCameraManager.getInstance().stopRecord()
                        requireActivity().finish()
                    }
                }
            ).show(
                requireActivity(), FosPopWindow.ShowConfig(
                    requireActivity().window.decorView,
                    Point(0, 0),
                    Gravity.CENTER
                )
            )
        }
        return true
    }

    /**
     * Close the camera when ui is paused / destroyed
     */
    private fun releaseCamera() {
        // The camera is closed through the shared manager instance, not through cameraView.
        FosCameraManager.getInstance().closeCamera()
    }

    companion object {
        private const val TAG = "MediaCameraFragment"

    }

}
