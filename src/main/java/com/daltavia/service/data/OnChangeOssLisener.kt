/*
 * Callbacks that report the progress and draft or publish changes of an upload, each passing its
 * UploadFileSchema row; only onSuccessData also passes a videoId.
 */
package com.daltavia.service.data

import com.daltavia.database.oss.schema.UploadFileSchema

interface OnChangeOssLisener {
    fun onErrorOss(uploadFileSchema: UploadFileSchema)
    fun onSuccessData(videoId: String, uploadFileSchema: UploadFileSchema)
    fun onFinishOss(uploadFileSchema: UploadFileSchema)
    fun onChangedOss(uploadFileSchema: UploadFileSchema)
    fun onCancelVideo(uploadFileSchema: UploadFileSchema)
    fun publishVideoToDraft(uploadFileSchema: UploadFileSchema)
    fun draftToPublishVideo(uploadFileSchema: UploadFileSchema)
    fun deleteDraft(uploadFileSchema: UploadFileSchema)
    fun onPublishVideo(uploadFileSchema: UploadFileSchema)
}
