/*
 * Sets up a Retrofit client for the thirdparty path on the main host. ApiGenerator2 builds it from
 * these hooks, with timeout and meta token interceptors, Flow call adapters and Gson conversion.
 * Debugging is turned off for this client. generateApi stores the created ThirdPattyApi in the
 * lateinit api field, and that field must not be read before the call.
 */
package com.daltavia.module.api

import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.TimeoutInterceptor
import com.daltavia.module.api.interceptor.MetaTokenInterceptor2
import com.daltavia.module.api.method.future.ThirdPattyApi

import okhttp3.Interceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ThirdPartyApiService : ApiGenerator2() {

    lateinit var api: ThirdPattyApi

    override fun getHost(): String {
        return "https://api-main.example/api/thirdparty/"
    }

    override fun isDebuggable(): Boolean {
        return false
    }

    override fun isCustomBuilder(): Boolean {
        return false
    }

    override fun isUnSafeClient(): Boolean {
        return false
    }

    override fun getInterceptorList(): MutableList<Interceptor> {
        return mutableListOf(
            TimeoutInterceptor(),
            MetaTokenInterceptor2(),
        )
    }

    override fun useTimeoutInterceptor(): Boolean {
        return true
    }

    override fun getCallAdapterFactoryList(): MutableList<CallAdapter.Factory> {
        return mutableListOf(
            FlowCallAdapterFactory.create()
        )
    }

    override fun useGsonConvert(): Boolean {
        return true
    }

    override fun getConvertFactoryList(): MutableList<Converter.Factory> {
        return mutableListOf(
            GsonConverterFactory.create()
        )
    }

    /**
     * Only one interface is bound, so every request through this client resolves against the
     * thirdparty base path.
     */
    override fun generateApi(builder: Retrofit) {
        api = builder.create(ThirdPattyApi::class.java)
    }

}
