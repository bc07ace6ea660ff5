/*
 * Sends one user message to a chat-completion endpoint through a lazily created Retrofit service
 * and reports the outcome through a callback; the request runs in a coroutine on the IO dispatcher
 * of the caller's scope, and any exception thrown there becomes result -1 instead of reaching the
 * caller.
 */
package com.welvonia.httplibrary.api

import android.util.Log
import com.welvonia.common.bean.GPTBody
import com.welvonia.common.bean.MessageData
import com.welvonia.httplibrary.request.CallbackChatGptResult
import com.welvonia.httplibrary.request.ChatApiResponse
import com.welvonia.httplibrary.request.ChatGptRetrofitUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * One answer of a chat completion.
 */
data class ChatChoice(val message: MessageData)

interface ChatGptApi {
    @POST("chat/completions")
    suspend fun chat(@Body body: GPTBody): ChatApiResponse<List<ChatChoice>?>
}

object ChatGptApiController {
    private const val TAG = "ChatGptApiController"
    private const val MODEL = "gpt-3.5-turbo"

    /**
     * Created on first use from the shared chat Retrofit instance, so base URL and HTTP client
     * come from ChatGptRetrofitUtil.
     */
    private val api: ChatGptApi by lazy { ChatGptRetrofitUtil.retrofit.create(ChatGptApi::class.java) }

    /**
     * Asks the chat service about message; callback gets result 0 with the choices, else the
     * service's error code (-1 when the request failed).
     */
    fun initChatGptAnswer(
        scope: CoroutineScope,
        message: String,
        callback: (CallbackChatGptResult<List<ChatChoice>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val result = try {
                val response = api.chat(GPTBody(MODEL, listOf(MessageData(role = "user", name = "user", content = message))))
                CallbackChatGptResult(response.error_code, response.data)
            } catch (e: Exception) {
                Log.e(TAG, "initChatGptAnswer: ", e)
                CallbackChatGptResult<List<ChatChoice>>(-1)
            }
            // The callback runs on an IO thread in both the success and failure paths, so any UI
            // work in it must be moved to the main thread.
            callback(result)
        }
    }
}
