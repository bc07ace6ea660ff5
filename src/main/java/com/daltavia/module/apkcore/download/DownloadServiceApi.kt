/*
 * Builds the Retrofit service for one DownloadData on a dedicated OkHttp client with short
 * timeouts and a cancellable interceptor. createCustom derives the base URL from the download URL
 * and stores the created service back on the DownloadData. start issues the ranged streaming
 * request through api, and stop cancels through the same interceptor instance that was added to
 * this client.
 */
package com.daltavia.module.apkcore.download

import com.daltavia.kit.helper.extends_.downloadUrk
import com.daltavia.kit.network.ApiGenerator
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.DownloadInterceptor
import com.daltavia.module.apkcore.data.DownloadData
import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DownloadServiceApi(private val downloadData: DownloadData) : ApiGenerator<DownAip>() {

    private val downloadInterceptor = DownloadInterceptor()
    override fun isUnSafeClient(): Boolean = true

    override fun getHost(): String = ""

    override fun getApiClass(): Class<DownAip> = DownAip::class.java

    override fun isDebuggable(): Boolean = false

    override fun useGsonConvert(): Boolean = false

    override fun useTimeoutInterceptor(): Boolean = false

    override fun getInterceptorList(): List<Interceptor> = ArrayList()

    override fun getCallAdapterFactoryList(): List<CallAdapter.Factory> = ArrayList()

    override fun getConvertFactoryList(): List<Converter.Factory> = ArrayList()

    override fun createCustom(): DownAip {
        // Read, write and connect timeouts of three seconds each apply to every request on this
        // client.
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient
            .addInterceptor(downloadInterceptor)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)
        if (isDebuggable()) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            okHttpClient.addInterceptor(loggingInterceptor)
        }
        // Retrofit needs a base URL even though getDownload takes an absolute @Url, which replaces
        // it on each call.
        val downAip = Retrofit.Builder()
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .baseUrl(downloadData.url.downloadUrk())
            .build()
            .create(DownAip::class.java)
        // Side effect: the DownloadData keeps a reference to the service built for it.
        downloadData.service = downAip
        return downAip
    }

    /**
     * The start string is sent unchanged as the RANGE header value, so the caller builds the full
     * range text.
     */
    fun start( start: String, url: String): Flow<ResponseBody> {
        return  api.getDownload(start,url)
    }

    override fun isCustom(): Boolean = true


    fun stop() {
        downloadInterceptor.cancel()
    }

}
