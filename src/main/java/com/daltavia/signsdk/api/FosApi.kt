/*
 * Serves as the base for the SDK entry points. It owns a coroutine scope with an init/release
 * lifecycle and turns a Flow of ApiResponse into OnFosCallerListener callbacks. init must run
 * before scope is read, and release cancels every job in the scope and then clears it. callApi
 * reports loading when the flow starts. For each emitted response it switches to Main, clears
 * loading and reports the empty, error or success case.
 */
package com.daltavia.signsdk.api

import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.result.BaseResult
import com.daltavia.signsdk.caller.OnFosCallerListener
import com.daltavia.signsdk.framework.ApiEmptyResponse
import com.daltavia.signsdk.framework.ApiErrorResponse
import com.daltavia.signsdk.framework.ApiResponse
import com.daltavia.signsdk.framework.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 *  @FileName:
 *          com.daltavia.signsdk.api.FosApi
 *
 *  @Description:
 *          Fos SDK 接入 API
 */
abstract class FosApi {

    /**
     * This is null before init and after release. In those windows the !! in scope throws
     * NullPointerException.
     */
    private var _scope: CoroutineScope? = null

    internal val scope: CoroutineScope
        get() = _scope!!

    fun init() {
        // A plain Job is the parent here, so a child that fails cancels the scope and its sibling
        // jobs.
        _scope = CoroutineScope(Job()+ Dispatchers.IO)
    }

    /**
     * The safe call makes release harmless when it runs twice or before init.
     */
    fun release() {
        _scope?.cancel()
        _scope = null
    }

    internal fun <T : BaseResult<*>>createFosCode(response : ApiSuccessResponse<T>) : FosCode{
        // Maps the response body's code and message to a FosCode.
        return FosCode.findFosCode(response.body.code, response.body.message)
    }

    /**
     * 调用 call方法 的具体实现
     */
    internal suspend fun <T> callApi(flow: Flow<ApiResponse<T>>, listener : OnFosCallerListener<T>){
        // This flowOn moves only the upstream request onto IO. The later flowOn(Main) places
        // onStart, onEmpty and onCompletion on Main.
        flow.flowOn(Dispatchers.IO)
        .onStart {   //执行操作符之后，切换回主线程
            listener.onLoading(true)
        }
        .onEmpty {   //上游如果没有执行 emit(...) ，则返回一个空结果 Empty
            // This runs only when the upstream finishes without emitting anything.
            listener.onFailure(FosCode.API_EMPTY,null)
        }
        .onCompletion {
        }
        .flowOn(Dispatchers.Main)
        .collect {
            // collect runs in the caller's context, which is IO when launched in scope, so the
            // listener calls are moved to Main here.
            withContext(Dispatchers.Main){
                listener.onLoading(false)
                //返回对象为空
                if(it is ApiEmptyResponse){
                    listener.onFailure(FosCode.API_EMPTY,null)
                }
                //返回错误
                else if(it is ApiErrorResponse){
                    // The error code and the throwable's message are mapped to a FosCode, and the
                    // second argument is always null.
                    listener.onFailure(FosCode.findFosCode(it.code,it.throwable.message), null)
                }
                //返回数据
                else if(it is ApiSuccessResponse){
                    // The whole ApiSuccessResponse wrapper is passed to the listener, not just its
                    // body.
                    listener.onSuccess(it)
                }
            }
        }
    }
}
