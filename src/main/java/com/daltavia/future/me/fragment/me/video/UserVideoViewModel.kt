/*
 * Drives a user video screen: a GetVideoList event is routed to fetchVideo, which asks the
 * repository on the IO dispatcher to load videos for the current videoType. The repository's
 * loading, error and failed-result callbacks are turned into loading and message effects.
 * onCompletion only reports a failed body, and the list itself is read through getVideoSource.
 * videoType is shared by fetching, observing and notifySource, so it should be set before any of
 * them runs.
 */
package com.daltavia.future.me.fragment.me.video

import androidx.lifecycle.LiveData

import com.daltavia.component.FosViewModel
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

class UserVideoViewModel : FosViewModel<UserVideoEvent, UserVideoState>() {

    companion object {
        private const val TAG = "VideoViewModel"
    }

    private val fosVideoRepository: FosVideoRepository by inject(FosVideoRepository::class.java)

    /**
     * Every repository call is keyed by this value, and it starts as VideoType.NONE, so a caller
     * that never sets it fetches and observes NONE.
     */
    var videoType = VideoType.NONE

    override suspend fun onHandleEvent(event: UserVideoEvent) {
        when (event) {
            is UserVideoEvent.GetVideoList -> fetchVideo(event)
        }
    }

    fun getVideoSource(): LiveData<Event<FosVideoData>> =
        fosVideoRepository.getSource(videoType)

    fun notifySource() {
        fosVideoRepository.notifySource(videoType)
    }

    /**
     * The repository call runs on Dispatchers.IO, and the event's isFirst flag is passed through
     * as given.
     */
    private suspend fun fetchVideo(event: UserVideoEvent.GetVideoList) =
        withContext(Dispatchers.IO) {
            fosVideoRepository.fetchVideo(videoType,
                event.isFirst,
                object : OnRepositoryApiListener<UserVideoResult> {
                    override suspend fun onApiCallError(message: Int) {
                        dispatchEffect(MessageEffect(messageRes = message))
                    }

                    override suspend fun onLoading(isLoading: Boolean) {
                        dispatchEffect(LoadingEffect(isLoading = isLoading))
                    }

                    // A response can succeed at the API level yet carry isSuccess false; only that
                    // case shows the body's message, and a successful body dispatches nothing
                    // here.
                    override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                        if (!response.body.isSuccess) {
                            dispatchEffect(MessageEffect(message = response.body.message))
                        }
                    }
                })
        }
}
