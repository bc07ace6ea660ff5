/*
 * Sets up the Retrofit client used for PointShopApi. ApiGenerator2 builds it from these hooks,
 * which give a fixed host under the Integral path. The client uses the same timeout and meta token
 * interceptors, Flow call adapters and Gson conversion as the main client. Its only lateinit field
 * is set in generateApi and must not be read before that call.
 */
package com.daltavia.module.api

import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.TimeoutInterceptor
import com.daltavia.module.api.interceptor.MetaTokenInterceptor2
import com.daltavia.module.api.method.PointShopApi
import com.daltavia.service.service_local.FosStoreService

import okhttp3.Interceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PointApiService : ApiGenerator2() {

    lateinit var pointShopApi: PointShopApi

    override fun getHost(): String {
        // The base URL ends with a slash, as Retrofit needs for a base URL that has a path.
        return "https://api-main.example/api/uc/Integral/"
    }

    override fun isDebuggable(): Boolean {
        // Debug output follows the FosStoreService.isLogPointApi flag instead of a fixed value.
        return FosStoreService.isLogPointApi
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
            MetaTokenInterceptor2()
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

    override fun generateApi(builder: Retrofit) {
        pointShopApi = builder.create(PointShopApi::class.java)
    }

}
