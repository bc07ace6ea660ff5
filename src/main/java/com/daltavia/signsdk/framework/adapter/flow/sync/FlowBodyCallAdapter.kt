/*
 * Runs a Retrofit call on the collecting coroutine's thread and gives back a cold flow, so nothing
 * is sent until collection starts. The blocking execute() is bridged into the flow through a
 * cancellable suspension that cancels the call if the collector is cancelled.
 */
package com.daltavia.signsdk.framework.adapter.flow.sync

import android.util.Log
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Retrofit CallAdapter that executes the call synchronously and emits the response body once.
 * An unsuccessful response fails the flow with an HttpException.
 *
 */
class FlowBodyCallAdapter<R>(
    private val responseBodyType: R
) : CallAdapter<R, Flow<R>> {
    /**
     * The constructor argument must itself be a java.lang.reflect.Type, or this cast throws
     * ClassCastException when Retrofit asks for the type.
     */
    override fun responseType(): Type = responseBodyType as Type

    override fun adapt(call: Call<R>): Flow<R> {
        return flow {
            // The block runs inline, so execute() blocks the collector's thread until a response
            // or error arrives.
            val response = suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                try {
                    val response = call.execute()
                    if (response.isSuccessful) {
                        // A successful response with a null body, such as a 204, throws
                        // NullPointerException here; the catch below turns it into a failed flow.
                        continuation.resume(response.body()!!)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "adapt: ${e.message}")
                    continuation.resumeWithException(e)
                }
            }
            // The one emitted value is the non-null body; take(1) then ends collection after it.
            emit(response)
        }.take(1)
    }

    companion object {
        private const val TAG = "FlowBodyCallAdapter"
    }
}
