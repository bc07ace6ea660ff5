/*
 * Bridges follow screen events to the video repository. Both events make the same fetch call for
 * the follow video type and differ only in a boolean flag. They share one listener that turns
 * failures into message effects. Loaded videos are not handled here: followVideos exposes the
 * repository's own source for that type.
 */
package com.daltavia.future.home.fragment.follow

import androidx.lifecycle.LiveData
import com.daltavia.component.FosViewModel
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData

class FollowViewModel(
    private val fosVideoRepository: FosVideoRepository

) : FosViewModel<FollowEvent, FollowState>() {
    companion object {
        private const val TAG = "FollowViewModel"
    }

    /**
     * This class never posts to the source, so its values come only from the repository.
     */
    private val _followVideos = fosVideoRepository.getSource(VideoType.FOLLOW)
    val followVideos: LiveData<Event<FosVideoData>>
        get() = _followVideos


    override suspend fun onHandleEvent(event: FollowEvent) {
        when (event) {
            FollowEvent.FetchFollowVideo -> {
                fosVideoRepository.fetchVideo(
                    VideoType.FOLLOW, true, responseListener
                )
            }

            FollowEvent.LoadMoreFollowVideo -> {
                fosVideoRepository.fetchVideo(
                    VideoType.FOLLOW, false, responseListener
                )
            }
        }
    }

    /**
     * An API error shows a string resource by id, and a response whose body reports failure shows
     * the server's message. Successful bodies and loading changes produce no effect.
     */
    private val responseListener = object : OnRepositoryApiListener<UserVideoResult> {
        override suspend fun onApiCallError(message: Int) {
            dispatchEffect(MessageEffect(messageRes = message))
        }

        override suspend fun onLoading(isLoading: Boolean) {
        }

        override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
            if (!response.body.isSuccess) {
                dispatchEffect(MessageEffect(message = response.body.message))
            }
        }

    }
}
