/*
 * Receives progress, success or a failure code for one media task, and carries that task's output
 * path.
 */
package com.daltavia.sdk.media.ffmpeg

abstract class OnFosMediaListener {

    var path : String = ""

    abstract fun onFailure(result: Int)
    /**
     * progress 进度
     */
    abstract fun onProgress(progress: Float)

    abstract fun onSuccess()
}
