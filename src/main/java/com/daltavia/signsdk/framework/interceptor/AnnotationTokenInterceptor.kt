/*
 * OkHttp interceptor that decides, per Retrofit service method, whether to attach a token by
 * reading NeedToken from the method or else its declaring class. intercept adds the charset header
 * through addHeader and finds the annotation through a cache. It then writes a Bearer
 * Authorization header from getToken(url) or hands the builder to onCustomToken.
 */
package com.daltavia.signsdk.framework.interceptor

import com.daltavia.signsdk.framework.annotations.token.NeedToken
import com.daltavia.signsdk.framework.annotations.token.TokenType
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * 使用注解进行包含或者不包含token验证
 */
internal abstract class AnnotationTokenInterceptor : Interceptor {

    /**
     * Holds only methods found to carry NeedToken; methods without it are looked up by reflection
     * on each call.
     */
    private val cachedOverriding: MutableMap<Method, NeedToken> = mutableMapOf()

    abstract fun getToken(url: String): String

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val newRequest = addHeader(request)
        // Retrofit tags its requests with Invocation; a request without the tag is sent with only
        // the addHeader changes.
        val invocation = request.tag(Invocation::class.java)
        invocation?.let {
            val invokeMethod: Method = it.method()
            val needToken = parseOverrideNeedToken(invokeMethod)
            needToken?.let { token ->
                when (token.type) {
                    TokenType.BEARER -> {
                        // tokenName already ends in a space, so a token abc becomes "Bearer abc".
                        newRequest.addHeader(
                            "Authorization",
                            "${token.type.tokenName}${getToken(url)}"
                        )
                    }
                    TokenType.CUSTOM -> {
                        onCustomToken(newRequest, url)
                    }
                }
            }
        }
        return chain.proceed(newRequest.build())
    }

    private fun parseOverrideNeedToken(invokeMethod: Method): NeedToken? {
        var needToken = cachedOverriding[invokeMethod]
        // 命中缓存直接返回
        needToken?.let { return it }
        // 判断注解
        synchronized(AnnotationTokenInterceptor::class.java) {
            // Re-reads the cache under the class lock so two threads that both missed store one
            // entry.
            needToken = cachedOverriding[invokeMethod]
            if (needToken == null) {
                val annotation = getTokenType(invokeMethod, NeedToken::class.java) ?: return null
                cachedOverriding[invokeMethod] = annotation
                return annotation
            }
        }
        return needToken
    }

    private fun <T : Annotation> getTokenType(method: Method, annotation: Class<T>): T? =
        method.getAnnotation(annotation) ?: method.declaringClass.getAnnotation(annotation)

    /**
     * 重写添加全局消息头
     */
    open fun addHeader(request: Request): Request.Builder {
        val newRequest = request.newBuilder()
        newRequest.addHeader("charset", "utf-8")
        return newRequest
    }

    /**
     * 处理自定义token
     */
    open fun onCustomToken(builder: Request.Builder, url: String) {
        // CUSTOM-marked methods reach here, so a subclass serving CUSTOM must override this or
        // each such request throws.
        throw RuntimeException("Need to override this method.")
    }
}
