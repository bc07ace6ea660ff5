/*
 * Extension functions that run a flow of API responses, sort each response into success or
 * failure, and pass the result to callbacks. Each callApi moves upstream work to the IO dispatcher
 * when the caller is on Main. Each then passes every emission through checkApiResponse, which also
 * broadcasts an intent for codes 401, 402 and 405. The listener variant also reports loading state
 * and can record a trace around the call.
 */
package com.daltavia.component.extends_

import android.content.Intent
import android.util.Log
import com.daltavia.component.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.helper.trace.FosTrace
import com.daltavia.kit.network.ApiEmptyResponse
import com.daltavia.kit.network.ApiErrorResponse
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.NetworkFailResponse
import com.daltavia.kit.network.data.IBaseResult
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

private const val TAG = "ApiExtends"

/**
 * The flow is shifted with flowOn only when the caller is on Main, so upstream work runs on IO
 * while collection stays on Main.
 */
suspend fun <T : IBaseResult<*>> Flow<ApiResponse<T>>.callApi(
    listener: OnRepositoryApiListener<T>,
    isTrace: Boolean = false,
    tag: String = ""
) {
    (if (currentCoroutineContext()[ContinuationInterceptor] == Dispatchers.Main
    ) flowOn(Dispatchers.IO) else this
            ).onStart {
            // The same tag is used by the matching FosTrace.end in onCompletion, so both calls
            // must use identical text.
            if (isTrace) FosTrace.start("ApiExtends callApi $tag")
            listener.onLoading(true)
        }.catch { e ->
            Log.e(TAG, "callApi: FosTrace", e)
        }.onCompletion {
            if (isTrace) FosTrace.end("ApiExtends callApi $tag")
            // onCompletion comes after catch, so loading is switched off even when an upstream
            // error was only logged.
            listener.onLoading(false)
        }.collectLatest { it ->
            suspend fun callback(apiResponse: ApiResponse<T>) {
                val response = apiResponse.checkApiResponse()
                if (response == null) {
                    // No error callback is passed to checkApiResponse here, so every null result
                    // lands here: empty, network-fail, error and token-code responses all get the
                    // same string.
                    listener.onApiCallError(R.string.fos_component_api_fail_404)
                } else {
                    listener.onCompletion(response)
                }
            }
            // collectLatest cancels a callback still running for an older emission when a newer
            // one arrives; the switch to Main applies only when the caller itself runs on IO.
            if (currentCoroutineContext()[ContinuationInterceptor] == Dispatchers.IO) {
                withContext(Dispatchers.Main) { callback(it) }
            } else {
                callback(it)
            }
        }
}

suspend fun <T : IBaseResult<*>> Flow<ApiResponse<T>>.callApi(
    success: (ApiSuccessResponse<T>.() -> Unit),
    error: (suspend (msg: Int) -> Unit)? = null,
) {
    (if (currentCoroutineContext()[ContinuationInterceptor] == Dispatchers.Main
    ) flowOn(Dispatchers.IO) else this
            ).collect { it ->
                val response = it.checkApiResponse(error)
                    ?: return@collect
                // Success always runs on Main, while failures reach the error callback on the
                // collecting dispatcher.
                withContext(Dispatchers.Main) {
                    response.success()
                }
            }
}

/**
 * Returns the response only for a success whose body code is outside 401, 402 and 405. For
 * example, code 401 gives null after the broadcast, while code 0 returns the response unchanged.
 */
suspend fun <T : IBaseResult<*>> ApiResponse<T>.checkApiResponse(
    error: (suspend (msg: Int) -> Unit)? = null,
): ApiSuccessResponse<T>? = when (this) {
    is ApiEmptyResponse -> {
        // Empty responses only log the path and never reach the error callback.
        Log.e(TAG, "callApi: response is null call path $url")
        null
    }
    is NetworkFailResponse -> {
        error?.invoke(R.string.fos_component_api_fail_404)
        null
    }
    is ApiErrorResponse -> {
        error?.invoke(R.string.fos_component_api_fail_404)
        null
    }
    is ApiSuccessResponse -> {
        when (body.code) {
            401, 402, 405 -> {
                // 发送广播，进行token失效后的判定处理
                val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
                val intent = Intent("com.daltavia.token.fail")
                // The broadcast goes out before the null result, so callers still see a failure.
                componentService.sendBroadcast(intent)
                null
            }
            else -> this
        }
    }
}

/**
 * [callApi] with the flow passed as the first argument.
 */
suspend fun <T : IBaseResult<*>> callApi(flow: Flow<ApiResponse<T>>, listener: OnRepositoryApiListener<T>) =
    flow.callApi(listener)

/**
 * [callApi] with the flow passed as [api] and the success callback as [block].
 */
@JvmName("callApiBlock")
suspend fun <T : IBaseResult<*>> callApi(
    api: Flow<ApiResponse<T>>,
    block: (ApiSuccessResponse<T>) -> Unit,
    error: (suspend (msg: Int) -> Unit)? = null,
) = api.callApi(success = { block(this) }, error = error)
