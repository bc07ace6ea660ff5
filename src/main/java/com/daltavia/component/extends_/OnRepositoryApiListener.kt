/*
 * Suspending callbacks that a repository call reports to: loading state changes, a successful
 * response wrapping the result, and an error given as an Int message.
 */
package com.daltavia.component.extends_

import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.IBaseResult

/**
 * 回调异步执行回调处理
 * */
interface OnRepositoryApiListener<T : IBaseResult<*>> {

    suspend fun onLoading(isLoading: Boolean)

    suspend fun onCompletion(response: ApiSuccessResponse<T>)

    suspend fun onApiCallError(message: Int)
}
