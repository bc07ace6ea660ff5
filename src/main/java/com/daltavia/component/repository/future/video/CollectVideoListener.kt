/*
 * Handles the server reply to a collect toggle on one video: a rejected reply shows the server's
 * message, an accepted one flips the collect flag, moves the collect count one step the same way,
 * hands the changed object to the repository and then to the success callback.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.video.FutureVideoData

class CollectVideoListener constructor(
    private val dispatchEffect: (effect: UiEffect) -> Unit,
    private val data: FutureVideoData,
    private val repository: UserVideoRepository,
    private val success: (data: FutureVideoData) -> Unit

) :
    OnRepositoryApiListener<FosNullResult> {
    override suspend fun onApiCallError(message: Int) {

    }

    override suspend fun onLoading(isLoading: Boolean) {

    }

    override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
        if (!response.body.isSuccess) {
            dispatchEffect(MessageEffect(response.body.message))
        } else {
            // Flipping first sets the direction, so a video with isCollect false and count 4 ends
            // with true and 5.
            data.isCollect = !data.isCollect
            if (data.isCollect){
                //增加收藏数
                data.collectCount++

            }else{
                //减少收藏数
                data.collectCount--
            }
            //更新数据
            repository.refreshByCollect(data)
            //抛出消息
            success(data)

        }
    }
}
