/*
 * Retrofit call adapter that turns a Call into a cold Flow emitting the decoded body once.
 * Collecting enqueues the call and suspends until the callback resumes the coroutine with the body
 * or an exception. If the collector is cancelled, the HTTP call is cancelled too. Failures are
 * rethrown only after a hop through Dispatchers.Default, not directly from the point where the
 * callback resumed.
 */
package com.daltavia.signsdk.framework.adapter.flow.async

import java.lang.reflect.Type
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class FlowAsyncBodyCallAdapter<R> constructor(
    private val responseBodyType: R
) : CallAdapter<R, Flow<*>> {

    override fun responseType(): Type {
        // The stored value is cast to Type, so it must be a java.lang.reflect.Type; anything else
        // throws ClassCastException.
        return responseBodyType as Type
    }

    override fun adapt(call: Call<R>): Flow<R> = flow {
        try {
            // invokeOnCancellation ties the lifetime of the HTTP call to the collecting coroutine.
            emit(suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback<R> {

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }

                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // Non-2xx statuses resume with HttpException, which reaches the catch
                        // below. A 2xx with a null body resumes with NullPointerException.
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body == null) {
                                continuation.resumeWithException(NullPointerException("Response body was null"))
                            } else {
                                continuation.resume(body)
                            }
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }
                })
            })
        } catch (e: Exception) {
            // Rethrow asynchronously through a dispatch on the default dispatcher
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, Runnable {
                    // Intercepting the continuation makes the resume go through the collector's
                    // own dispatcher after the Default dispatch.
                    continuation.intercepted().resumeWithException(e)
                })
                // Returning COROUTINE_SUSPENDED hands the result to the dispatched resume, so this
                // block always ends by throwing.
                COROUTINE_SUSPENDED
            }
        }
    }.take(1)
}
