package com.welvonia.httplibrary.request

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags every request with the device it comes from.
 */
class WelvoNiaInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("DeviceType", Build.BOARD ?: "UNKNOWN")
            .build()
        return chain.proceed(request)
    }
}
