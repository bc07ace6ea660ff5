/*
 * Turns a Retrofit call into a Flow of ApiResponse that reports every outcome as a value rather
 * than an exception. Collecting runs the blocking execute() inside suspendCancellableCoroutine and
 * cancels the call if the coroutine is cancelled. Every response, successful or not, goes through
 * ResponseCreator.create. Any Exception or other Throwable goes through createThrow instead.
 */
package com.daltavia.kit.network.adapter.flow.sync

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ResponseCreator
import com.daltavia.kit.network.extends_.extUrl
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter

class FlowResponseCallAdapter<R>(private val responseBodyType: R): CallAdapter<R, Flow<out ApiResponse<R>>> {

    companion object {
        private const val TAG = "FlowResponseCallAdapter"
    }

    override fun responseType(): Type {
        return responseBodyType as Type
    }

    override fun adapt(call: Call<R>): Flow<ApiResponse<R>> {
        return flow {
            val resultFlow = suspendCancellableCoroutine<ApiResponse<R>> {
                it.invokeOnCancellation {
                    call.cancel()
                }
                try {
                    it.resume(ResponseCreator.create(call.execute()))
                } catch (e: Exception) {
                    // Thrown failures get the fixed code 405 plus the call's URL, and the flow
                    // emits them instead of failing.
                    it.resume(ResponseCreator.createThrow(e, 405, call.extUrl()))
                } catch (e: Throwable) {
                    it.resume(ResponseCreator.createThrow(e, 405, call.extUrl()))
                }

            }
            emit(resultFlow)
        }
    }


}
