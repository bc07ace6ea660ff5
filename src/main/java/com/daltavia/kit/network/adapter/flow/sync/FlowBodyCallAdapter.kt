/*
 * Turns a Retrofit call into a cold Flow that emits the body once: collecting runs the blocking
 * execute() inside suspendCancellableCoroutine, resumes with the body on a successful status, and
 * otherwise fails the flow with HttpException or the caught exception.
 */
package com.daltavia.kit.network.adapter.flow.sync

import android.util.Log
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException

class FlowBodyCallAdapter<R>(private val responseBodyType: R) : CallAdapter<R, Flow<out R>> {

    companion object {
        private const val TAG = "FlowBodyCallAdapter"
    }

    override fun responseType(): Type {
        // Retrofit uses this to pick the body converter, so the constructor argument must be a
        // Type or this cast throws.
        return responseBodyType as Type
    }

    override fun adapt(call: Call<R>): Flow<R> {
        return flow {
            val resultFlow = suspendCancellableCoroutine<R> {
                it.invokeOnCancellation {
                    call.cancel()
                }
                try {
                    val response = call.execute()
                    if (response.isSuccessful) {
                        // A null body throws here, is caught below and fails the flow like any
                        // other exception.
                        it.resume(response.body()!!)
                    } else {
                        it.resumeWithException(HttpException(response))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "adapt: ${e.message}")
                    it.resumeWithException(e)
                }
            }
            emit(resultFlow)
        }.take(1)
    }


}
