/*
 * Sends a prompt through ChatGptApiController and passes the first reply's text to a callback, or
 * an empty string when the result code is nonzero. The work runs inside scope, and retrofit is
 * built lazily on WelvoNiaHttpUtil's client with Gson conversion and coroutine call adaptation.
 */
package com.welvonia.httplibrary.request

import android.util.Log
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welvonia.httplibrary.api.ChatGptApiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ChatGpt 请求工具类
 */
object ChatGptRetrofitUtil {

    /**
     * Every coroutine launched from scope is a child of this job, so cancelling the job stops all
     * of them.
     */
    private val job = Job()
    var TAG = "ChatGptRetrofitUtil"
    /**
     * 请求会话
     */
    val scope = CoroutineScope(job + Dispatchers.Main)
    /**
     * Built on first use and sends through WelvoNiaHttpUtil's OkHttpClient.
     */
    val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://openai.3any.ai/v1/")
            .client(WelvoNiaHttpUtil.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * 初始化ChatGpt
     */
    fun initChatGpt(messages: String, callBack: ((String) -> Unit)) {
        Log.d("initChatGpt:","开始请求")
        // Runs on IO even though scope defaults to Main, and the same scope is passed on so that
        // nested work also shares the job.
        scope.launch(Dispatchers.IO) {
            Log.d(RetrofitUtil.TAG,messages)
            ChatGptApiController.initChatGptAnswer(scope,messages) { result ->
                when (result.result) {
                    // Code 0 counts as success and only the first choice's content is used; null
                    // or empty data skips the callback entirely.
                    0 -> {
                        result.data?.let {
                            if (it.isNotEmpty()){
                                val message  = it[0].message.content
                                Log.d("initChatGpt:",message)
                                callBack.invoke(message)
                            }
                        }
                    }
                    else -> {
                        // Any nonzero code reports an empty string to the caller.
                        callBack.invoke("")
                        Log.d(RetrofitUtil.TAG,"initChatGpt:${result.result}")
                    }
                }
            }
        }
    }

}
