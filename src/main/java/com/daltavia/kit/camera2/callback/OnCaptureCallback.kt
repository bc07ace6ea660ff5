package com.daltavia.kit.camera2.callback

/**
 * Failures arrive as a message string through onError, not as an exception.
 */
interface OnCaptureCallback {

    /**
     * 摄影开始
     */
    fun onBegin()

    /**
     * 摄影完成
     */
    fun onComplete(path: String)

    /**
     * 摄影错误
     * @param error 错误消息
     */
    fun onError(msg: String)
}
