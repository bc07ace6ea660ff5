/*
 * Contract for turning an ApiResponse of an IBaseResult into a success response or null, inside a
 * suspending call marked for worker threads.
 */
package com.daltavia.kit.component.extend

import androidx.annotation.WorkerThread

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.IBaseResult

interface FosApiViewModelExtends {
    @WorkerThread
    suspend fun <T : IBaseResult<*>> onApiResponse(response: ApiResponse<T>): ApiSuccessResponse<T>?
}
