/*
 * Puts a freshly uploaded video at the head of the public or private video list and removes its
 * progress entry from the upload queue. A rejected reply or one without data is ignored, and the
 * error and loading callbacks do nothing.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.UploadVideoData
import com.daltavia.module.api.result.video.SingleVideoDataResult

class UploadFinishListener(
    private val repository: UserVideoRepository,
    private val schema: UploadFileSchema
) :
    OnRepositoryApiListener<SingleVideoDataResult> {
    override suspend fun onApiCallError(message: Int) {

    }

    override suspend fun onLoading(isLoading: Boolean) {
    }

    override suspend fun onCompletion(response: ApiSuccessResponse<SingleVideoDataResult>) {
        if (!response.body.isSuccess) {
            return
        }
        val data = response.body.data ?: return


        // temp holds the new video first and the old list after it, so after clear and addAll a
        // list [B, C] becomes [A, B, C].
        val temp: MutableList<Any> = mutableListOf()
        temp.add(data)

        if (data.isPublic) {
            //插入到列表
            val mine = repository.selfVideo.value?.data?.list ?: mutableListOf()
            temp.addAll(mine)
            //清空self视频
            repository.selfVideo.value?.data?.list?.clear()
            // If the list is null, nothing is written or notified; the empty fallback list above
            // only serves to build temp.
            repository.selfVideo.value?.data?.list?.let {
                it.addAll(temp)
                repository.selfVideo.notifyEventObserver()
            }
        } else {
            //插入到列表
            val mine = repository.privateVideo.value?.data?.list ?: mutableListOf()
            temp.addAll(mine)
            //清空privateVideo视频
            repository.privateVideo.value?.data?.list?.clear()
            repository.privateVideo.value?.data?.list?.let {
                it.addAll(temp)
                repository.privateVideo.notifyEventObserver()
            }
        }

        //在上传队列中找到与本次上传对应的进度条并删除
        repository.uploadVideo.value?.data?.list?.forEach {
            val uploadVideoData = it as UploadVideoData
            // Queue entries are matched by the string form of creatTime.
            if (schema.creatTime.toString() == uploadVideoData.uploadFileSchema.creatTime.toString()) {
                repository.uploadVideo.value?.data?.list?.let { list ->
                    list.remove(it)
                    repository.uploadVideo.notifyEventObserver()
                    // Returning right after remove stops the forEach from going on over the
                    // changed list, so at most one entry is removed.
                    return
                }
            }
        }

    }

}
