/*
 * Builds a Retrofit client for OTA file downloads and exposes start and stop calls over it.
 * createCustomBuilder reads the shared companion data to derive the base URL, installs a download
 * interceptor, and adds a Gson converter and a Flow call adapter. generateApi then creates the API
 * from the built Retrofit. start sends a ranged request, and stop cancels through the same
 * interceptor. Both depend on state that is set only after those builder steps have run.
 */
package com.daltavia.module.arlauncher.download

import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.extends_.downloadUrk
import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.DownloadInterceptor
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema
import com.daltavia.service.service_local.FosStoreService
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

/**
 * Ota升级 文件识别下载服务
 */
class OtaDownloadService : ApiGenerator2() {

    companion object {
        private const val TAG = "OtaDownloadService"
        /**
         * Shared download record; createCustomBuilder dereferences it with !!, so it must be
         * assigned before that runs or a NullPointerException is thrown.
         */
        var data : GlassOtaSchema? = null
    }

    /**
     * Assigned only in generateApi; calling start earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: OtaDownloadApi
    /**
     * Created in createCustomBuilder; stop before a client is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadInterceptor: DownloadInterceptor

    override fun generateApi(builder: Retrofit) {
        api = builder.create(OtaDownloadApi::class.java)
    }

    override fun getCallAdapterFactoryList(): MutableList<CallAdapter.Factory> {
        return ArrayList()
    }

    override fun getConvertFactoryList(): MutableList<Converter.Factory> {
        return ArrayList()
    }

    override fun getInterceptorList(): MutableList<Interceptor> {
        return ArrayList()
    }

    override fun isDebuggable(): Boolean {
        return FosStoreService.isLogApi
    }

    override fun useGsonConvert(): Boolean {
        return true
    }

    override fun isUnSafeClient(): Boolean {
        return false
    }

    override fun getHost(): String {
        return ""
    }

    override fun isCustomBuilder(): Boolean {
        return true
    }

    override fun useTimeoutInterceptor(): Boolean {
        return false
    }

    override fun createCustomBuilder(): Retrofit {
        FosLog.e(TAG, data)
        val builder = OkHttpClient.Builder()

        // 设置下载相关拦截器
        downloadInterceptor = DownloadInterceptor()
        // Read, write and connect timeouts are each three seconds, so a stream that stalls three
        // seconds between bytes fails.
        builder.addInterceptor(downloadInterceptor)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)

        // Request logging is added only when API logging is switched on in the store service.
        if (isDebuggable()) {
            // 打印请求日志，用于debug的拦截器
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
        }

        FosLog.e(TAG, data!!.downloadUrl.downloadUrk(), data!!.downloadUrl)

        // The Flow call adapter lets getDownload return Flow<ResponseBody>; each call's absolute
        // @Url overrides the base URL derived from data.
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .baseUrl(data!!.downloadUrl.downloadUrk())
            .build()
    }

    /**
     * 开始下载
     */
    fun start(start: Int, url: String): Flow<ResponseBody> {
        // Open-ended range: start 1024 gives "bytes=1024-", asking for everything from byte 1024
        // on so a partial file can resume.
        return api.getDownload("bytes=${start}-", url)
    }

    /**
     * 停止下载
     */
    fun stop() {
        // Cancels through the interceptor installed on this service's client.
        downloadInterceptor.cancel()
    }
}
