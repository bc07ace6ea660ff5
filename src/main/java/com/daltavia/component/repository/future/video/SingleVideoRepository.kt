/*
 * Keeps one LiveData stream for each of the recommend, banner and single video types and fills it
 * from the matching API endpoint. fetchVideo runs inside the base class's checkPageBeforeFetch,
 * which supplies the page index. It then picks the endpoint from the VideoType and hands the
 * resulting flow to callApi, together with a callback built by syncVideoList or
 * syncSingleVideoList.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData

import com.daltavia.component.extends_.callApi
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.base.AbstractVideoRepository
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData

/**
 * 获取单个视频
 * 提供回调形式来方便业务ViewModel中初始化数据并进行UI层刷新
 * 通过pageIndex来控制分页
 */
class SingleVideoRepository : AbstractVideoRepository() {
    
    companion object {
        private const val TAG = "SingleVideoRepository"
    }
    val recommendVideoList = MutableLiveData<Event<FosVideoData>>()
    val bannerVideoList = MutableLiveData<Event<FosVideoData>>()
    val singleVideo = MutableLiveData<Event<FosVideoData>>()

    /**
     * Only RECOMMEND, BANNER and SINGLE map to a stream here; any other type, SEARCH included,
     * throws IllegalArgumentException.
     */
    override fun getSource(videoType: VideoType): MutableLiveData<Event<FosVideoData>> {
        return when (videoType) {
            VideoType.RECOMMEND -> recommendVideoList
            VideoType.BANNER -> bannerVideoList
            VideoType.SINGLE -> singleVideo
            else -> throw IllegalArgumentException("this video type $videoType not support.")
        }
    }

    override suspend fun fetchVideo(videoType: VideoType, isFirst: Boolean,
                            listener: OnRepositoryApiListener<UserVideoResult>, pageSize: Int) {
        // The block runs with the pageIndex that checkPageBeforeFetch derives from videoType and
        // isFirst, so the endpoints below never compute the page themselves.
        checkPageBeforeFetch(videoType, isFirst) { pageIndex ->
            when (videoType) {
                VideoType.SINGLE -> {
                    // SINGLE reads the video id from apiParam and ignores pageSize; pageIndex
                    // reaches only the callback.
                    val id = videoType.apiParam
                    val videoFlow = apiService.appApi.getVideoInfoById(id)
                    // SINGLE alone uses syncSingleVideoList, while the list types share
                    // syncVideoList.
                    videoFlow.callApi(syncSingleVideoList(videoType, isFirst, pageIndex, listener))
                }
                VideoType.SEARCH -> {
                    // SEARCH reuses apiParam as the search keywords and is the only paged call
                    // that sends it.
                    val keywords = videoType.apiParam
                    val videoFlow = apiService.appApi.queryVideos(pageIndex, pageSize, keywords)
                    videoFlow.callApi(syncVideoList(videoType, isFirst, pageIndex, listener))
                }
                VideoType.RECOMMEND -> {
                    val videoFlow = apiService.appApi.getRecommendVideos(pageIndex, pageSize)
                    videoFlow.callApi(syncVideoList(videoType, isFirst, pageIndex, listener))
                }
                // BANNER pages through the carousel endpoint with the same pageIndex and pageSize
                // as RECOMMEND.
                VideoType.BANNER -> {
                    val videoFlow = apiService.appApi.getIndexCarouselVideos(pageIndex, pageSize)
                    videoFlow.callApi(syncVideoList(videoType, isFirst, pageIndex, listener))
                }
                else -> {
                }
            }
        }
    }
}
