package com.daltavia.service.services_impl

import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.service.listener.OnVodUploadListener

/**
 * oss上传service
 */
interface IAliOssService2 {
    /**
     * 添加视频上传监听
     */
    fun addUploadListener(listener: OnVodUploadListener)

    /**
     * 获取视频上传监听
     */
    fun getUploadListener(): OnVodUploadListener?

    /**
     * 删除视频上传监听
     */
    fun removeUploadListener(listener: OnVodUploadListener)


    /**
     * 保存草稿
     */
    fun saveDraft(uploadData: UploadFileSchema)

    /**
     * 添加上传
     */
    fun addUploadVod(uploadData: UploadFileSchema)


}
