/*
 * Serves the home-screen video lists, giving each list type its own LiveData of Event-wrapped
 * FosVideoData. fetchVideo does not send a request itself. It builds a callback that takes a page
 * number and hands it, with the type and isFirst flag, to the inherited checkPageBeforeFetch, so
 * the page a request uses is whatever that method passes in. Each request goes through callApi to
 * the handler built by syncVideoList from the type, isFirst, page and listener. getSource maps the
 * same types back to their LiveData, so a new type has to be added in both places to be served.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.future.base.AbstractVideoRepository
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.FormatType
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData

class FutureVideoRepository : AbstractVideoRepository() {

    //首页-首页列表
    val shortVideo = MutableLiveData<Event<FosVideoData>>()
    //首页-3D列表
    val threeDVideo = MutableLiveData<Event<FosVideoData>>()
    //首页-搜索列表
    val searchVideo = MutableLiveData<Event<FosVideoData>>()
    //首页-美食列表
    val foodVideo = MutableLiveData<Event<FosVideoData>>()
    //首页-健身列表
    val fitnessVideo = MutableLiveData<Event<FosVideoData>>()
    //首页-学习列表
    val studyVideo = MutableLiveData<Event<FosVideoData>>()
    //首页-中医艾灸列表
    val chineseMoxibustionVideo = MutableLiveData<Event<FosVideoData>>()


    /**
     * Returns the LiveData that holds a type's list. Any type outside these seven, such as
     * OTHER_USER, throws IllegalArgumentException instead of getting a default.
     */
    override fun getSource(videoType: VideoType): MutableLiveData<Event<FosVideoData>> {
        return when (videoType) {
            VideoType.SHORT -> shortVideo
            VideoType.THREE_D -> threeDVideo
            VideoType.SEARCH -> searchVideo
            VideoType.FOOD -> foodVideo
            VideoType.FITNESS -> fitnessVideo
            VideoType.STUDY -> studyVideo
            VideoType.CHINESE_MOXIBUSTION -> chineseMoxibustionVideo
            else -> throw IllegalArgumentException("this video type $videoType not support.")
        }
    }

    /**
     * pageSize is passed unchanged to every request, while page only arrives through the callback.
     */
    override suspend fun fetchVideo(
        videoType: VideoType,
        isFirst: Boolean,
        listener: OnRepositoryApiListener<UserVideoResult>,
        pageSize: Int
    ) {

        // The callback is suspend so the API call can run inside it, and apiService.appApi is read
        // each time the callback runs, not once per fetchVideo.
        val cb: suspend (Int) -> Unit = { page ->
            val service = apiService.appApi
            when (videoType) {
                // SHORT and THREE_D share the by-type-and-format endpoint and differ only in the
                // format sent: SHORT asks for TWO_D and THREE_D asks for THREE_D.
                VideoType.SHORT -> {
                    service.getVideosByTypeAndFormat(page, pageSize, videoType.apiParam, FormatType.TWO_D.apiParam)
                        .callApi(
                            syncVideoList(videoType, isFirst, page, listener),
                            isTrace = true,
                            tag = videoType.toString()
                        )
                }
                VideoType.THREE_D -> {
                    service.getVideosByTypeAndFormat(page, pageSize, videoType.apiParam, FormatType.THREE_D.apiParam)
                        .callApi(
                            syncVideoList(videoType, isFirst, page, listener),
                            isTrace = true,
                            tag = videoType.toString()
                        )
                }
                // Search passes neither isTrace nor tag, so callApi's defaults apply to
                // it.
                VideoType.SEARCH -> {
                    // queryVideos takes only page, size and the type's parameter, with no format.
                    service.queryVideos(page, pageSize, videoType.apiParam).callApi(
                        syncVideoList(videoType, isFirst, page, listener)
                    )
                }
                // The four category lists use the by-type endpoint with no format, and each is
                // traced under its own type name.
                VideoType.FOOD -> {
                    service.getVideosByType(page, pageSize, videoType.apiParam)
                        .callApi(
                            syncVideoList(videoType, isFirst, page, listener),
                            isTrace = true,
                            tag = videoType.toString()
                        )
                }
                VideoType.CHINESE_MOXIBUSTION -> {
                    service.getVideosByType(page, pageSize, videoType.apiParam)
                        .callApi(
                            syncVideoList(videoType, isFirst, page, listener),
                            isTrace = true,
                            tag = videoType.toString()
                        )
                }

                VideoType.STUDY -> {
                    service.getVideosByType(page, pageSize, videoType.apiParam)
                        .callApi(
                            syncVideoList(videoType, isFirst, page, listener),
                            isTrace = true,
                            tag = videoType.toString()
                        )
                }

                VideoType.FITNESS -> {
                    service.getVideosByType(page, pageSize, videoType.apiParam)
                        .callApi(
                            syncVideoList(videoType, isFirst, page, listener),
                            isTrace = true,
                            tag = videoType.toString()
                        )
                }
                else -> {}
            }
        }
        // A type without a branch falls through the empty else, so its callback sends no request
        // and notifies neither the listener nor any LiveData.
        checkPageBeforeFetch(videoType, isFirst, cb)
    }

    companion object {
        private const val TAG = "FutureVideoRepository"
    }
}
