package com.daltavia.kit.camera2.constants

/**
 * @description: FosCamera 状态
 */
enum class FosCameraState {

    /** 初始化状态 */
    NONE,

    /** 初始化完成 */
    INIT,

    /** Surface 已创建 */
    SURFACE_CREATE,

    /** 已准备就绪 */
    READY,

    /** 正在录像 */
    RECORDING,

    /** 销毁 */
    DESTROY,

    /** 错误 */
    ERROR;

    /**
     * Only READY counts; isReady is false while RECORDING.
     */
    fun isReady(): Boolean {
        return this == READY
    }

    fun isRecording(): Boolean {
        return this == RECORDING
    }
}
