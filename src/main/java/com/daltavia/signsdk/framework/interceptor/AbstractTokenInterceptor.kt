/*
 * OkHttp interceptor that copies each request, adds a charset header, then lets subclasses decide
 * on a token. intercept asks hasToken with the full URL string. That answer gates the Bearer
 * Authorization header and is also passed to addCustomHeader, which runs last before the request
 * proceeds.
 */
package com.daltavia.signsdk.framework.interceptor

import java.io.IOException
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.http.Multipart

/**
 * 拦截器
 */
abstract class AbstractTokenInterceptor : Interceptor {

    companion object {
        /**
         * Bearer 令牌
         */
        const val TOKEN_NAME = "Bearer "
    }

    abstract fun isBearerToken(): Boolean

    abstract fun getToken(): String

    /**
     * Receives request.url.toString(), so matching sees scheme, host, path and query together.
     */
    abstract fun hasToken(url: String): Boolean

    /**
     * Called on every request, after any Bearer header, with the same hasToken result; headers
     * added here go out with the request.
     */
    abstract fun addCustomHeader(builder: Request.Builder, hasToken: Boolean)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val newHeader = globalHeader(request)
        val hasToken = hasToken(url)
        // 使用Bearer令牌
        if (isBearerToken() && hasToken) {
            // Both conditions are required; with getToken() returning abc the header is "Bearer
            // abc".
            newHeader.addHeader("Authorization", "$TOKEN_NAME${getToken()}")
        }
        // 处理自定义请求头部
        addCustomHeader(newHeader, hasToken)
        return chain.proceed(newHeader.build())
    }

    /**
     * 处理全局请求头
     */
    private fun globalHeader(request: Request): Request.Builder {
        val newRequest = request.newBuilder()
        newRequest.addHeader("charset", "utf-8")
        return newRequest
    }

    /**
     * 判断是否为Multipart请求
     */
    private fun parseOverridePart(invokeMethod: Method): Boolean {
        synchronized(AbstractTokenInterceptor::class.java) {
            val multipart = findAnnotation(invokeMethod, Multipart::class.java)
            return multipart != null
        }
    }

    private fun <T : Annotation> findAnnotation(
        method: Method,
        annotation: Class<T>
    ): T? = method.getAnnotation(annotation) ?: method.declaringClass.getAnnotation(annotation)


}
