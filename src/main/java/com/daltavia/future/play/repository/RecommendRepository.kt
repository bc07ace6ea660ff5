/*
 * Wraps four play-API calls for the recommendation screen: game labels, banners by code, the
 * edition list for a batch of request bodies, and the download-count increment. Every method
 * returns the ApiService Flow directly, so collection, threading and error handling fall to
 * callers.
 */
package com.daltavia.future.play.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.body.play.GetEditionBody
import com.daltavia.module.api.result.play.DownAppIncrResult
import com.daltavia.module.api.result.play.GetEditionResult
import com.daltavia.module.api.result.play.RecommendBannerResult
import com.daltavia.module.api.result.play.RecommendResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

class RecommendRepository: FosRepository() {

    companion object {
        private const val TAG = "RecommendRepository"
    }

    /**
     * Injected lazily by Koin; the first call to any method resolves it.
     */
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    /**
     * 游戏标签
     */
    fun getLabelType(): Flow<ApiResponse<RecommendResult>> {
        return apiService.playApi.getLabel()
    }

    /**
     * 策划推荐banner
     */
    fun getBanners(code: String): Flow<ApiResponse<RecommendBannerResult>> {
        return apiService.playApi.getBanners(code)
    }

    /**
     * 策划推荐列表
     */
    fun getEdition(list: List<GetEditionBody>): Flow<ApiResponse<GetEditionResult>> {
        // The whole list goes out in one request; an empty list is forwarded as is.
        return apiService.playApi.getEdition(list)
    }

    /**
     * 应用下载数量增加 + 1
     */
    fun getDownAppIncr(appId: String): Flow<ApiResponse<DownAppIncrResult>> = apiService.playApi.getDownAppIncr(appId)
}
