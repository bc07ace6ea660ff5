/*
 * Handles the result of a like-toggle request. On a successful body it flips the video's like
 * state, adjusts its count, hands it to the repository and reports it through success, while
 * loading and call errors are ignored.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.video.FutureVideoData

class LikeVideoListener(
    private val dispatchEffect: (UiEffect) -> Unit,
    private val data: FutureVideoData,
    private val repository: UserVideoRepository,
    private val success: (FutureVideoData) -> Unit
) : OnRepositoryApiListener<FosNullResult> {

    override suspend fun onLoading(isLoading: Boolean) {}

    override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
        // A failed body only shows its message, and data is left unchanged.
        if (!response.body.isSuccess) {
            dispatchEffect(MessageEffect(response.body.message))
            return
        }
        data.isLike = !data.isLike
        // The count follows the new state, so an unliked video with 5 likes becomes liked with 6.
        if (data.isLike) data.likes++ else data.likes--
        repository.refreshByLike(data)
        success(data)
    }

    override suspend fun onApiCallError(message: Int) {}
}
