/*
 * Builds an OkHttp interceptor whose subclasses decide, per URL, whether a request carries a
 * token. Each request is copied into a builder with a charset header. It gets an Authorization
 * header of "Bearer " plus getToken() only when isBearerToken() and hasToken(url) are both true.
 * addCustomHeader then receives the builder and the hasToken result before the request proceeds.
 */
package com.daltavia.kit.network.interceptor

import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.http.Multipart

abstract class AbstractTokenInterceptor : Interceptor {
    companion object {
        /**
         * The trailing space is part of the prefix, so a token "abc" yields "Bearer abc".
         */
        const val TOKEN_NAME = "Bearer "
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url.toString()
        val requestBuilder = globalHeader(originalRequest)
        // hasToken runs on every request, even when bearer tokens are off, because its result is
        // also passed to addCustomHeader.
        val needToken = hasToken(url)
        if (isBearerToken() && needToken) {
            //如果存在token的话，就添加头部，否则就采用其他方法
            requestBuilder.addHeader("Authorization", TOKEN_NAME + getToken())
        }

        // Runs after the Authorization header is added, so subclasses can add further headers to
        // the same builder.
        addCustomHeader(requestBuilder, needToken)
        return chain.proceed(requestBuilder.build())
    }


    /**
     * 全局必须添加的头部
     */
    private fun globalHeader(originalRequest: Request): Request.Builder {
        // newBuilder starts from the original URL, method, body and headers, and addHeader appends
        // rather than replaces, so an existing charset header stays alongside this one.
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.addHeader("charset", "utf-8")
        return requestBuilder
    }

    /******************************************请实现以下方法，自定义Token的添加方案*****************************************/
    /**
     * 判断当前url的请求是否需要自定义Token
     */
    abstract fun hasToken(url: String): Boolean

    /**
     * 通过实现该方法，自定义添加Token
     */
    abstract fun getToken(): String

    /**
     * 是否使用BearerToken
     */
    abstract fun isBearerToken(): Boolean


    /**
     * 添加一些自定义的头部
     */
    abstract fun addCustomHeader(builder: Request.Builder, hasToken: Boolean)

    /**
     * Looks up the annotation on the method first, then on its declaring interface.
     */
    private fun <T : Annotation> findAnnotation(
        method: Method, annotation: Class<T>
    ): T? {
        var result: T? = method.getAnnotation(annotation)
        // A method-level annotation wins; the declaring interface is checked only when the method
        // has none.
        if (result == null) result = method.declaringClass.getAnnotation(annotation)
        return result
    }

    /**
     * Whether the method or its interface is marked with @Multipart.
     */
    private fun parseOverridePart(invokeMethod: Method): Boolean {
        synchronized(AbstractTokenInterceptor::class.java) {
            val multipartAnnotation =
                findAnnotation(invokeMethod, Multipart::class.java)
            return multipartAnnotation != null
        }
    }

}
