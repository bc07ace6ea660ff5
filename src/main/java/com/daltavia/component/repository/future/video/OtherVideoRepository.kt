/*
 * Serves another user's video list. One LiveData holds the list, fetchVideo requests it page by
 * page through the inherited checkPageBeforeFetch, and clear resets it. Only OTHER_USER is
 * handled: getSource throws for any other type, and fetchVideo sends no request for one.
 */
package com.daltavia.component.repository.future.video

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.future.base.AbstractVideoRepository
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData

class OtherVideoRepository : AbstractVideoRepository() {

    //其他人的视频-视频列表
    val otherUserVideo = MutableLiveData<Event<FosVideoData>>()



    override fun getSource(videoType: VideoType): MutableLiveData<Event<FosVideoData>> {
        return when (videoType) {
            VideoType.OTHER_USER -> otherUserVideo
            else -> throw IllegalArgumentException("this video type $videoType not support.")
        }
    }

    override suspend fun fetchVideo(
        videoType: VideoType,
        isFirst: Boolean,
        listener: OnRepositoryApiListener<UserVideoResult>,
        pageSize: Int
    ) {

        val cb: suspend (Int) -> Unit = { page ->
            val service = apiService.appApi
            when (videoType) {
                VideoType.OTHER_USER -> {
                    // Here videoType.apiParam comes first, ahead of page and pageSize, and no
                    // isTrace or tag is given, so callApi's defaults apply.
                    service.getUserVideosByUserId(videoType.apiParam, page, pageSize).callApi(
                        syncVideoList(videoType, isFirst, page, listener)
                    )
                }
                else -> {}
            }
        }
        checkPageBeforeFetch(videoType, isFirst, cb)
    }

    fun clear(){
        // Setting a new Event around an empty FosVideoData replaces the held list, so observers
        // receive an empty one. Setting value directly must happen on the main thread.
        otherUserVideo.value = Event(FosVideoData())
    }

    companion object {
        private const val TAG = "OtherVideoRepository"
    }
}
