/*
 * Builds a Retrofit download service on its own OkHttp client and exposes starting and stopping a
 * download. The overrides hand the ApiGenerator base empty lists and fixed flags. createCustom
 * builds the client around a shared DownloadInterceptor, takes the base URL from downloadData and
 * stores the resulting service back on it. start goes through the base class's api, and stop
 * cancels through the same interceptor instance the client holds.
 */
package com.daltavia.kit.network2

import com.daltavia.kit.network.ApiGenerator
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.DownloadInterceptor
import com.daltavia.kit.network2.data.FosDownloadData
import com.daltavia.kit.network2.extends_.downloadUrk
import com.daltavia.kit.network2.service.RetrofitDownloadService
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

class DownloadServiceApi(private val downloadData: FosDownloadData) : ApiGenerator<RetrofitDownloadService>() {

    override fun getCallAdapterFactoryList(): MutableList<CallAdapter.Factory> {
        return ArrayList()
    }

    override fun getConvertFactoryList(): MutableList<Converter.Factory> {
        return ArrayList()
    }

    override fun getHost(): String {
        return ""
    }

    override fun getInterceptorList(): MutableList<Interceptor> {
        return ArrayList()
    }

    override fun isCustom(): Boolean {
        return true
    }

    override fun useGsonConvert(): Boolean {
        return false
    }

    override fun isDebuggable(): Boolean {
        return false
    }

    override fun isUnSafeClient(): Boolean {
        return true
    }

    override fun getApiClass(): Class<RetrofitDownloadService> {
        return RetrofitDownloadService::class.java
    }

    /**
     * There is one interceptor per instance, shared by the client built in createCustom and by
     * stop. If it were created inside createCustom, stop would cancel an interceptor that no
     * request passes through.
     */
    private val downloadInterceptor = DownloadInterceptor()
    override fun useTimeoutInterceptor(): Boolean {
        return false
    }


    override fun createCustom(): RetrofitDownloadService {
        val okClient = OkHttpClient.Builder()
        // All three timeouts are 3 seconds, so a connect, read or write that waits longer than
        // that fails the request.
        okClient.addInterceptor(downloadInterceptor)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)

        if (isDebuggable()) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            okClient.addInterceptor(interceptor)
        }
        return Retrofit.Builder()
            .client(okClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .baseUrl(downloadData.url.downloadUrk())
            .build().create(RetrofitDownloadService::class.java)
            // keep the created service on the download data
            .apply { downloadData.service = this }
    }

    /**
     * Passes start and url unchanged to download on the base class's api and returns its flow.
     */
    fun start(start: String, url: String): Flow<ResponseBody> {
        return api
            .download(start, url)
    }


    fun stop() {
        downloadInterceptor.cancel()
    }

}
