/*
 * Keeps the signed-in user's own video lists as LiveData and merges three of them into one feed:
 * local drafts, uploads in progress and the user's server videos. At construction,
 * fetchUserSelfUpload wires draftVideo, uploadVideo and selfVideo into mergeSelfVideo, always in
 * that order, and registers an upload listener that moves items between the upload and draft
 * lists. fetchVideo re-reads drafts and uploads from the local database on a first user-page load,
 * then hands paging to the base class. The delete, like, collect and visibility actions call the
 * app API and report back through listener objects that take this repository.
 */
package com.daltavia.component.repository.future.video

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.future.base.AbstractVideoRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.notifyEventObserver
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.UploadVideoData
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FosVideoData
import com.daltavia.service.listener.OnVodUploadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class UserVideoRepository : AbstractVideoRepository() {
    /**
     * Resolved lazily through Koin, and supplies the login state and customId that gate fetching,
     * deleting and visibility changes.
     */
    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)

    /**
     * Combined feed for the user's own page. Its one list object is cleared and refilled in place
     * by each source handler, so observers always see drafts first, then uploads, then server
     * videos.
     */
    val mergeSelfVideo = MediatorLiveData(Event(FosVideoData()))

    /**
     * Server-side videos of the user, and the USER entry in getSource.
     */
    internal val selfVideo: MutableLiveData<Event<FosVideoData>> = MutableLiveData(Event(FosVideoData()))

    /**
     * Videos being uploaded, built from local upload records whose start flag is true.
     */
    internal var uploadVideo: MutableLiveData<Event<FosVideoData>> = MutableLiveData(Event(FosVideoData()))

    /**
     * Drafts, built from local upload records whose start flag is false.
     */
    private val draftVideo: MutableLiveData<Event<FosVideoData>> = MutableLiveData(Event(FosVideoData()))

    val privateVideo = MutableLiveData(Event(FosVideoData()))

    val collectionVideo = MutableLiveData(Event(FosVideoData()))

    val likeUserVideo = MutableLiveData(Event(FosVideoData()))

    val historyUserVideo = MutableLiveData(Event(FosVideoData()))

    val followVideo = MutableLiveData(Event(FosVideoData()))

    init {
        fetchUserSelfUpload()
    }


    /**
     * Returns without fetching when no user is signed in. Page selection is left to
     * checkPageBeforeFetch, which receives a lambda that calls the paged overload with the page it
     * picks.
     */
    override suspend fun fetchVideo(
        videoType: VideoType, isFirst: Boolean,
        listener: OnRepositoryApiListener<UserVideoResult>, pageSize: Int
    ) {
        if (!fosUserRepository.isLogin) {
            return
        }

        // Only a first USER load resets the merged feed and re-reads the local lists. Later pages
        // append to the server list only.
        if (videoType == VideoType.USER && isFirst) {
            // LiveData.setValue must run on the main thread, so the reset switches context. The
            // refresh calls below use postValue instead.
            withContext(Dispatchers.Main) {
                mergeSelfVideo.value = (Event(FosVideoData()))
            }
            refreshDraft()
            refreshUpload()
        }

        checkPageBeforeFetch(
            videoType, isFirst, { page -> fetchVideo(videoType, pageSize, isFirst, listener, page) }
        )

    }

    /**
     * Maps each supported type to its LiveData. Any type not listed here throws
     * IllegalArgumentException.
     */
    override fun getSource(videoType: VideoType): MutableLiveData<Event<FosVideoData>> {
        return when (videoType) {
            VideoType.USER -> selfVideo
            VideoType.PRIVATE -> privateVideo
            VideoType.COLLECT -> collectionVideo
            VideoType.LIKE -> likeUserVideo
            VideoType.HISTORY -> historyUserVideo
            VideoType.FOLLOW -> followVideo
            else -> {
                throw IllegalArgumentException("this video type $videoType not support.")
            }
        }
    }

    suspend fun deleteVideo(
        data: FutureVideoData, dispatchEffect: (UiEffect) -> Unit, success: () -> Unit,
    ) {
        // Only the video's owner may delete it. For other users the call does nothing and success
        // is never invoked.
        if (data.userId != fosUserRepository.customId) {
            return
        }

        apiService.appApi
            .deleteVideo(data.id)
            .callApi(
                DeleteVideoListener(dispatchEffect, this@UserVideoRepository, data, success)
            )

    }

    suspend fun likeVideo(
        data: FutureVideoData, dispatchEffect: (UiEffect) -> Unit,
        success: (FutureVideoData) -> Unit,
    ) {
        apiService.appApi
            .likeVideos(data.id, !data.isLike)
            .callApi(
                LikeVideoListener(dispatchEffect, data, this@UserVideoRepository, success)
            )
    }


    suspend fun collectVideo(
        data: FutureVideoData, dispatchEffect: (UiEffect) -> Unit,
        success: (FutureVideoData) -> Unit,
    ) {
        apiService.appApi
            .collectVideo(data.id, !data.isCollect)
            .callApi(
                CollectVideoListener(dispatchEffect, data, this, success)
            )
    }

    suspend fun publicVideo(
        data: FutureVideoData, dispatchEffect: (UiEffect) -> Unit,
        success: (FutureVideoData) -> Unit,
    ) {
        // Visibility can only be changed by the owner. The new state is the negated isPublic, sent
        // as a string.
        if (data.userId != fosUserRepository.customId) {
            return
        }

        apiService.appApi
            .setVideoPublic(data.id, (!data.isPublic).toString())
            .callApi(
                PublicVideoListener(dispatchEffect, data, this, success)
            )
    }

    /**
     * Each refresh method builds a translate function from the changed item and runs the matching
     * base-class update on the IO dispatcher.
     */
    fun refreshByVisible(modifyData: FutureVideoData) {
        val function = RefreshTranslateFun(modifyData)
        MainScope().launch(Dispatchers.IO) {
            refreshByVisibleUpdate(modifyData, function, this@UserVideoRepository)
        }
    }

    fun refreshByDelete(modifyData: FutureVideoData) {
        val function = DeleteTranslateFun(modifyData)
        MainScope().launch(Dispatchers.IO) {
            refreshByDelete(function, this@UserVideoRepository)
        }
    }


    internal fun refreshByLike(modifyData: FutureVideoData) {
        val function = LikeTranslateFun(modifyData)
        MainScope().launch(Dispatchers.IO) {
            refreshByLike(function, this@UserVideoRepository, modifyData)
        }
    }

    internal fun refreshByCollect(modifyData: FutureVideoData) {
        val function = CollectTranslateFun(modifyData)
        MainScope().launch(Dispatchers.IO) {
            refreshByCollect(function, this@UserVideoRepository, modifyData)
        }
    }

    /**
     * Reads this user's started uploads from the database and posts them to uploadVideo. An empty
     * query still posts an empty list, so the merge handler runs and removes stale upload entries.
     */
    private fun refreshUpload() {
        val dataList = FosVideoData()
        val userId = fosUserRepository.customId

        val queryList =
            FosDatabaseService.instance
                .uploadFile.uploadFileDao
                .queryUploadByStart(userId, true)


        if (queryList.isEmpty()) {
            uploadVideo.postValue(Event(dataList))
        } else {
            // The query result is used in reverse order. For records returned as A, B, C, the list
            // shows C, B, A.
            val uploadSchemaList = queryList.asReversed()

            val videoList = uploadSchemaList.map {
                convertUploadVideoData(it)
            }

            dataList.list.addAll(videoList)

            uploadVideo.postValue(Event(dataList))
        }

    }

    /**
     * Wraps an upload record as a list item. Every field except the schema is a fixed constant, so
     * items are told apart only through uploadFileSchema.
     */
    private fun convertUploadVideoData(uploadFileSchema: UploadFileSchema) = UploadVideoData(
        "", "", "", "", "", "", "", 2, false, 0, 0, "0", "", 0, "", "", "", 1000L, 2, false,
        false, false, 0, false, 0, 0, "", 0, true, uploadFileSchema, false, "",
    )

    private fun fetchUserSelfUpload() {
        // When server videos change, the merged list is rebuilt as drafts + uploads + server
        // videos. For example, 2 drafts, 1 upload and 10 server videos give 13 entries, with
        // server items at indices 3 to 12.
        mergeSelfVideo.addSource(selfVideo) { event ->
            if (event == null) return@addSource

            // Returns when dataIfNotHandled is null, so the event is not merged a second time.
            val eventData = event.dataIfNotHandled ?: return@addSource

            val dataList = arrayListOf<Any>()

            dataList.addAll(draftVideo.value?.data?.list ?: arrayListOf())
            dataList.addAll(uploadVideo.value?.data?.list ?: arrayListOf())
            dataList.addAll(eventData.list)

            // If the merged holder has no value or data, the handler stops here, and no paging
            // fields are copied.
            mergeSelfVideo.value?.data?.list?.clear() ?: return@addSource

            mergeSelfVideo.value?.data?.list?.addAll(dataList)

            // Only this source carries the paging state. The upload and draft handlers leave
            // hasLoadMore and loadMoreList as they were.
            mergeSelfVideo.value?.data?.hasLoadMore = event.data.hasLoadMore
            mergeSelfVideo.value?.data?.loadMoreList = event.data.loadMoreList

            mergeSelfVideo.notifyEventObserver()
        }

        // Upload changes rebuild the same order, with the event's list placed in the middle.
        mergeSelfVideo.addSource(uploadVideo) { event ->
            if (event == null) return@addSource

            val eventData = event.dataIfNotHandled ?: return@addSource

            val dataList = arrayListOf<Any>()

            dataList.addAll(draftVideo.value?.data?.list ?: arrayListOf())
            dataList.addAll(eventData.list)
            dataList.addAll(selfVideo.value?.data?.list ?: arrayListOf())

            mergeSelfVideo.value?.data?.list?.clear()

            mergeSelfVideo.value?.data?.list?.addAll(dataList)?.let {
                mergeSelfVideo.notifyEventObserver()
            }
        }

        // Draft changes put the event's list first, followed by the current uploads and server
        // videos.
        mergeSelfVideo.addSource(draftVideo) { event ->
            Log.i(TAG, "fetchUserSelfUpload: $event")
            if (event == null) return@addSource

            val eventData = event.dataIfNotHandled ?: return@addSource

            Log.d(TAG, "fetchUserSelfUpload: draft list = ${eventData.list.size}")

            val dataList = arrayListOf<Any>()

            dataList.addAll(eventData.list)
            dataList.addAll(uploadVideo.value?.data?.list ?: arrayListOf())
            dataList.addAll(selfVideo.value?.data?.list ?: arrayListOf())

            Log.i(TAG, "fetchUserSelfUpload: total size = ${dataList.size}")
            mergeSelfVideo.value?.data?.list?.clear()

            mergeSelfVideo.value?.data?.list?.addAll(dataList)?.let {
                mergeSelfVideo.notifyEventObserver()
            }
        }

        // Upload service callbacks change uploadVideo and draftVideo in place and then notify
        // them. This re-triggers the merge handlers above.
        FosServiceFactory
            .instance
            .aliOssService2
            .addUploadListener(object : OnVodUploadListener {

                override fun onUploadFailure(data: UploadFileSchema) {

                }

                override fun onUploadFinish(data: UploadFileSchema, videoId: String) {
                    // After a finished upload, the video's details are fetched on the IO
                    // dispatcher.
                    MainScope().launch(Dispatchers.IO) {
                        fetchVideoInfoForUpload(videoId, data)
                    }
                }

                override fun onUploadDataChange(data: UploadFileSchema) {
                    // 更新上传进度
                    if ((uploadVideo.value?.data?.list?.size ?: 0) < 1) {
                        return
                    }

                    // Items are matched by the record's creatTime, compared as strings. The
                    // matching entry is replaced with a new wrapper, so the new progress shows.
                    // Every item is cast to UploadVideoData.
                    uploadVideo.value?.data?.list?.forEachIndexed { index, item ->
                        if (data.creatTime.toString() == (item as UploadVideoData).uploadFileSchema.creatTime.toString()) {
                            uploadVideo.value?.data?.list?.set(
                                index,
                                convertUploadVideoData(data)
                            )
                        }
                    } ?: return

                    uploadVideo.notifyEventObserver()
                }

                override fun publishVideoToDraft(data: UploadFileSchema) {
                    // 转到草稿箱
                    uploadVideo.value?.data?.list?.let list@{
                        // Removes the first upload entry with a matching creatTime. return@list
                        // leaves the loop right after removeAt, so iteration does not continue
                        // over the shortened list.
                        it.forEachIndexed { index, item ->
                            if (data.creatTime.toString() == (item as UploadVideoData).uploadFileSchema.creatTime.toString()) {
                                uploadVideo.value?.data?.list?.removeAt(index)?.let {
                                    uploadVideo.notifyEventObserver()
                                    return@list
                                }
                            }
                        }
                    }

                    // The moved record is placed at the top of the drafts.
                    draftVideo.value?.data?.list?.add(0, convertUploadVideoData(data))?.let {
                        draftVideo.notifyEventObserver()

                    }
                }

                // This is the reverse of publishVideoToDraft: the record is removed from drafts
                // and inserted at index 0 of uploads.
                override fun draftToPublishVideo(data: UploadFileSchema) {
                    // 草稿箱转为发布中
                    draftVideo.value?.data?.list?.let list@{
                        it.forEachIndexed { index, item ->
                            if (data.creatTime.toString() == (item as UploadVideoData).uploadFileSchema.creatTime.toString()) {
                                draftVideo.value?.data?.list?.removeAt(index)?.let {
                                    draftVideo.notifyEventObserver()
                                    return@list
                                }
                            }
                        }
                    }

                    uploadVideo.value?.data?.list?.add(0, convertUploadVideoData(data))?.let {
                        uploadVideo.notifyEventObserver()
                    }
                }

                // Removes only the first matching draft. No other list changes.
                override fun deleteDraft(data: UploadFileSchema) {
                    // 删除草稿
                    draftVideo.value?.data?.list?.let list@{
                        it.forEachIndexed { index, item ->
                            if (data.creatTime.toString() == (item as UploadVideoData).uploadFileSchema.creatTime.toString()) {
                                draftVideo.value?.data?.list?.removeAt(index)?.let {
                                    draftVideo.notifyEventObserver()
                                    return@list
                                }
                            }
                        }
                    }
                }

                // A new record goes to the top of uploads if isStartUploader is set, and to the
                // top of drafts otherwise.
                override fun onPublishVideo(data: UploadFileSchema) {
                    val mutableLiveData =
                        if (data.isStartUploader) uploadVideo
                        else draftVideo

                    mutableLiveData.value?.data?.list?.add(0, convertUploadVideoData(data))?.let {
                        mutableLiveData.notifyEventObserver()
                    }
                }

                // A cancelled upload is removed from uploadVideo. Nothing is added to drafts.
                override fun onCancelVideo(data: UploadFileSchema) {
                    uploadVideo.value?.data?.list?.let list@{
                        it.forEachIndexed { index, item ->
                            if (data.creatTime.toString() == (item as UploadVideoData).uploadFileSchema.creatTime.toString()) {
                                uploadVideo.value?.data?.list?.removeAt(index)?.let {
                                    uploadVideo.notifyEventObserver()
                                    return@list
                                }
                            }
                        }
                    }
                }

            })
    }

    /**
     * Replaces every list with a new empty event, for example when the user changes. It uses
     * setValue, so it must be called on the main thread.
     */
    fun clear() {
        mergeSelfVideo.value = Event(FosVideoData())
        selfVideo.value = Event(FosVideoData())
        uploadVideo.value = Event(FosVideoData())
        privateVideo.value = Event(FosVideoData())
        collectionVideo.value = Event(FosVideoData())
        likeUserVideo.value = Event(FosVideoData())
        historyUserVideo.value = Event(FosVideoData())
        followVideo.value = Event(FosVideoData())
        draftVideo.value = Event(FosVideoData())
    }

    /**
     * Mirrors refreshUpload but queries records whose start flag is false. It posts to draftVideo,
     * even when the list is empty, so the merge handler runs.
     */
    private fun refreshDraft() {
        Log.i(TAG, "refreshDraft: --------------------------")
        val userId = fosUserRepository.customId
        val dataList = FosVideoData()

        val queryList =
            FosDatabaseService.instance
                .uploadFile.uploadFileDao
                .queryUploadByStart(userId, false)

        if (queryList.isEmpty()) {
            draftVideo.postValue(Event(dataList))
        } else {
            // Same reversal as for uploads, so drafts and uploads use the same ordering rule.
            val uploadSchemaList = queryList.asReversed()

            val videoList = uploadSchemaList.map {
                convertUploadVideoData(it)
            }

            dataList.list.addAll(videoList)

            draftVideo.postValue(Event(dataList))
        }
    }


    companion object {
        private const val TAG = "UserVideoRepository"
    }
}
