// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the base fragment that opens a USB camera into the view it is given. No USB camera is attached
// here: the fragment shows its views, has no current camera and answers capture requests with an error.
package com.jiangdg.ausbc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jiangdg.ausbc.MultiCameraClient
import com.jiangdg.ausbc.callback.ICameraStateCallBack
import com.jiangdg.ausbc.callback.ICaptureCallBack
import com.jiangdg.ausbc.camera.bean.CameraRequest
import com.jiangdg.ausbc.render.effect.AbstractEffect
import com.jiangdg.ausbc.widget.IAspectRatio

abstract class CameraFragment : Fragment(), ICameraStateCallBack {

    class PreviewSize(val width: Int, val height: Int)

    protected abstract fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View?

    protected open fun initView() {}

    protected open fun getCameraView(): IAspectRatio? = null

    protected open fun getCameraViewContainer(): ViewGroup? = null

    protected open fun getCameraRequest(): CameraRequest = CameraRequest.Builder().create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    protected fun getCurrentCamera(): MultiCameraClient.ICamera? = null

    protected fun getAllPreviewSizes(aspectRatio: Double? = null): List<PreviewSize>? = null

    protected fun captureImage(callBack: ICaptureCallBack, savePath: String? = null) {
        callBack.onError(NO_CAMERA)
    }

    protected fun captureVideoStart(callBack: ICaptureCallBack, path: String? = null, durationInSec: Long = 0L) {
        callBack.onError(NO_CAMERA)
    }

    protected fun captureVideoStop() {}

    protected fun removeRenderEffect(effect: AbstractEffect) {}

    protected fun updateRenderEffect(classifyId: Int, effect: AbstractEffect?) {}

    companion object {
        private const val NO_CAMERA = "No USB camera attached."
    }
}
