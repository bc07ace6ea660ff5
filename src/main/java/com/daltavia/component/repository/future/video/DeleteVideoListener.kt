/*
 * Reacts to the reply of a delete request for one video: loading changes become a LoadingEffect, a
 * failed call becomes a message from its resource id, a rejected reply shows the server text, and
 * an accepted one removes the video through the repository before calling success.
 */
package com.daltavia.component.repository.future.video

import android.util.Log
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.video.FutureVideoData

class DeleteVideoListener constructor(
    private val dispatchEffect: (effect: UiEffect) -> Unit,
    private val repository: UserVideoRepository,
    private val data: FutureVideoData,
    private val success: () -> Unit

) : OnRepositoryApiListener<FosNullResult> {
    override suspend fun onApiCallError(message: Int) {
        dispatchEffect(MessageEffect(messageRes = message))
    }

    override suspend fun onLoading(isLoading: Boolean) {
        Log.d("UserVideoRepository", "deleteVideo onLoading isLoading:$isLoading")
        dispatchEffect(LoadingEffect(isLoading))
    }

    override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
        // The repository is updated before success runs, so the callback already sees the list
        // without this video.
        if (response.body.isSuccess) {
            repository.refreshByDelete(data)//删除数据
            success()
        } else {
            dispatchEffect(MessageEffect(response.body.message))
        }
    }
}
