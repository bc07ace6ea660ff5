/*
 * Forwards search requests to playApi. The trending list takes no input, a full search takes the
 * query text, and getDownAppIncr is the same call that FutureDetailsRepository offers. Each method
 * returns playApi's Flow unchanged.
 */
package com.daltavia.component.repository.future.play

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.play.DownAppIncrResult
import com.daltavia.module.api.result.play.SearchListResult
import com.daltavia.module.api.result.play.TrendingSearchResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.inject

class FutureSearchRepository : FosRepository() {
    companion object {
        private const val TAG = "FutureSearchRepository"
    }

    private val apiService: ApiService by inject(ApiService::class.java)

    fun getEyeHotSearchList(): Flow<ApiResponse<TrendingSearchResult>> = apiService.playApi.getEyeHotSearchList()

    /**
     * searchMsg is sent as given, so an empty string is not filtered out here.
     */
    fun getSearchAll(searchMsg: String): Flow<ApiResponse<SearchListResult>> =
        apiService.playApi.getSearchAll(searchMsg)

    fun getDownAppIncr(appId: String): Flow<ApiResponse<DownAppIncrResult>> =
        apiService.playApi.getDownAppIncr(appId)

}
