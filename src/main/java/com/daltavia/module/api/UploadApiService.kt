/*
 * Configures a Retrofit client for the upload host by overriding the settings hooks of
 * ApiGenerator2: five-minute timeouts, a timeout and a token interceptor, Flow call adapters and
 * Gson conversion. generateApi stores the resulting PersonApi in upload.
 */
package com.daltavia.module.api

import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.annotations.timeout.ConnectTimeout
import com.daltavia.kit.network.annotations.timeout.ReadTimeout
import com.daltavia.kit.network.annotations.timeout.WriteTimeout
import com.daltavia.kit.network.interceptor.TimeoutInterceptor
import com.daltavia.module.api.interceptor.MetaTokenInterceptor2
import com.daltavia.module.api.method.PersonApi
import com.daltavia.service.service_local.FosStoreService
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class UploadApiService : ApiGenerator2() {

    /**
     * Set only in generateApi; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var upload: PersonApi

    override fun isDebuggable(): Boolean {
        // Read fresh on every call rather than cached.
        return FosStoreService.isLogUploadApi
    }

    /**
     * Connect, read and write limits are all five minutes.
     */
    override fun getConnectTimeout() = ConnectTimeout(TimeUnit.MINUTES, 5)

    override fun getReadTimeout() = ReadTimeout(TimeUnit.MINUTES, 5)

    override fun getWriteTimeout() = WriteTimeout(TimeUnit.MINUTES, 5)

    override fun getInterceptorList(): MutableList<Interceptor> {
        // A new list on each call, keeping this order: timeout interceptor first, then the token
        // interceptor.
        return mutableListOf(TimeoutInterceptor(), MetaTokenInterceptor2())
    }

    override fun getCallAdapterFactoryList(): MutableList<CallAdapter.Factory> {
        return mutableListOf(FlowCallAdapterFactory.create())
    }

    override fun getConvertFactoryList(): MutableList<Converter.Factory> {
        return mutableListOf(GsonConverterFactory.create())
    }

    override fun generateApi(builder: Retrofit) {
        upload = builder.create(PersonApi::class.java)
    }

    /**
     * The trailing slash matters if this is used as a Retrofit base URL, which must end in one.
     */
    override fun getHost() = "https://upload-api.example/api/uc/"

    override fun isCustomBuilder() = false

    override fun isUnSafeClient() = false

    override fun useGsonConvert() = true

    override fun useTimeoutInterceptor() = true
}
