/*
 * On construction, obtains a Retrofit and passes it to generateApi: either the subclass's
 * createCustomBuilder, or one from buildRetrofit using the subclass's settings and timeouts.
 * buildRetrofit is shared with ApiGenerator. It assembles an OkHttpClient with timeouts,
 * interceptors and optional TLS setup, then a Retrofit with the given adapter and converter
 * factories.
 */
package com.daltavia.kit.network

import com.daltavia.kit.network.annotations.timeout.ConnectTimeout
import com.daltavia.kit.network.annotations.timeout.ReadTimeout
import com.daltavia.kit.network.annotations.timeout.WriteTimeout
import com.daltavia.kit.network.extends_.extHost
import com.daltavia.kit.network.interceptor.TimeoutInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds one Retrofit from the settings below when it is created and hands it to [generateApi],
 * where the subclass creates its API interfaces.
 */
abstract class ApiGenerator2 {

    /**
     * Runs inside the base constructor, before subclass property initializers. The overridden
     * getters and generateApi must therefore not depend on the subclass's own fields.
     */
    init {
        initApi()
    }

    /**
     * Builds the Retrofit again from the current settings and hands it to [generateApi].
     */
    fun initApi() {
        // Calling this again after settings change hands generateApi a newly built instance.
        generateApi(if (isCustomBuilder()) createCustomBuilder() else createRetrofit())
    }

    abstract fun getHost(): String

    abstract fun isDebuggable(): Boolean

    abstract fun isCustomBuilder(): Boolean

    open fun createCustomBuilder(): Retrofit {
        throw IllegalStateException("isCustomBuilder() is true: override createCustomBuilder()")
    }

    abstract fun isUnSafeClient(): Boolean

    abstract fun getInterceptorList(): List<Interceptor>

    abstract fun useTimeoutInterceptor(): Boolean

    abstract fun getCallAdapterFactoryList(): List<CallAdapter.Factory>

    abstract fun useGsonConvert(): Boolean

    abstract fun getConvertFactoryList(): List<Converter.Factory>

    abstract fun generateApi(builder: Retrofit)

    /**
     * These defaults match buildRetrofit's own: 15 s connect, 30 s read and write.
     */
    open fun getConnectTimeout() = ConnectTimeout(TimeUnit.SECONDS, 15)

    open fun getReadTimeout() = ReadTimeout(TimeUnit.SECONDS, 30)

    open fun getWriteTimeout() = WriteTimeout(TimeUnit.SECONDS, 30)

    private fun createRetrofit(): Retrofit = buildRetrofit(
        getHost(), getInterceptorList(), useTimeoutInterceptor(), isUnSafeClient(), isDebuggable(),
        getCallAdapterFactoryList(), useGsonConvert(), getConvertFactoryList(),
        getConnectTimeout(), getReadTimeout(), getWriteTimeout()
    )
}

/**
 * The Retrofit both generators build; the base URL is the host resolved by [extHost].
 */
internal fun buildRetrofit(
    host: String,
    interceptors: List<Interceptor>,
    useTimeoutInterceptor: Boolean,
    isUnSafeClient: Boolean,
    isDebuggable: Boolean,
    callAdapterFactories: List<CallAdapter.Factory>,
    useGsonConvert: Boolean,
    convertFactories: List<Converter.Factory>,
    connect: ConnectTimeout = ConnectTimeout(TimeUnit.SECONDS, 15),
    read: ReadTimeout = ReadTimeout(TimeUnit.SECONDS, 30),
    write: WriteTimeout = WriteTimeout(TimeUnit.SECONDS, 30)
): Retrofit {
    val client = OkHttpClient.Builder()
        .connectTimeout(connect.timeout.toLong(), connect.timeUnit)
        .readTimeout(read.timeout.toLong(), read.timeUnit)
        .writeTimeout(write.timeout.toLong(), write.timeUnit)
    // A TimeoutInterceptor is added only when requested and the list has none. It sits before the
    // caller's interceptors.
    if (useTimeoutInterceptor && interceptors.none { it is TimeoutInterceptor }) {
        client.addInterceptor(TimeoutInterceptor())
    }
    interceptors.forEach { client.addInterceptor(it) }
    // Added last, so the body logger sees requests after every earlier interceptor has changed
    // them.
    if (isDebuggable) {
        client.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    }
    if (isUnSafeClient) {
        // The platform's default trust manager; certificates and host names are checked as usual.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()
        // The context uses default key managers and a fresh SecureRandom. OkHttp is given the
        // socket factory and its trust manager together.
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trust), SecureRandom())
        client.sslSocketFactory(sslContext.socketFactory, trust)
    }
    // The host passes through extHost before becoming the base URL; Retrofit's builder throws if
    // it cannot parse it.
    val builder = Retrofit.Builder().baseUrl(host.extHost()).client(client.build())
    callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
    convertFactories.forEach { builder.addConverterFactory(it) }
    // Gson is appended after the caller's converters, so those are tried first. It is skipped when
    // a GsonConverterFactory is already present.
    if (useGsonConvert && convertFactories.none { it is GsonConverterFactory }) {
        builder.addConverterFactory(GsonConverterFactory.create())
    }
    return builder.build()
}
