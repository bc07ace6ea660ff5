/*
 * Provides two lazily built Retrofit instances that share WelvoNiaHttpUtil's OkHttpClient, parse
 * JSON with Gson and return coroutine Deferred results, one per base URL. Also starts a background
 * upload of a semantic result, sending multipart text parts plus the audio file through
 * SemanticApiController and logging the outcome.
 */
package com.welvonia.httplibrary.request

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welvonia.httplibrary.api.SemanticApiController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

object RetrofitUtil {

    var TAG = "VrVoiceHttp"

    /**
     * Built on first access. Retrofit requires the base URL to end in a slash, and relative
     * endpoint paths resolve against it.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .client(WelvoNiaHttpUtil.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    val juHeRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://gpt.juhe.cn/")
            .client(WelvoNiaHttpUtil.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Returns before the upload starts, because the coroutine belongs to GlobalScope rather than
     * to any caller scope, so nothing here cancels it.
     */
    fun uploadSemanticSuccessResult(requestText: String, responseText: String, audioPath: String, statusCode: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            val hashMap = hashMapOf<String, RequestBody>()
            hashMap["PlatformCode"] = HttpUtils.toRequestBody("glasses")
            val audioFile = File(audioPath)
            // asRequestBody reads the file from disk only when the request body is written, not at
            // this point.
            val audioFileRequestBody = audioFile.asRequestBody("file/*".toMediaTypeOrNull())
            // The key smuggles the file name into the multipart Content-Disposition header
            hashMap["File\"; filename=\"${audioFile.name}"] = audioFileRequestBody
            // Build.BOARD is sent as is, or "UNKNOWN" when it is null or empty.
            hashMap["DeviceType"] = HttpUtils.toRequestBody(if (TextUtils.isEmpty(Build.BOARD)) "UNKNOWN" else Build.BOARD)
            hashMap["Depict"] = HttpUtils.toRequestBody("VoiceService")
            hashMap["RequestText"] = HttpUtils.toRequestBody(requestText)
            hashMap["ResponseText"] = HttpUtils.toRequestBody(responseText)
            SemanticApiController.saveSemanticSuccess(GlobalScope, statusCode, hashMap) {
                // A result of 0 counts as success; any other value is logged together with its
                // msg.
                if (it.result == 0) {
                    Log.d(TAG, "语义上传成功")
                } else {
                    Log.d(TAG, "errorCode:${it.result}  reason:${it.msg}")
                }
            }
        }
    }
}
