/*
 * Sets up the main Retrofit client by filling the hooks of ApiGenerator2: host, debug flag,
 * interceptors, call adapters and Gson converters. The host depends on whether the store reports
 * an overseas app. getHost also writes the matching bare root into the store's app host.
 * generateApi fills each lateinit interface field from the built Retrofit. Reading a field before
 * that throws UninitializedPropertyAccessException.
 */
package com.daltavia.module.api

import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.interceptor.TimeoutInterceptor
import com.daltavia.module.api.interceptor.MetaTokenInterceptor2
import com.daltavia.module.api.method.AppApi
import com.daltavia.module.api.method.GlassApi
import com.daltavia.module.api.method.PersonApi
import com.daltavia.module.api.method.PlayApi
import com.daltavia.module.api.method.ShopApi
import com.daltavia.module.api.method.future.MeApi
import com.daltavia.module.api.method.message.MessageApi
import com.daltavia.module.api.method.video.AliVodApi
import com.daltavia.service.FosServiceFactory

import okhttp3.Interceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiService : ApiGenerator2() {

    lateinit var appApi: AppApi
    lateinit var shopApi: ShopApi
    lateinit var playApi: PlayApi
    lateinit var personApi: PersonApi
    lateinit var glassApi: GlassApi
    lateinit var meApi: MeApi
    lateinit var messageApi: MessageApi
    lateinit var vod: AliVodApi

    override fun getHost(): String {
        // Side effect on each call: the store keeps the root without the api/uc/ path, chosen by
        // the same overseas check, so an overseas build stores the intl root and returns the intl
        // root plus api/uc/.
        FosServiceFactory.instance.store.app.host = if (FosServiceFactory.instance.store.isOverseasApp()) {
            "https://api-intl.example/"
        } else {
            "https://api-main.example/"
        }
        return if (FosServiceFactory.instance.store.isOverseasApp()) {
            "https://api-intl.example/api/uc/"
        } else {
            "https://api-main.example/api/uc/"
        }
    }

    /**
     * Fixed to true here, while the thirdparty client returns false and the point client reads a
     * flag.
     */
    override fun isDebuggable(): Boolean {
        return true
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

    /**
     * Every field is created from the same Retrofit instance, so all share the host, interceptors
     * and converters set up above.
     */
    override fun generateApi(builder: Retrofit) {
        personApi = builder.create(PersonApi::class.java)
        appApi = builder.create(AppApi::class.java)
        shopApi = builder.create(ShopApi::class.java)
        playApi = builder.create(PlayApi::class.java)
        glassApi = builder.create(GlassApi::class.java)
        meApi = builder.create(MeApi::class.java)
        messageApi = builder.create(MessageApi::class.java)
        vod = builder.create(AliVodApi::class.java)
    }

}
