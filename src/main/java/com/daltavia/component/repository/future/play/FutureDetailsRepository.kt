/*
 * Passes app-details requests straight to the injected ApiService's playApi and returns its Flow
 * of ApiResponse unchanged. The three methods share only the lazily injected service and need no
 * call order.
 */
package com.daltavia.component.repository.future.play

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.play.DetailsCommentResult
import com.daltavia.module.api.result.play.DetailsResult
import com.daltavia.module.api.result.play.DownAppIncrResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.inject

class FutureDetailsRepository : FosRepository() {
    companion object {
        private const val TAG = "FutureDetailsRepository"
    }

    private val apiService: ApiService by inject(ApiService::class.java)

    fun getGoodById(appId: String): Flow<ApiResponse<DetailsResult>> =
        apiService.playApi.getGoodById(appId)

    /**
     * rows, page and sord go to playApi.getAll as given, with no range or null checks made here.
     */
    fun getAll(appId: String, rows: Int, page: Int, sord: String): Flow<ApiResponse<DetailsCommentResult>> =
        apiService.playApi.getAll(appId, rows, page, sord)

    fun getDownAppIncr(appId: String): Flow<ApiResponse<DownAppIncrResult>> =
        apiService.playApi.getDownAppIncr(appId)
}
