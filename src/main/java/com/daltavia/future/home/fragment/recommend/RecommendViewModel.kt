/*
 * Handles fetch events by merging banner and recommend video sources from the repository into one
 * list. mergeVideo clears videoList, attaches both sources to the mediator and starts both
 * fetches. Each source handler detaches itself and merges the data it receives. videoList is
 * observed forever from init until onCleared, and mergeObserver wraps each non-null value in an
 * Event on list. responseListener turns API errors into MessageEffects and updates
 * hasLoadMoreResult from each response.
 */
package com.daltavia.future.home.fragment.recommend

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.daltavia.component.FosViewModel
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent.inject

class RecommendViewModel : FosViewModel<RecommendEvent, RecommendState>() {

    companion object {
        private const val TAG = "RecommendViewModel"
    }

    private val fosVideoRepository: FosVideoRepository by inject(FosVideoRepository::class.java)
    /**
     * Page size for recommend fetches. If a response holds at least this many items (e.g. 10 of
     * 10), hasLoadMoreResult stays true; if it holds fewer (e.g. 7), it becomes false.
     */
    private var pageNum = 10
    val list = MutableLiveData<Event<List<Any>>>()
    var hasLoadMoreResult = true

    /**
     * Skips the null that mergeVideo sets when it resets, so list only receives non-null lists.
     */
    private val mergeObserver = Observer<List<Any>?> {
        it ?: return@Observer
        list.value = Event(it)
    }

    internal val videoList = MediatorLiveData<List<Any>>()

    private val responseListener = object : OnRepositoryApiListener<UserVideoResult> {

        override suspend fun onLoading(isLoading: Boolean) {
        }

        override suspend fun onApiCallError(message: Int) {
            dispatchEffect(MessageEffect(messageRes = message))
        }

        override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
            // The error message is shown, but data is still read below even when isSuccess is
            // false.
            if (!response.body.isSuccess) {
                dispatchEffect(MessageEffect(message = response.body.message))
            }
            response.body.data?.also {
                hasLoadMoreResult = it.size >= pageNum
            }
        }
    }

    init {
        videoList.observeForever(mergeObserver)
    }

    override fun onCleared() {
        super.onCleared()
        videoList.removeObserver(mergeObserver)
    }

    override suspend fun onHandleEvent(event: RecommendEvent) {
        when (event) {
            is RecommendEvent.FetchVideo -> mergeVideo()
            is RecommendEvent.FetchLoadMoreRecommendVideo -> loadMoreRecommend()
        }
    }

    private suspend fun mergeVideo() {
        // The reset makes the handlers below start from a fresh ArrayList instead of adding to the
        // previous result.
        videoList.value = null
        hasLoadMoreResult = true
        // addSource throws if the same source is still attached with a different observer, so any
        // earlier attachment is removed first.
        videoList.removeSource(fosVideoRepository.getSource(VideoType.BANNER))
        videoList.addSource(fosVideoRepository.getSource(VideoType.BANNER)) {
            // The handler detaches on the first value it receives, so each fetch merges at most
            // one value.
            videoList.removeSource(fosVideoRepository.getSource(VideoType.BANNER))
            val videoData = it.dataIfNotHandled ?: return@addSource
            if (videoData.list.isEmpty()) return@addSource
            val oldValue = (videoList.value as MutableList<Any>?) ?: ArrayList()
            // The whole banner list goes in as one element at index 0, so it comes before the
            // recommend items whichever source arrives first.
            oldValue.add(0, videoData.list)
            videoList.value = oldValue
        }
        videoList.removeSource(fosVideoRepository.getSource(VideoType.RECOMMEND))
        videoList.addSource(fosVideoRepository.getSource(VideoType.RECOMMEND)) {
            videoList.removeSource(fosVideoRepository.getSource(VideoType.RECOMMEND))
            val videoData = it.dataIfNotHandled ?: return@addSource
            if (videoData.list.isEmpty()) return@addSource
            val oldValue = (videoList.value as MutableList<Any>?) ?: ArrayList()
            oldValue.addAll(videoData.list)
            videoList.value = oldValue
        }

        fosVideoRepository.fetchVideo(VideoType.BANNER, true, responseListener)
        fosVideoRepository.fetchVideo(VideoType.RECOMMEND, true, responseListener, pageNum)
    }

    private suspend fun loadMoreRecommend() {
        val loadMoreSource = fosVideoRepository.getSource(VideoType.RECOMMEND)
        val recommendList: List<Any>? = loadMoreSource.value?.data?.list
        // Load-more only runs once a recommend page with items has been loaded.
        if (recommendList.isNullOrEmpty()) return
        videoList.removeSource(loadMoreSource)

        fosVideoRepository.fetchVideo(
            VideoType.RECOMMEND,
            false,
            responseListener,
            pageNum
        )
        videoList.addSource(loadMoreSource) {
            videoList.removeSource(loadMoreSource)
            val videoData = it.data
            val newList = mutableListOf<Any>()
            fosVideoRepository.getSource(VideoType.BANNER).value?.data?.apply {
                newList.add(list)
            }
            newList.addAll(videoData.list)
            // The response's loadMoreList becomes the mediator's new value, and mergeObserver
            // forwards it to list.
            videoList.value = videoData.loadMoreList
        }
    }
}
