/*
 * Supplies the video space with paged video lists, either by type or recommended, and handles
 * reporting by fetching reasons and submitting a report. Every method forwards to the person API
 * and returns its flow.
 */
package com.daltavia.metaverse.video.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.video.ReportReasonResult
import com.daltavia.module.api.result.video.ReportVideoResult
import com.daltavia.module.api.result.video.SpaceVideoResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

class SpaceRepository : FosRepository() {

    companion object {
        private const val TAG = "SpaceRepository"
    }

    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)


    /**
     * type, page and pageSize go to the API unchanged; no default value or range check is applied
     * here.
     */
    fun getVideoByType(
        type: Int,
        page: Int,
        pageSize: Int
    ): Flow<ApiResponse<SpaceVideoResult>> {
        return apiService.personApi.getVideoByType(type, page, pageSize)
    }


    fun getRecommendVideos(page: Int, pageSize: Int): Flow<ApiResponse<SpaceVideoResult>> {
        return apiService.personApi.getRecommendVideos(page, pageSize)
    }


    fun getReportReason(): Flow<ApiResponse<ReportReasonResult>> {
        return apiService.personApi.getReportReason()
    }


    /**
     * The report is sent as given; nothing here checks that id matches a video already loaded.
     */
    fun getReportVideo(id: String, msg: String): Flow<ApiResponse<ReportVideoResult>> {
        return apiService.personApi.getReportVideo(id, msg)
    }
}
