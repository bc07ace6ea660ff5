/*
 * Answers the settings an ApiGenerator2 subclass provides to build a Retrofit client for
 * FosDownApi, and keeps the created interface in api. Logging follows FosStoreService.isLogApi, no
 * interceptors or unsafe client are added, Gson parsing and Flow adapting are requested, and
 * getHost returns one fixed host. A single shared object is reached through instance.
 */
package com.daltavia.module.apkcore.api

import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.service.service_local.FosStoreService
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class FosDownloadApiService: ApiGenerator2() {

    /**
     * Stays unset until generateApi runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: FosDownApi

    override fun isDebuggable(): Boolean {
        //此处处理应用是否可以输出网络调试报文
        return FosStoreService.isLogApi
    }

    override fun getInterceptorList(): List<Interceptor> {
        //此处处理拦截器集合
        return mutableListOf()
    }

    override fun isUnSafeClient(): Boolean {
        //是否使用unsafe httpClient
        return false
    }

    override fun useTimeoutInterceptor(): Boolean {
        return false
    }

    override fun useGsonConvert(): Boolean {
        //使用Gson解析数据
        return true
    }

    /**
     * FlowCallAdapterFactory is what lets FosDownApi methods return Flow instead of a Retrofit
     * Call.
     */
    override fun getCallAdapterFactoryList(): List<CallAdapter.Factory> {
        //此处处理数据适配器
        return mutableListOf(FlowCallAdapterFactory.create())
    }

    /**
     * 以下创建Retrofit对象
     * getHost() 返回Retrofit的域名地址
     * generateApi() 返回自定义的api接口服务
     * getConvertFactoryList() 返回Retrofit的转化器
     * getCallAdapterFactoryList() 返回Retrofit的适配器
     */
    override fun getConvertFactoryList(): List<Converter.Factory> {
        return mutableListOf()
    }

    override fun generateApi(builder: Retrofit) {
        //创建自定义API接口
        api = builder.create(FosDownApi::class.java)
    }

    override fun isCustomBuilder() = false
    override fun getHost() = "https://downloads.example/api/uc/"

    companion object {
        /**
         * lazy synchronizes first access by default, and the value it returns is the one object
         * created when Holder initializes.
         */
        val instance by lazy {
            Holder.INSTANCE
        }
    }

    object Holder {
        val INSTANCE = FosDownloadApiService()
    }
}
