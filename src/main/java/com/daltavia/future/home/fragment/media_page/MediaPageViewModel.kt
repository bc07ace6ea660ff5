/*
 * MediaPageViewModel turns a video page's events into repository calls and reports results back as
 * states and effects. onHandleEvent routes each event. checkFetchSource uses the type held in
 * videoType to decide whether the page should reload. fetchVideo runs one fetch at a time, guarded
 * by isFetch, and maps the repository listener callbacks to loading, message and failure effects.
 * videoType must hold a type before CheckDataSource or FetchSource arrives, or both return without
 * fetching; presentation binding is delegated to PresentationRepository and released in onCleared.
 */
package com.daltavia.future.home.fragment.media_page

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.FosViewModel
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.PresentationRepository
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.home.FutureCommentRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.future.home.fragment.shortvideo.VideoFailureEffect
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class MediaPageViewModel : FosViewModel<MediaPageEvent, MediaPageState>() {

    /**
     * Set to true just before a fetch starts; reset to false in onApiCallError, in onCompletion
     * and in onCleared, so a FetchSource arriving while it is true is dropped.
     */
    private var isFetch = AtomicBoolean(false)

    val fosVideoRepository: FosVideoRepository by inject(FosVideoRepository::class.java)
    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)
    internal val presentationRepository: PresentationRepository by inject(
        PresentationRepository::class.java
    )
    private val fansRepository: FansRepository by inject(FansRepository::class.java)
    private val commentRepository: FutureCommentRepository by inject(FutureCommentRepository::class.java)

    /**
     * The page's current type, read through getData() by checkFetchSource, fetchVideo and
     * onCleared; when this value or its data is null, the first two return early.
     */
    val videoType = MutableLiveData<Event<VideoType>?>()

    var currentPlayPage: Int = RecyclerView.NO_POSITION

    override suspend fun onHandleEvent(event: MediaPageEvent) {
        when (event) {
            MediaPageEvent.CheckDataSource -> checkFetchSource()
            is MediaPageEvent.FetchSource -> fetchVideo(event.isFirst)
            is MediaPageEvent.DeleteVideo -> deleteVideo(event)
            is MediaPageEvent.ShareVideo -> {
                // dispatchEffect is passed as a function reference so the repository can emit
                // effects itself; the trailing block is its callback and dispatches ShareSuccess.
                fansRepository.shareVideo(
                    videoId = event.videoId,
                    userId = event.userId,
                    dispatchEffect = ::dispatchEffect
                ) {
                    dispatchState(MediaPageState.ShareSuccess)
                }
            }
        }
    }

    /**
     * With the default false this is a silent query; passing true also dispatches IntentLogin when
     * the user is logged out, so the view can route to login.
     */
    fun isLogin(isIntent2Login: Boolean = false): Boolean {
        return if (fosUserRepository.isLogin) {
            true
        } else {
            if (isIntent2Login) {
                dispatchState(MediaPageState.IntentLogin)
            }
            false
        }
    }

    private suspend fun checkFetchSource() {
        val type = videoType.value?.getData() ?: return
        val islogin = isLogin()
        // Clears isLoading on this type's cached data, if any, before any of the early returns
        // below.
        getVideoSource(type).value?.getData()?.isLoading = false
        // 未登录并且为关注页面显示
        if (!islogin && type == VideoType.FOLLOW) {
            // A logged-out user on FOLLOW gets ShowViewInfo(true, false) and no fetch is made.
            dispatchState(MediaPageState.ShowViewInfo(true, false))
            return
        } else {
            // Every other case resets the view info to (false, false) before choosing whether to
            // fetch.
            dispatchState(MediaPageState.ShowViewInfo(false, false))
        }
        when (type) {
            // Secondary screens keep whatever data they already have; nothing is fetched.
            VideoType.HISTORY,
            VideoType.SEARCH,
            VideoType.COLLECT,
            VideoType.LIKE,
            VideoType.PRIVATE,
            VideoType.USER,
            VideoType.OTHER_USER -> {
                Log.i(
                    TAG, "checkFetchSource: type = $type 二级画面数据不进行查找"
                )
                return
            }

            //需要获取到最新得数据
            VideoType.FOLLOW,
            VideoType.SHORT,
            VideoType.FOOD,
            VideoType.CHINESE_MOXIBUSTION,
            VideoType.FITNESS,
            VideoType.STUDY,
            VideoType.THREE_D -> {
                // Feed types always reload from the first page.
                fetchVideo(true)
            }

            // SINGLE reloads when the cache is empty, or when its first item is a FutureVideoData
            // whose id differs from VideoType.SINGLE.apiParam. For example, a cached id of 5 with
            // apiParam 7 triggers fetchVideo(true), while matching ids keep the cache. A first
            // item of any other class does nothing.
            VideoType.SINGLE -> {
                // 视频数据
                val data = getVideoSource(VideoType.SINGLE).value?.getData()
                val dataList = data?.list
                if (dataList.isNullOrEmpty()) {
                    fetchVideo(true)
                    Log.i(
                        TAG, "checkFetchSource: type = $type 无数据资料进行查找"
                    )
                    return
                }
                val any = dataList[0]
                when (any) {
                    is FutureVideoData -> {
                        if (any.id != VideoType.SINGLE.apiParam) {
                            fetchVideo(true)
                        } else {
                            Log.i(
                                TAG, "checkFetchSource: type = $type 同一数据不重新查找"
                            )
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                Log.i(
                    TAG, "checkFetchSource: type = $type 尚无匹配类型"
                )
            }
        }
    }

    fun bindFragmentPage(videoType: VideoType, operator: PresentationRepository.PresentationFragmentOperator) {
        presentationRepository.bindFragmentPage(videoType, operator)
    }

    fun getVideoSource(videoType: VideoType): LiveData<Event<FosVideoData>> {
        return fosVideoRepository.getSource(videoType)
    }

    /**
     * Wrapped in run so that return@run can leave early from this expression-bodied function.
     */
    private suspend fun fetchVideo(isFirst: Boolean) = run {
        val type = videoType.value?.getData()
        if (type == null) {
            Log.e(TAG, "fetchVideo: video type 异常不刷新数据 FosTrace")
            return@run
        }
        // A call made while a fetch is marked active returns here without calling the repository.
        if (isFetch.get()) {
            return@run
        } else {
            isFetch.set(true)
        }
        fosVideoRepository.fetchVideo(type, isFirst,
            object : OnRepositoryApiListener<UserVideoResult> {
                // Releases the guard so the next FetchSource can run, then shows the message
                // resource supplied by the repository.
                override suspend fun onApiCallError(message: Int) {
                    isFetch.set(false)
                    dispatchEffect(MessageEffect(messageRes = message))
                }

                override suspend fun onLoading(isLoading: Boolean) {
                    dispatchEffect(LoadingEffect(isLoading))
                }

                // Releases the guard first; only FOLLOW and SINGLE need extra handling of the
                // response.
                override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                    isFetch.set(false)
                    when (type) {
                        VideoType.FOLLOW -> {
                            // An empty or null first page of the follow feed posts a fresh empty
                            // FosVideoData to followVideo, so observers of that source receive
                            // empty data.
                            if (response.body.data.isNullOrEmpty() && isFirst) {
                                fosVideoRepository.userVideoRepository.followVideo.postValue(Event(
                                    FosVideoData()
                                ))
                            }
                        }
                        VideoType.SINGLE -> {
                            // A successful SINGLE response ends the callback here. Otherwise code
                            // 202 is treated as an expired video and raises VideoFailureEffect,
                            // and any other code shows the body's message as a MessageEffect.
                            if (response.body.isSuccess) {
                                return
                            }
                            // 202 按视频失效处理
                            if (response.body.code == 202) {
                                dispatchEffect(
                                    VideoFailureEffect(
                                        response.body.message
                                    )
                                )
                            } else {
                                dispatchEffect(
                                    MessageEffect(
                                        message = response.body.message
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    fun getFansList(): List<GetFansListData> {
        // Returns the list produced by copyFans; fetchFans asks the repository to load the list
        // for the given FansType.
        return commentRepository.copyFans()
    }

    fun fetchFans(type: FansType) {
        commentRepository.fetchFansList(type)
    }

    private suspend fun deleteVideo(event: MediaPageEvent.DeleteVideo) {
        // Same pattern as sharing: the repository receives dispatchEffect for its own effects and
        // calls back to dispatch DeleteSuccess.
        fosVideoRepository.userVideoRepository.deleteVideo(
            data = event.data,
            dispatchEffect = ::dispatchEffect
        ) {
            dispatchState(MediaPageState.DeleteSuccess)
        }
    }

    fun dismissPresentation() {
        // Starts on IO, waits 150 ms, then dismisses on Main. Because it runs in viewModelScope, a
        // view model cleared within the delay cancels the dismissal, and onCleared dismisses
        // directly instead.
        viewModelScope.launch(Dispatchers.IO) {
            // 短暂延迟后在主线程注销视频画面
            delay(150L)
            withContext(Dispatchers.Main) {
                presentationRepository.dismissShortViewPresentation()
            }
        }
    }

    override fun onCleared() {
        // Resets the guard, unbinds the page under its current type (VideoType.NONE when unset)
        // and dismisses the presentation before the base class clears.
        isFetch.set(false)
        val type = videoType.value?.getData() ?: VideoType.NONE
        presentationRepository.unbindFragmentPage(type)
        presentationRepository.dismissShortViewPresentation()
        super.onCleared()
    }

    companion object {
        private const val TAG = "MediaPageViewModel"
    }

}
