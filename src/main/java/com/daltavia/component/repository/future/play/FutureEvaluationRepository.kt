/*
 * Sends a new rating comment for an app through playApi and returns the resulting Flow of
 * ApiResponse as is.
 */
package com.daltavia.component.repository.future.play

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.play.EvaluationResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.inject

class FutureEvaluationRepository : FosRepository() {
    companion object {
        private const val TAG = "FutureEvaluationReposit"
    }

    private val apiService: ApiService by inject(ApiService::class.java)

    /**
     * number is a Float passed on unchecked; this method applies no bounds to it or to msg.
     */
    fun getAddComment(appId: String, msg: String, number: Float): Flow<ApiResponse<EvaluationResult>> =
        apiService.playApi.getAddComment(appId, msg, number)
}
