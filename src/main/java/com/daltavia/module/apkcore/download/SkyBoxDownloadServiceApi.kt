/*
 * Builds a Retrofit download service for one SkyBoxDownloadData on its own OkHttp client, so one
 * interceptor instance belongs to each download. createCustom assembles the client and Retrofit
 * instance and stores the resulting service back on the data object. start sends requests through
 * the generated api. stop cancels through the same interceptor that createCustom placed in the
 * client.
 */
package com.daltavia.module.apkcore.download

import com.daltavia.kit.helper.extends_.downloadUrk
import com.daltavia.kit.network.ApiGenerator
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.DownloadInterceptor
import com.daltavia.module.apkcore.data.SkyBoxDownloadData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SkyBoxDownloadServiceApi(private val downloadData: SkyBoxDownloadData) : ApiGenerator<DownAip>() {
    /**
     * Created once per service object and added to the client in createCustom, so cancel here
     * reaches requests made through that client.
     */
    private val downloadInterceptor = DownloadInterceptor()
    override fun getApiClass(): Class<DownAip> = DownAip::class.java

    override fun getInterceptorList(): MutableList<Interceptor> {
        return mutableListOf()
    }

    override fun getCallAdapterFactoryList(): MutableList<CallAdapter.Factory> {
        return mutableListOf()
    }

    override fun getConvertFactoryList(): MutableList<Converter.Factory> = mutableListOf()

    override fun useGsonConvert(): Boolean {
        return false
    }

    override fun getHost(): String = ""

    override fun isCustom(): Boolean = true

    override fun isDebuggable(): Boolean = false

    override fun isUnSafeClient(): Boolean = true

    override fun useTimeoutInterceptor(): Boolean {
        return false
    }

    override fun createCustom(): DownAip {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
        // All three timeouts are 3 seconds, so a connect, write or read that stalls longer than
        // that fails the request.
        client.addInterceptor(downloadInterceptor)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)
        // The body-level logging interceptor is added only when isDebuggable returns true.
        if (isDebuggable()) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            client.addInterceptor(logging)
        }
        val downAip = Retrofit.Builder()
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .baseUrl(downloadData.url.downloadUrk())
            .build()
            .create(DownAip::class.java)
        // Stores the service on the data object, so code holding that data can reach the same
        // service.
        downloadData.service = downAip
        return downAip
    }


    /**
     * Passes start and url unchanged to getDownload on the generated api and returns its Flow of
     * response bodies.
     */
    fun start(start: String, url: String): Flow<ResponseBody> {
        return api.getDownload(start, url)
    }

    /**
     * Cancels through the shared interceptor rather than through the Flow returned by start.
     */
    fun stop() {
        downloadInterceptor.cancel()
    }
}
