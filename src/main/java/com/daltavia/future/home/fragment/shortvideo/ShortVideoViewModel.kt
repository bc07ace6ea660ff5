/*
 * Backs the short-video screen, turning UI events and repository results into states and effects
 * that the base class dispatches. Delete and share events go to the video and fans repositories,
 * whose success callbacks dispatch DeleteSuccess or ShareSuccess. fetchVideo takes its video type
 * from the videoType LiveData and loads on the IO dispatcher, reporting loading and errors as
 * effects. Binding and closing the secondary-screen presentation is delegated to
 * presentationRepository, and onCleared unbinds the page and closes the presentation.
 */
package com.daltavia.future.home.fragment.shortvideo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.component.FosViewModel
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.home.FutureCommentRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class ShortVideoViewModel : FosViewModel<ShortVideoEvent, ShortVideoState>() {

    /**
     * Each repository is resolved from Koin lazily, on first access.
     */
    private val presentationRepository by inject<PresentationRepository>(PresentationRepository::class.java)

    private val fosVideoRepository by inject<FosVideoRepository>(FosVideoRepository::class.java)

    private val fansRepository by inject<FansRepository>(FansRepository::class.java)

    private val commentRepository by inject<FutureCommentRepository>(FutureCommentRepository::class.java)

    /**
     * fetchVideo and onCleared read the current type from here; while it is unset, fetchVideo does
     * nothing and onCleared uses VideoType.NONE.
     */
    val videoType = MutableLiveData<Event<VideoType>>()

    var currentPlayPage = -1

    val isConnectGlass = MutableLiveData(false)

    override suspend fun onHandleEvent(event: ShortVideoEvent) {
        when (event) {
            is ShortVideoEvent.DeleteVideo -> {
                deleteVideo(event)
            }

            is ShortVideoEvent.ShareVideo -> {
                // The repository gets a forwarder to dispatchEffect so it can report loading or
                // errors itself; only its success path dispatches ShareSuccess.
                fansRepository.shareVideo(event.videoId, event.userId, dispatchEffect = { dispatchEffect(it) }, onSuccess = {
                    dispatchState(ShortVideoState.ShareSuccess)
                })
            }
        }
    }

    fun bindFragmentPage(videoType: VideoType, operator: PresentationRepository.PresentationFragmentOperator) {
        presentationRepository.bindFragmentPage(videoType, operator)
    }

    fun getVideoSource(videoType: VideoType) = fosVideoRepository.getSource(videoType)

    fun notifyDataSource(videoType: VideoType) {
        fosVideoRepository.notifySource(videoType)
    }

    fun fetchVideo(isFirst: Boolean) {
        // This is null until a VideoType has been posted to videoType.
        val data = videoType.value?.getData()

        if (data == null) {
            Log.e(TAG, "fetchVideo: video type 异常不刷新数据 FosTrace")
            return
        }

        // The call runs on the IO dispatcher; the listener callbacks are suspend functions that
        // dispatch loading, error and message effects.
        viewModelScope.launch(Dispatchers.IO) {
            fosVideoRepository.fetchVideo(data, isFirst, object : OnRepositoryApiListener<UserVideoResult> {
                override suspend fun onApiCallError(message: Int) {
                    dispatchEffect(MessageEffect(messageRes = message))
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading))
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                    when (data) {
                        VideoType.FOLLOW -> {
                            // Only an empty first page of FOLLOW posts an empty FosVideoData to
                            // followVideo, so observers get a value even when nothing is followed;
                            // empty later pages post nothing.
                            if (response.body.data.isNullOrEmpty() && isFirst) {
                                fosVideoRepository.userVideoRepository.followVideo.postValue(Event(FosVideoData()))
                            }
                        }

                        VideoType.SINGLE -> {
                            if (!response.body.isSuccess) {
                                // For SINGLE, a failed body with code 202 becomes a
                                // VideoFailureEffect and any other failure becomes a
                                // MessageEffect, both carrying the body message; a successful body
                                // dispatches nothing here.
                                if (response.body.code == 202) {
                                    dispatchEffect(VideoFailureEffect(response.body.message))
                                } else {
                                    dispatchEffect(MessageEffect(response.body.message))
                                }
                            }

                        }

                        else -> Unit
                    }
                }
            })
        }
    }

    fun getFansList() = commentRepository.copyFans()

    /**
     * fetchFans, getFansList and clearFans all delegate to the same commentRepository.
     */
    fun fetchFans(type: FansType) {
        commentRepository.fetchFansList(type)
    }

    fun clearFans() {
        commentRepository.clear()
    }

    private suspend fun deleteVideo(event: ShortVideoEvent.DeleteVideo) {
        // Effects are forwarded as in sharing; DeleteSuccess is dispatched only from the success
        // callback.
        fosVideoRepository.userVideoRepository.deleteVideo(event.data, dispatchEffect = { dispatchEffect(it) }, success = {
            dispatchState(ShortVideoState.DeleteSuccess)
        })
    }

    /**
     * 短视频副屏需主动关闭，延迟150毫秒后在主线程关闭
     */
    fun dismissPresentation() {
        Log.i(TAG, "dismissPresentation: ====")
        viewModelScope.launch(Dispatchers.IO) {
            delay(150);
            // The dismissal switches to the main dispatcher; if viewModelScope is cancelled during
            // the delay, this dismissal never runs.
            withContext(Dispatchers.Main) { presentationRepository.dismissShortViewPresentation() }
        }
    }

    override fun onCleared() {
        // The bound type must be passed back to unbind, so NONE is used when no type was ever set.
        val type = videoType.value?.getData() ?: VideoType.NONE
        presentationRepository.unbindFragmentPage(type)
        // This closes the presentation directly, because the delayed close from
        // dismissPresentation runs in viewModelScope, which is cancelled when the ViewModel is
        // cleared.
        presentationRepository.dismissShortViewPresentation()
        super.onCleared()
    }

    companion object {

        private const val TAG = "ShortVideoViewModel"
    }
}
