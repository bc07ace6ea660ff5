/*
 * Keeps paged video lists in LiveData sources, one per VideoType, that subclasses supply through
 * getSource, and wraps API listeners so each fetch updates them. A subclass fetch is expected to
 * call checkPageBeforeFetch, which checks isEnd and isLoading and computes the next page. It then
 * hands the API call a listener built by syncVideoList or syncSingleVideoList. Those wrappers set
 * isLoading when created and clear it on error or completion. They drop deleted items and merge
 * results through syncAndNotify, which posts a new Event on the main dispatcher. The state shared
 * across calls is the FosVideoData held by each source's current Event.
 */
package com.daltavia.component.repository.future.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.result.video.SingleVideoDataResult
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

abstract class AbstractVideoRepository : FosRepository() {

    companion object {
        private const val TAG = "AbstractVideoRepository"
        /**
         * Default page size passed by fetchVideo implementations unless a caller overrides it.
         */
        private const val PAGE_SIZE = 10
    }

    val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    abstract suspend fun fetchVideo(
        videoType: VideoType,
        isFirst: Boolean,
        listener: OnRepositoryApiListener<UserVideoResult>,
        pageSize: Int = PAGE_SIZE,
    )

    /**
     * 标记视频已播放
     * @param videoData 视频数据
     */
    suspend fun browserVideo(videoData: FutureVideoData) {
        // The listener ignores errors, loading and completion, so the caller learns nothing about
        // the outcome.
        callApi(
            apiService.appApi.browseVideo(videoData.id),
            object : OnRepositoryApiListener<FosNullResult> {
                override suspend fun onApiCallError(errorMessage: Int) {}

                override suspend fun onLoading(isLoading: Boolean) {}

                override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {}
            },
        )
    }

    suspend fun getVideoInfoById(videoId: String, listener: OnRepositoryApiListener<SingleVideoDataResult>) {
        callApi(apiService.appApi.getVideoInfoById(videoId), listener)
    }

    /**
     * 根据视频类型获取消息
     * @param videoType 视频类型
     */
    abstract fun getSource(videoType: VideoType): MutableLiveData<Event<FosVideoData>>

    /**
     * 获取播放地址
     */
    suspend fun getVodPlayUrl(vodId: String, format: String) =
        apiService.vod.getVideoPlayAddress(vodId, format)

    /**
     * 分页分页合并调用
     * @receiver 视频数据
     * @param isFirst 是否首次加载
     * @param page 页码
     */
    protected suspend fun MutableLiveData<Event<FosVideoData>>.syncAndNotify(
        isFirst: Boolean,
        page: Int,
        list: List<FutureVideoData>
    ) {
        // Mutates the FosVideoData already held by the current Event, or starts a new one if the
        // source is empty; the posted Event then wraps that same object.
        val toMutableList = value?.data ?: FosVideoData()
        if (isFirst) {
            toMutableList.reset()
        }
        toMutableList.page = page
        toMutableList.list.addAll(list)
        // On load more, list keeps every item while loadMoreList holds only this page. For
        // example, 20 stored items plus a 10-item page 3 give list 30 and loadMoreList 10.
        if (!isFirst) {
            toMutableList.hasLoadMore = true
            toMutableList.loadMoreList.clear()
            toMutableList.loadMoreList.addAll(list)
        }
        toMutableList.isLoading = false
        toMutableList.refreshTime()
        // LiveData.value may only be set on the main thread, and a new Event wrapper lets
        // observers treat the update as unhandled again.
        withContext(Dispatchers.Main) {
            this@syncAndNotify.value = Event(toMutableList)
        }
    }

