/*
 * Shows the USB camera preview for the media screen and turns shutter, record, ratio and beauty
 * actions into calls on the camera base class. When the render pipeline reports ready on the bus,
 * it waits briefly on the IO dispatcher, switches the preview to the last size the camera lists
 * and re-applies beauty effects if the stored setting is on. The capture callbacks write their
 * results to the view model: the recording flag and timer are set around video capture, and a
 * saved file opens the preview page with its path and media type.
 */
package com.daltavia.metaverse.video.fragment.media.camera

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.fragment.AbstractUVCCameraFragment
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.camera.gl.effect.NoneEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.app.ScreenHelper
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.metaverse.video.activity.media.MediaActivity
import com.daltavia.metaverse.video.activity.media.MediaViewModel
import com.daltavia.metaverse.video.constants.MediaPage
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityMediaBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoFragmentMediaCameraBinding
import com.daltavia.metaverse.video.fragment.media.preview.PreviewFragmentArgs
import com.daltavia.metaverse.video.view.CameraView
import com.daltavia.service.FosServiceFactory
import com.jiangdg.ausbc.MultiCameraClient
import com.jiangdg.ausbc.callback.ICameraStateCallBack
import com.jiangdg.ausbc.callback.ICaptureCallBack
import com.jiangdg.ausbc.camera.bean.CameraRequest
import com.jiangdg.ausbc.render.effect.AbstractEffect
import com.jiangdg.ausbc.utils.bus.EventBus
import com.jiangdg.ausbc.widget.IAspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MediaCameraUsbFragment : AbstractUVCCameraFragment<FosMetaverseVideoFragmentMediaCameraBinding>(),
        FosCameraViewExtends {

    /**
     * View model supplied by Koin injection; the capture callbacks write its page event, recording
     * flag and timer.
     */
    private val vm: MediaViewModel by inject()

    /**
     * Rotation used both by getCameraRequest when the camera opens and by onCameraRatio for later
     * live changes; until the first change it is RATIO_0.
     */
    private var cameraRatio = FosCameraRotate.RATIO_0

    /**
     * Casts the host activity on every read and throws if there is no activity or it is not a
     * MediaActivity, so the capture callbacks that use this need that host.
     */
    override val activityViewBind: FosMetaverseVideoActivityMediaBinding get() {
        return (activity as? MediaActivity)?.bind ?: throw RuntimeException("Activity is not MediaActivity")
    }

    override fun getCameraView(): IAspectRatio {
        return CameraView(requireActivity()).apply {
            // Invert the preview
            invert()
        }
    }

    override fun getCameraViewContainer(): ViewGroup {
        return bind.flCameraContent
    }

    override fun onObserver() {
        // The observer is bound to this fragment's lifecycle; a false value is logged and then
        // ignored.
        EventBus.with<Boolean>("render-ready").observe(this) {
            FosLog.e(TAG, "USBCamera is ready $it")
            if (!it) return@observe
            lifecycleScope.launch(Dispatchers.IO) {
                // Waits 350 ms before querying the camera; if no camera is open or it lists no
                // preview sizes, the update is skipped and not retried.
                delay(350)
                val camera = getCurrentCamera() ?: return@launch
                val sizes = getAllPreviewSizes()
                if (sizes.isNullOrEmpty()) return@launch
                // Takes the final entry of the list, whichever size the camera puts there,
                // replacing the 640 by 640 size from getCameraRequest.
                val size = sizes.last()
                Log.e(TAG, "onObserver: updateResolution size = -----------------------------------")
                Log.d(TAG, "onObserver: updateResolution size = [${size.width},${size.height}]")
                Log.d(TAG, "onObserver: screen size = [${ScreenHelper.getScreenWidth(requireActivity())},${
                    ScreenHelper
                            .getScreenHeight(requireActivity())}]")
                // Refresh preview size
                camera.updateResolution(size.width, size.height)

                // Beauty effects are re-applied after the resolution change when the stored camera
                // setting has beauty on.
                if (FosServiceFactory.instance.store.camera.isBeautyOn) {
                    onBeautyOn()
                }
            }

        }
    }

    override fun onUiCreate() {
        Log.i(TAG, "onUiCreate: ---------------------------")
    }

    /**
     * Marks the USB camera page as rendered, then resumes the camera only while attached to an
     * activity.
     */
    override fun onUiReady() {
        vm.renderPage(MediaPage.CAMERA_USB)
        activity?.let {
            onCameraResume(it)
        }

        checkUsbDevice()
    }

    override fun onUiDestroy() {

    }

    override fun onUiPause() {
    }

    override fun onCameraState(
            self: MultiCameraClient.ICamera,
            code: ICameraStateCallBack.State,
            msg: String?,
    ) {
        Log.i(TAG, "onCameraState: code = $code message = $msg")
        FosLog.dTag(TAG, code, msg)
        // Events that arrive while the fragment is detached, hidden or not visible are logged but
        // dropped, so a background close or error shows no toast.
        if (!isDetached && !isHidden && isVisible) {
            when (code) {
                ICameraStateCallBack.State.OPENED -> handleCameraOpen()
                ICameraStateCallBack.State.CLOSED -> handleCameraClose()
                ICameraStateCallBack.State.ERROR -> handleCameraError(msg)
                else -> {}
            }
        }
    }

    /**
     * Asks for a 640 by 640 OpenGL preview with the system mic as audio source and the current
     * cameraRatio as the first rotation, without raw image or raw preview data.
     */
    override fun getCameraRequest(): CameraRequest {
        return CameraRequest.Builder()
                .setPreviewWidth(640)
                .setPreviewHeight(640)
                .setRenderMode(CameraRequest.RenderMode.OPENGL)
                .setDefaultRotateType(cameraRatio.getUsbRatio())
                .setAudioSource(CameraRequest.AudioSource.SOURCE_SYS_MIC)
                .setAspectRatioShow(true)
                .setCaptureRawImage(false)
                .setRawPreviewData(false)
                .create()
    }

    private fun handleCameraOpen() {
        Log.i(TAG, "handleCameraOpen: 相机开启")
    }

    private fun handleCameraClose() {
        Log.e(TAG, "handleCameraClose: 相机关闭")
    }

    private fun handleCameraError(message: String?) {
        FosLog.e(TAG, message)
        // A null message is still logged, but the method returns before the toast.
        FosToast.showBlack(requireContext(), message ?: return)
    }



    /**
     * 拍照 , 保存bitmap
     */
    override fun onTakePictureClick() {
        Log.i(TAG, "onTakePictureClick: ")
        // onBegin shows the top view and the album icon's progress; onError clears only the
        // new-image flag.
        captureImage(object : ICaptureCallBack {
            override fun onBegin() {
                val view = (activity as MediaActivity).takePictureTopView()
                view?.show("", 100)
                activityViewBind.ivCameraAlbum.setNewImageFlag(true)
                activityViewBind.ivCameraAlbum.showImageLoadProgress()
            }

            override fun onError(error: String?) {
                activityViewBind.ivCameraAlbum.setNewImageFlag(false)
            }

            override fun onComplete(path: String?) {
                activityViewBind.ivCameraAlbum.cancelAnimation()
                activityViewBind.ivCameraAlbum.setNewImageFlag(false)
                (activity as MediaActivity).showRecentMedia(true)
                // A null path returns after the album and recent-media updates but before this
                // event is posted, so the preview opens only for a saved file; the PREVIEW
                // constant's bundle is replaced on each capture.
                vm.mediaPage.value = Event(MediaPage.PREVIEW.apply {
                    bundle = PreviewFragmentArgs(path ?: return,
                            "image").toBundle()
                })
            }
        }, null)
    }

    /**
     * start or stop record
     */
    override fun onVideoClick() {
        // A tap while isRecording is true only stops the capture; onComplete or onError then reset
        // the flag and timer.
        if (vm.isRecording.value == true) {
            Log.e(TAG, "onVideoClick: stop recording.")
            captureVideoStop()
            return
        }
        Log.i(TAG, "onVideoClick: start recording.-------------------")
        // The flag is set before capture starts, so a quick second tap goes to the stop branch.
        vm.isRecording.value = true
        // start capture
        captureVideoStart(object : ICaptureCallBack {
            override fun onBegin() {
                Log.i(TAG, "onBegin: ")
                vm.mediaTimer.start()
            }

            override fun onComplete(path: String?) {
                Log.i(TAG, "onComplete: ")
                vm.isRecording.value = false
                vm.mediaTimer.stop()

                (activity as MediaActivity).showRecentMedia(false)
                vm.mediaPage.value = Event(MediaPage.PREVIEW.apply {
                    bundle = PreviewFragmentArgs(path ?: return,
                            "video").toBundle()
                })
            }

            override fun onError(error: String?) {
                Log.e(TAG, "onError: $error")
                vm.isRecording.value = false
                vm.mediaTimer.stop()
            }
        })
    }

    /**
     * camera view ratio
     */
    override fun onCameraRatio(ratio: FosCameraRotate) {
        // A repeated ratio is ignored; otherwise it is stored for the next request and applied at
        // once to the open camera, if there is one.
        if (cameraRatio == ratio) return
        cameraRatio = ratio
        getCurrentCamera()?.setRotateType(ratio.getUsbRatio())
    }

    override fun onBeautyNone() {
        // Each listed effect that is not a NoneEffect is cast to AbstractEffect and removed from
        // the render chain.
        getBeautyEffects(requireActivity()).forEach {
            if (it !is NoneEffect) {
                removeRenderEffect(it as AbstractEffect)
            }
        }
    }

    /**
     * starts beauty
     */
    override fun onBeautyOn() {
        // Applies each effect that is not a NoneEffect through onBeautyValueChange, the same path
        // used when the user changes a value.
        getBeautyEffects(requireActivity()).forEach {
            if (it !is NoneEffect) {
                onBeautyValueChange(it)
            }
        }
    }

    /**
     * when user modified beauty effect value
     */
    override fun onBeautyValueChange(effect: FosEffect) {
        // Passes the effect to updateRenderEffect under its classify id; the effect must also be
        // an AbstractEffect, or the cast throws.
        updateRenderEffect(effect.getClassifyId(),
                effect as AbstractEffect)
    }

    private fun checkUsbDevice() {
    }


    companion object {

        private const val TAG = "MediaCameraUsbFragment"
    }
}
