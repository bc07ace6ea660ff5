/*
 * Follows the same blocking path as the body adapter, but every response or exception from
 * execute() becomes an ApiResponse value. This lets collectors handle errors as data rather than
 * through a failed flow.
 */
package com.daltavia.signsdk.framework.adapter.flow.sync

import android.util.Log
import com.daltavia.signsdk.framework.ApiResponse
import com.daltavia.signsdk.framework.ResponseCreator
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import kotlin.coroutines.resume

/**
 * Retrofit CallAdapter that executes the call synchronously and emits the result as an ApiResponse.
 * Exceptions are wrapped as well instead of failing the flow.
 *
 */
class FlowResponseCallAdapter<R>(
    private val responseBodyType: R
) : CallAdapter<R, Flow<ApiResponse<R>>> {
    override fun responseType(): Type = responseBodyType as Type

    override fun adapt(call: Call<R>): Flow<ApiResponse<R>> {
        return flow {
            val apiResponse = suspendCancellableCoroutine<ApiResponse<R>> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                try {
                    val response = call.execute()
                    // The raw Response is passed on without a success check, so HTTP error codes
                    // also arrive as a normal emitted value.
                    continuation.resume(ResponseCreator.create(response))
                } catch (e: Exception) {
                    Log.e(TAG, "adapt: ${e.message}")
                    // Resuming normally instead of with the exception keeps the flow from failing
                    // on network or parsing errors.
                    continuation.resume(ResponseCreator.createThrow(e))
                }
            }
            // Exactly one ApiResponse is emitted per collection, after which the flow completes.
            emit(apiResponse)
        }
    }

    companion object {
        private const val TAG = "FlowResponseCallAdapter"
    }
}
