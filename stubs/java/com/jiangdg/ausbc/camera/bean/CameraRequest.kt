// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the USB camera's open request, built by the app and kept as given.
package com.jiangdg.ausbc.camera.bean

import com.jiangdg.ausbc.render.env.RotateType

class CameraRequest private constructor() {
    var previewWidth: Int = 640
    var previewHeight: Int = 480
    var renderMode: RenderMode = RenderMode.OPENGL
    var defaultRotateType: RotateType = RotateType.ANGLE_0
    var audioSource: AudioSource = AudioSource.SOURCE_AUTO
    var isAspectRatioShow: Boolean = true
    var isCaptureRawImage: Boolean = false
    var isRawPreviewData: Boolean = false

    enum class RenderMode { NORMAL, OPENGL }

    enum class AudioSource { NONE, SOURCE_SYS_MIC, SOURCE_DEV_MIC, SOURCE_AUTO }

    class Builder {
        private val request = CameraRequest()

        fun setPreviewWidth(value: Int) = apply { request.previewWidth = value }
        fun setPreviewHeight(value: Int) = apply { request.previewHeight = value }
        fun setRenderMode(value: RenderMode) = apply { request.renderMode = value }
        fun setDefaultRotateType(value: RotateType) = apply { request.defaultRotateType = value }
        fun setAudioSource(value: AudioSource) = apply { request.audioSource = value }
        fun setAspectRatioShow(value: Boolean) = apply { request.isAspectRatioShow = value }
        fun setCaptureRawImage(value: Boolean) = apply { request.isCaptureRawImage = value }
        fun setRawPreviewData(value: Boolean) = apply { request.isRawPreviewData = value }
        fun create(): CameraRequest = request
    }
}
