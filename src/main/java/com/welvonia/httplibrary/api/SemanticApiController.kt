/*
 * Uploads a semantic record as a multipart form: the caller's parts plus a "StatusCode" text field
 * go to SaveSemantic in a coroutine on the IO dispatcher, and the reply's boolean data flag
 * becomes the result code handed to the callback.
 */
package com.welvonia.httplibrary.api

import android.util.Log
import com.welvonia.httplibrary.request.ApiResponse
import com.welvonia.httplibrary.request.CallbackResult
import com.welvonia.httplibrary.request.HttpUtils
import com.welvonia.httplibrary.request.RetrofitUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface SemanticApi {
    @Multipart
    @POST("api/Semantic/SaveSemantic")
    suspend fun saveSemantic(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): ApiResponse<Any?>
}

object SemanticApiController {
    private const val TAG = "SemanticApiController"

    private val api: SemanticApi by lazy { RetrofitUtil.retrofit.create(SemanticApi::class.java) }

    /**
     * Uploads a recognised (or failed) request with its audio; callback gets result 0 when the
     * server accepted it, else the server's status code (-1 when the request failed).
     */
    fun saveSemanticSuccess(
        scope: CoroutineScope,
        statusCode: Int,
        parts: Map<String, RequestBody>,
        callback: (CallbackResult<Any?>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val result: CallbackResult<Any?> = try {
                // Map plus returns a new map, so the caller's parts stay unchanged, and an
                // existing "StatusCode" entry is replaced by this one.
                val response = api.saveSemantic(parts + ("StatusCode" to HttpUtils.toRequestBody(statusCode.toString())))
                // For example, data false with statusCode 500 gives result 500; data true gives 0
                // whatever statusCode says.
                CallbackResult(if (response.data) 0 else response.statusCode, response.message, response.tValue)
            } catch (e: Exception) {
                Log.e(TAG, "saveSemanticSuccess: ", e)
                CallbackResult(-1, e.message ?: "")
            }
            // Invoked on the IO thread, after either the reply or the caught exception.
            callback(result)
        }
    }
}
