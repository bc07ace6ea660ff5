/*
 * Receives download progress counts, a failure signal, or the finished file's path.
 */
package com.welvonia.httplibrary.request

interface DownloadCallback {
    fun onProgress(total: Long, progress: Long)
    fun onFail()
    fun onFinish(path: String)
}
