/*
 * Routes video requests by VideoType to one of four injected sub-repositories. It also maps each
 * type to the MutableLiveData holder for that type's loaded list. fetchVideo starts a load in the
 * matching repository and passes the listener along, while getSource and notifySource reach the
 * holder that fetchSource picks for the same type. When a type is added, both switches must be
 * kept in step. blockVideo edits one of those holders in place, and getVodPlayUrl delegates to
 * futureVideoRepository.
 */
package com.daltavia.component.repository.future.video

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.asLiveData
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.module.api.result.vod.GetVideoPlayAddressResult
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.inject

class FosVideoRepository {
    companion object {
        private const val TAG = "FosVideoRepository"
    }


    /**
     * Unlike the two below, this and userVideoRepository are public, so callers can reach them
     * directly. All four are resolved by Koin on first access.
     */
    val futureVideoRepository: FutureVideoRepository by inject(FutureVideoRepository::class.java)
    val userVideoRepository: UserVideoRepository by inject(UserVideoRepository::class.java)
    private val singleVideoRepository: SingleVideoRepository by inject(SingleVideoRepository::class.java)
    private val otherVideoRepository: OtherVideoRepository by inject(OtherVideoRepository::class.java)

    /**
     * pageSize defaults to 10 and, together with isFirst, goes through untouched. The call
     * suspends until the chosen repository's fetchVideo returns.
     */
    suspend fun fetchVideo(
        type: VideoType,
        isFirst: Boolean,
        listener: OnRepositoryApiListener<UserVideoResult>,
        pageSize: Int = 10,
    ) {
        when (type) {
            // NONE and EXPLORE have no backing repository, so they throw IllegalArgumentException
            // instead of loading. The same two types also throw in fetchSource.
            VideoType.NONE, VideoType.EXPLORE -> throw IllegalArgumentException("Video type 异常 $type")
            VideoType.USER, VideoType.PRIVATE, VideoType.COLLECT, VideoType.LIKE, VideoType.HISTORY, VideoType.FOLLOW -> userVideoRepository.fetchVideo(
                videoType = type,
                isFirst = isFirst,
                listener = listener,
                pageSize = pageSize
            )
            VideoType.SEARCH, VideoType.SHORT, VideoType.FITNESS, VideoType.CHINESE_MOXIBUSTION, VideoType.FOOD, VideoType.STUDY, VideoType.THREE_D -> futureVideoRepository.fetchVideo(
                videoType = type,
                isFirst = isFirst,
                listener = listener,
                pageSize = pageSize
            )
            VideoType.OTHER_USER -> otherVideoRepository.fetchVideo(
                videoType = type,
                isFirst = isFirst,
                listener = listener,
                pageSize = pageSize
            )
            VideoType.SINGLE, VideoType.RECOMMEND, VideoType.BANNER -> singleVideoRepository.fetchVideo(
                videoType = type,
                isFirst = isFirst,
                listener = listener,
                pageSize = pageSize
            )
        }
    }

    /**
     * Each type maps to its own holder. For example, SEARCH and SHORT both live in
     * futureVideoRepository but resolve to searchVideo and shortVideo.
     */
    private fun fetchSource(type: VideoType): MutableLiveData<Event<FosVideoData>> {
        return when (type) {
            VideoType.NONE, VideoType.EXPLORE -> throw IllegalArgumentException("Video type 异常 $type")
            VideoType.USER -> userVideoRepository.mergeSelfVideo
            VideoType.PRIVATE -> userVideoRepository.privateVideo
            VideoType.COLLECT -> userVideoRepository.collectionVideo
            VideoType.LIKE -> userVideoRepository.likeUserVideo
            VideoType.HISTORY -> userVideoRepository.historyUserVideo
            VideoType.FOLLOW -> userVideoRepository.followVideo
            VideoType.SEARCH -> futureVideoRepository.searchVideo
            VideoType.SHORT -> futureVideoRepository.shortVideo
            VideoType.FITNESS -> futureVideoRepository.fitnessVideo
            VideoType.CHINESE_MOXIBUSTION -> futureVideoRepository.chineseMoxibustionVideo
            VideoType.FOOD -> futureVideoRepository.foodVideo
            VideoType.STUDY -> futureVideoRepository.studyVideo
            VideoType.THREE_D -> futureVideoRepository.threeDVideo
            VideoType.OTHER_USER -> otherVideoRepository.otherUserVideo
            VideoType.SINGLE -> singleVideoRepository.singleVideo
            VideoType.RECOMMEND -> singleVideoRepository.recommendVideoList
            VideoType.BANNER -> singleVideoRepository.bannerVideoList
        }
    }

    /**
     * Returns the holder typed as LiveData, so callers observe it without the MutableLiveData
     * setters in view.
     */
    fun getSource(type: VideoType): LiveData<Event<FosVideoData>> {
        return fetchSource(type).asLiveData()
    }

    /**
     * Re-signals the holder for type through notifyEventObserver. Like getSource, it throws for
     * NONE and EXPLORE.
     */
    fun notifySource(type: VideoType) {
        fetchSource(type).notifyEventObserver()
    }

    /**
     * Only userVideoRepository is cleared; the other three sub-repositories keep their data.
     */
    fun clearUserVideo() {
        userVideoRepository.clear()
    }

    /**
     * 屏蔽视频
     */
    fun blockVideo(id: String, type: VideoType) {
        val data = fetchSource(type)
        // Nothing happens when the holder has no value yet or when its event carries null data.
        data.value?.data?.let { oldData ->
            Log.e(TAG, "before  remove id = $id  list1---${oldData.list.size}")
            // Logs each entry before filtering. For FutureVideoData it prints userId, the field
            // that the filter compares with id.
            oldData.list.forEach {
                if (it is FutureVideoData) {
                    Log.i(TAG, "blockVideo: id = ${it.userId} title = ${it.title} ")
                } else
                    Log.i(TAG, "blockVideo: $it")
            }
            // Drops FutureVideoData entries whose userId equals id, and keeps every
            // other entry. With five items, two of them from user id, three remain.
            val newList = oldData.list.filter {
                if (it is FutureVideoData) {
                    it.userId != id
                } else
                    true
            }
            // The list is cleared and refilled in place rather than replaced. oldData therefore
            // keeps its identity, and anyone already holding it sees the shorter list before the
            // posted event arrives.
            oldData.list.clear()
            oldData.list.addAll(newList)
            oldData.updateTime = System.currentTimeMillis()
            // postValue hands the update to the main thread, so this method may run off it. The
            // fresh Event wraps the same oldData instance.
            data.postValue(Event(oldData))
            Log.e(TAG, "after   id = $id  newList---${newList.size}")
            if (newList.isEmpty()) {
                getSource(type)
            }
        }
    }

    /**
     * Always delegates to futureVideoRepository, whatever VideoType is in use; vodId and format
     * pass through unchanged.
     */
    suspend fun getVodPlayUrl(
        vodId: String,
        format: String
    ): Flow<ApiResponse<GetVideoPlayAddressResult>> {
        return futureVideoRepository.getVodPlayUrl(vodId, format)
    }
}
