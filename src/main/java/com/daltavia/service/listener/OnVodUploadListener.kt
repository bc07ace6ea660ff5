/*
 * Callbacks that report on-demand video upload outcomes and draft, publish, cancel and delete
 * transitions, each passing the affected UploadFileSchema record; onUploadFinish also supplies the
 * resulting video id.
 */
package com.daltavia.service.listener

import com.daltavia.database.oss.schema.UploadFileSchema

/**
 * 点播视频上传
 */
interface OnVodUploadListener {
    /**
     * 上传成功
     */
    fun onUploadFinish(data: UploadFileSchema, videoId: String)

    /**
     * 上传失败
     */
    fun onUploadFailure(data: UploadFileSchema)
    fun draftToPublishVideo(data: UploadFileSchema)
    fun onCancelVideo(data: UploadFileSchema)
    fun onPublishVideo(data: UploadFileSchema)
    fun deleteDraft(data: UploadFileSchema)
    fun publishVideoToDraft(data: UploadFileSchema)

    /**
     * 视频数据更改回调
     */
    fun onUploadDataChange(data: UploadFileSchema)


}
