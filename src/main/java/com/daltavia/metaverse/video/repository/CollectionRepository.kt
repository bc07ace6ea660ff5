/*
 * A thin pass-through to the person API for a user's collections and videos: paged listing by
 * collection, moving, removing and deleting videos, changing visibility, fetching report reasons
 * and sending a report. Each method passes its arguments on unchanged and returns the API's flow,
 * with no caching, validation or mapping in between.
 */
package com.daltavia.metaverse.video.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.video.ReleaseCollectionResult
import com.daltavia.module.api.result.video.ReportReasonResult
import com.daltavia.module.api.result.video.ReportVideoResult
import com.daltavia.module.api.result.video.UserCollectionResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

class CollectionRepository : FosRepository() {



    companion object {
        private const val TAG = "CollectionRepository"
    }

    /**
     * Looked up from Koin on first access, so constructing the repository does not resolve the
     * ApiService.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)


    /**
     * page and pageSize are passed through unchanged; no bounds check is done here.
     */
    fun getMyVideosByCollectionId(
        collectionId: String,
        page: Int,
        pageSize: Int
    ): Flow<ApiResponse<UserCollectionResult>> {
        return apiService.personApi.getMyVideosByCollectionId(
            collectionId,
            page,
            pageSize
        )
    }

    fun getDeleteVideo(videoId: String): Flow<ApiResponse<ReportVideoResult>> {
        return apiService.personApi.getDeleteVideo(videoId)
    }

    fun getUserCollectionInfo(): Flow<ApiResponse<ReleaseCollectionResult>> {
        return apiService.personApi.getUserCollectionInfo()
    }

    fun getChangeVideoCollection(
        videoId: String,
        collectionId: String
    ): Flow<ApiResponse<ReportVideoResult>> {
        return apiService.personApi.getChangeVideoCollection(videoId, collectionId)
    }

    /**
     * Forwards to getVideoPublic, with isVideoVisible as the visibility requested for the video.
     */
    fun getUserVideoPublic(
        videoId: String,
        isVideoVisible: Boolean
    ): Flow<ApiResponse<ReportVideoResult>> {
        return apiService.personApi.getVideoPublic(videoId, isVideoVisible)
    }


    fun getRemoveVideoFromCollection(
        videoId: String,
    ): Flow<ApiResponse<ReportVideoResult>> {
        return apiService.personApi.getRemoveVideoFromCollection(videoId = videoId)
    }

    /**
     * Takes the same arguments and returns the same result type as getMyVideosByCollectionId, but
     * calls a separate endpoint.
     */
    fun getUserVideoByCollection(
        collectionId: String,
        page: Int,
        pageSize: Int
    ): Flow<ApiResponse<UserCollectionResult>> {
        return apiService.personApi.getUserVideoByCollection(
            collectionId,
            page,
            pageSize
        )
    }


    fun getReportReason(): Flow<ApiResponse<ReportReasonResult>> {
        return apiService.personApi.getReportReason()
    }


    /**
     * id and msg go to the API as given; msg is not trimmed or checked for emptiness.
     */
    fun getReportVideo(id: String, msg: String): Flow<ApiResponse<ReportVideoResult>> {
        return apiService.personApi.getReportVideo(id, msg)
    }
}
