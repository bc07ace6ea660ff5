/*
 * Handles the result of a visibility-toggle request by showing a loading effect while it runs. On
 * success it flips the video's public flag, refreshes the repository and calls success.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.video.FutureVideoData

class PublicVideoListener(
    private val dispatchEffect: (UiEffect) -> Unit,
    private val data: FutureVideoData,
    private val repository: UserVideoRepository,
    private val success: (FutureVideoData) -> Unit
) : OnRepositoryApiListener<FosNullResult> {

    override suspend fun onLoading(isLoading: Boolean) {
        dispatchEffect(LoadingEffect(isLoading))
    }

    override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
        // A failed body shows its message and leaves isPublic as it was.
        if (!response.body.isSuccess) {
            dispatchEffect(MessageEffect(response.body.message))
            return
        }
        // The flag is flipped before refreshByVisible, so the repository and the callback both see
        // the new state.
        data.isPublic = !data.isPublic
        repository.refreshByVisible(data)
        success(data)
    }

    override suspend fun onApiCallError(message: Int) {}

}
