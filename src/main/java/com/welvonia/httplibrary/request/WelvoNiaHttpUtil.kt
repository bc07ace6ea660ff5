/*
 * Holds the single lazily built OkHttpClient used by RetrofitUtil's builders. It sets 10-second
 * connect and write timeouts, a 30-second read timeout, WelvoNiaInterceptor and body-level logging
 * through HttpLogger.
 */
package com.welvonia.httplibrary.request

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object WelvoNiaHttpUtil {

    /**
     * 连接超时
     */
    private const val Connection_time: Long = 10L

    /**
     * 写入超时
     */
    private const val Write_time: Long = 10L

    /**
     * 读取超时
     */
    private const val Read_time: Long = 30L

    val okHttpClient: OkHttpClient by lazy {
        // BODY level logs headers and full bodies, including multipart uploads such as audio
        // files.
        val interceptor = HttpLoggingInterceptor(HttpLogger()).apply { level = HttpLoggingInterceptor.Level.BODY }
        OkHttpClient.Builder()
            .apply {
                connectTimeout(Connection_time, TimeUnit.SECONDS)
                writeTimeout(Write_time, TimeUnit.SECONDS)
                // In OkHttp, this limit applies to each read, not to the whole call.
                readTimeout(Read_time, TimeUnit.SECONDS)
                addInterceptor(WelvoNiaInterceptor())
                // As a network interceptor, this logs each request after WelvoNiaInterceptor has run.
                addNetworkInterceptor(interceptor)
            }
            .build()
    }
}
