/*
 * Holds the preview, rendering, capture, audio and camera-type settings a camera is opened with.
 * The private constructor means requests come only from Builder, whose setters write straight into
 * one request that build() hands back, so a setter called after build() still changes the built
 * request. size is a val, but its fields change in place through setSize, setWidth and setHeight.
 */
package com.daltavia.kit.camera

import android.view.Gravity
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.constants.FosCameraRotate
import com.daltavia.kit.camera.data.FosSize
import com.daltavia.kit.camera.gl.internal.AbstractEffect

class FosCameraRequest private constructor() {

    // 预览画面大小
    val size: FosSize = FosSize(height = 0, width = 0)

    // 渲染方式
    var renderMode: RenderMode = RenderMode.OPENGL

    // 旋转角度
    var rotate: FosCameraRotate = FosCameraRotate.RATIO_0

    var isAspectRatio: Boolean = true

    var gravity: Int = Gravity.CENTER

    // 拍摄原始照片
    var isCaptureRawImage = false

    // 预览原始数据
    var isRawPreviewData = false

    // 默认的Gl特效
    var defaultEffect: AbstractEffect? = null

    // 默认音频采集通道
    var audioSource = AudioSource.SOURCE_AUTO

    // Camera类型
    var cameraType: CameraType = CameraType.FRONT

    enum class RenderMode {
        NORMAL,
        OPENGL,
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class Builder {

        /**
         * One request per Builder; every setter mutates it and returns this for chaining.
         */
        val request = FosCameraRequest()

        fun setSize(value: FosSize): Builder {
            // Copies the value into the existing size object through toCameraSize rather than
            // keeping the passed one.
            request.size.setCameraSize(value.toCameraSize())
            return this
        }

        fun setWidth(value: Int): Builder {
            request.size.width = value
            return this
        }

        fun setHeight(value: Int): Builder {
            request.size.height = value
            return this
        }

        fun setGravity(value: Int): Builder {
            request.gravity = value
            return this
        }

        fun setRenderMode(value: RenderMode): Builder {
            request.renderMode = value
            return this
        }

        fun setAspectRatio(value: Boolean): Builder {
            request.isAspectRatio = value
            return this
        }

        fun setRawPreviewData(value: Boolean): Builder {
            request.isRawPreviewData = value
            return this
        }

        fun setCaptureRawImage(value: Boolean): Builder {
            request.isCaptureRawImage = value
            return this
        }

        fun setDefaultEffect(value: AbstractEffect): Builder {
            request.defaultEffect = value
            return this
        }

        fun setRotate(value: FosCameraRotate): Builder {
            request.rotate = value
            return this
        }

        fun setAudioSource(value: AudioSource): Builder {
            request.audioSource = value
            return this
        }

        fun setCameraType(value: CameraType): Builder {
            request.cameraType = value
            return this
        }

        fun build(): FosCameraRequest {
            // Returns the same instance on every call, not a copy.
            return request
        }
    }

    enum class AudioSource {
        NONE,
        // 系统 Mic
        SOURCE_SYS_MIC,
        // 设备 Mic
        SOURCE_DEV_MIC,

        /**
         * 自动选择
         */
        SOURCE_AUTO,
    }
}
