/*
 * Requests details of the uploaded video by id; UploadFinishListener then puts the result into the
 * repository's lists and finds the upload through the schema.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.component.extends_.callApi
import com.daltavia.database.oss.schema.UploadFileSchema

/**
 * 上传结束后，为了获取对应的视频数据，这里会再请求一次视频详情
 */

suspend fun UserVideoRepository.fetchVideoInfoForUpload(
    videoId: String,
    schema: UploadFileSchema
) {
    val call = apiService.appApi.getVideoInfoById(videoId)
    call.callApi(
        UploadFinishListener(
            this,
            schema
        )
    )
}
