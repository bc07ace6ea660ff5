/*
 * Builds a Retrofit client for one video download, tied to the DownloadVideoData it is given.
 * createCustom builds its own OkHttp client with a DownloadInterceptor and three-second read,
 * write and connect timeouts. It adds Gson conversion and Flow call adaptation directly, while the
 * list overrides here return empty lists. The base URL comes from the data's url passed through
 * downloadUrk, and the created api is also written into the data's service field. stop cancels
 * through the same interceptor instance that the client was built with.
 */
package com.daltavia.module.apkcore.download

import com.daltavia.kit.helper.extends_.downloadUrk
import com.daltavia.kit.network.ApiGenerator
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.DownloadInterceptor
import com.daltavia.module.apkcore.data.DownloadVideoData
import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 视频下载
 */
class DownloadVideoServiceApi (private val downloadData: DownloadVideoData) :
    ApiGenerator<DownAip>() {

    override fun getApiClass(): Class<DownAip> {
        return DownAip::class.java
    }

    override fun getHost(): String = ""

    override fun getInterceptorList(): MutableList<Interceptor> {
        return arrayListOf()
    }

    override fun getCallAdapterFactoryList(): MutableList<CallAdapter.Factory> {
        return arrayListOf()
    }

    override fun getConvertFactoryList(): MutableList<Converter.Factory> {
        return arrayListOf()
    }

    override fun isCustom(): Boolean = true

    override fun isUnSafeClient(): Boolean = true

    // 关闭日志
    override fun isDebuggable(): Boolean = false

    override fun useGsonConvert(): Boolean = false

    override fun useTimeoutInterceptor(): Boolean = false

    /**
     * Held as a field so that stop reaches the same interceptor instance that createCustom adds to
     * the client.
     */
    private val downloadInterceptor = DownloadInterceptor()

    override fun createCustom(): DownAip {
        val httpClient =
            OkHttpClient.Builder().addInterceptor(downloadInterceptor).readTimeout(
                3,
                TimeUnit.SECONDS
            )
                .writeTimeout(3, TimeUnit.SECONDS).connectTimeout(3, TimeUnit.SECONDS)
        if (isDebuggable()) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClient.addInterceptor(loggingInterceptor)
        }

        val retrofit = Retrofit.Builder().client(httpClient.build()).run {
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(FlowCallAdapterFactory.create())

            // 特殊处理下载域名
            val baseUrl: String = downloadData.url.downloadUrk()
            baseUrl(baseUrl)
        }.build()
        val api = retrofit.create(DownAip::class.java)
        // The data object keeps a reference to the same api instance that this method returns.
        downloadData.service = api

        return api
    }

    fun start(start: String, url: String): Flow<ResponseBody> {
        return api.getDownload(start, url)
    }

    fun stop() {
        downloadInterceptor.cancel()
    }
}
