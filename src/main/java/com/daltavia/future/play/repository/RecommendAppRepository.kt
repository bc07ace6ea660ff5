/*
 * Forwards two play-API requests, the app list for a label and the download-count increment for an
 * app, returning the API's Flow unchanged with no mapping or caching.
 */
package com.daltavia.future.play.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.play.DownAppIncrResult
import com.daltavia.module.api.result.play.RecommendAppResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

class RecommendAppRepository: FosRepository() {

    companion object {
        private const val TAG = "RecommendAppRepository"
    }

    /**
     * Koin lazy delegate: ApiService is resolved on first use, so it must be registered by then.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * 机游应用列表
     */
    fun getAppList(labelId: String): Flow<ApiResponse<RecommendAppResult>> {
        return apiService.playApi.getAppList(labelId)
    }

    fun getDownAppIncr(appId: String): Flow<ApiResponse<DownAppIncrResult>> = apiService.playApi.getDownAppIncr(appId)
}
