package com.welvonia.httplibrary.request

/**
 * 文件上传进度
 */
interface IProgress {
    /**
     * 上传进度
     * @param total 文件总大小
     * @param progress  已上传大小
     */
    fun onProgress(total: Long, progress: Long)
}