    suspend fun syncVideoList(
        videoType: VideoType,
        isFirst: Boolean,
        page: Int,
        listener: OnRepositoryApiListener<UserVideoResult>
    ): OnRepositoryApiListener<UserVideoResult> {
        // Set as soon as the listener is built, before the request runs, so checkPageBeforeFetch
        // rejects overlapping fetches for this type until a callback clears it.
        getSource(videoType).value?.data?.isLoading = true
        return object : OnRepositoryApiListener<UserVideoResult> {
            override suspend fun onApiCallError(errorMessage: Int) {
                getSource(videoType).value?.data?.isLoading = false
                listener.onApiCallError(errorMessage)
            }

            override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                val source = getSource(videoType)
                source.value?.data?.isLoading = false
                // Null or empty data marks the end even when isSuccess is false.
                if (response.body.data.isNullOrEmpty()) {
                    source.value?.data?.isEnd = true
                }
                if (response.body.isSuccess) {
                    val isDelete = response.body.data?.toMutableList() ?: mutableListOf()
                    // Deleted items are removed. If a whole page is deleted, only page is stored,
                    // so the next load more asks for the following page instead of repeating this
                    // one.
                    val list = isDelete.filter { !it.isDelete }.toMutableList()
                    if(list.isNotEmpty()) {
                        source.syncAndNotify(
                            isFirst = isFirst,
                            page = page,
                            list
                        )
                    } else {
                        source.value?.data?.page = page
                    }
                    (response.body.data as? MutableList<FutureVideoData>)?.run { clear(); addAll(list) }
                }
                // Banner results update the source but are never forwarded to the caller's
                // listener.
                if (videoType == VideoType.BANNER) return
                listener.onCompletion(response)
            }

            override suspend fun onLoading(isLoading: Boolean) {
                listener.onLoading(isLoading)
                // Only the end of loading clears the flag; the start of loading is just passed on.
                if (isLoading) return
                getSource(videoType).value?.data?.isLoading = false
            }
        }
    }

    protected suspend fun checkPageBeforeFetch(
        videoType: VideoType,
        isFirst: Boolean,
        block: suspend (Int) -> Unit
    ) {
        val videoTypeSource = getSource(videoType)
        // Once isEnd is set, only load-more calls return here; a first load still proceeds.
        if (!isFirst && videoTypeSource.value?.data?.isEnd == true) {
            Log.e(TAG, "checkPageBeforeFetch: 无更多数据可加载 FosTrace")
            return
        }
        // 是否正在加载中
        if (videoTypeSource.value?.data?.isLoading == true) {
            Log.e(TAG, "fetchVideo: FosTrace 正在加载中 type = $videoType")
            return
        }

        if (isFirst) {
            videoTypeSource.value?.data?.reset()
        }

        // A first load always requests page 1, and a load more requests the stored page plus one.
        // For example, stored page 2 gives 3, and an empty source gives 1.
        var page = 1
        if (!isFirst) page += videoTypeSource.value?.data?.page ?: 0

        block.invoke(page)
    }

    /**
     * Single-video variant: adapts a SingleVideoDataResult response into a UserVideoResult so
     * callers can share one listener type.
     */
    protected fun syncSingleVideoList(
        videoType: VideoType,
        isFirst: Boolean,
        page: Int,
        listener: OnRepositoryApiListener<UserVideoResult>
    ): OnRepositoryApiListener<SingleVideoDataResult> {
        getSource(videoType).value?.data?.isLoading = true
        return object : OnRepositoryApiListener<SingleVideoDataResult> {
            override suspend fun onApiCallError(errorMessage: Int) {
                getSource(videoType).value?.data?.isLoading = false
                listener.onApiCallError(errorMessage)
            }

            override suspend fun onCompletion(response: ApiSuccessResponse<SingleVideoDataResult>) { // 单视频只有一个页面
                val source = getSource(videoType)
                // Set unconditionally, so load-more calls stop after any response.
                source.value?.data?.isEnd = true
                source.value?.data?.isLoading = false
                val singleDataList = mutableListOf<FutureVideoData>()
                if (response.body.isSuccess) {
                    val data = response.body.data
                    if (data != null) {
                        singleDataList.add(data)
                        source.syncAndNotify(
                            isFirst = isFirst,
                            page = page,
                            singleDataList
                        )
                    }
                }
                // Keeps the server message, count and code. The list holds the one video, or is
                // empty when the call failed or returned no data.
                val data = UserVideoResult(response.body.message, response.body.count, response.body.code, singleDataList)
                val apiSuccessResponse = ApiSuccessResponse(data, response.url)
                listener.onCompletion(apiSuccessResponse)
            }

            /**
             * Unlike syncVideoList, this does not clear isLoading here; only onCompletion or
             * onApiCallError does.
             */
            override suspend fun onLoading(isLoading: Boolean) {
                listener.onLoading(isLoading)
            }
        }
    }
}
