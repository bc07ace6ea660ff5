package com.daltavia.kit.network

import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Creates one API interface of type T on first use of [api]: from [createCustom] when [isCustom],
 * else from a Retrofit built from the settings below.
 */
abstract class ApiGenerator<T> {

    val api: T by lazy {
        if (isCustom()) {
            createCustom()
        } else {
            buildRetrofit(
                getHost(), getInterceptorList(), useTimeoutInterceptor(), isUnSafeClient(),
                isDebuggable(), getCallAdapterFactoryList(), useGsonConvert(), getConvertFactoryList()
            ).create(getApiClass())
        }
    }

    abstract fun getApiClass(): Class<T>

    abstract fun getHost(): String

    abstract fun getInterceptorList(): List<Interceptor>

    abstract fun getCallAdapterFactoryList(): List<CallAdapter.Factory>

    abstract fun getConvertFactoryList(): List<Converter.Factory>

    abstract fun isCustom(): Boolean

    open fun createCustom(): T {
        throw IllegalStateException("isCustom() is true: override createCustom()")
    }

    abstract fun useGsonConvert(): Boolean

    abstract fun isDebuggable(): Boolean

    abstract fun isUnSafeClient(): Boolean

    abstract fun useTimeoutInterceptor(): Boolean
}
