/*
 * Adds tokens to OkHttp requests according to a @NeedToken annotation read by reflection from the
 * Retrofit method behind each request. The Retrofit Invocation tag supplies that method.
 * parseOverrideNeedToken serves the annotation from a per-instance cache, or reads it from the
 * method or its declaring interface and stores it. BEARER adds an Authorization header built from
 * the type's tokenName and getToken(url), and CUSTOM hands the builder to onCustomToken. After the
 * call, checkToken receives the response.
 */
package com.daltavia.kit.network.interceptor

import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * 方法控制token的请求拦截器：在方法上使用@NeedToken注解来控制接口的调用
 */
abstract class AnnotationTokenInterceptor : Interceptor {

    companion object {
        private const val TAG = "AnnotationTokenIntercep"
    }

    private val cachedOverriding: MutableMap<Method, NeedToken> = LinkedHashMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url
        val urlString = url.toString()
        val requestBuilder = addHeader(originalRequest)//添加header
        // Requests not built by Retrofit carry no Invocation tag and proceed with only the headers
        // from addHeader.
        val invocation = originalRequest.tag(Invocation::class.java)
        invocation?.also {
            val invokeMethod: Method = it.method()
            parseOverrideNeedToken(invokeMethod)?.also { needToken ->
                when (needToken.type) {
                    TokenType.BEARER -> {
                        requestBuilder.addHeader(
                            "Authorization", needToken.type.tokenName + getToken(
                                urlString
                            )
                        )
                    }
                    // The default onCustomToken throws, so any subclass whose interfaces use
                    // CUSTOM must override it.
                    TokenType.CUSTOM -> {
                        onCustomToken(requestBuilder, urlString)
                    }
                    else -> {

                    }
                }
            }
        }
        val response = chain.proceed(requestBuilder.build())
        // The value checkToken returns is ignored; the response from proceed is what the caller
        // gets.
        checkToken(response)
        return response
    }

    /**
     * 添加header
     */
    open fun addHeader(request: Request): Request.Builder {
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("charset", "utf-8")
        return requestBuilder
    }

    private fun parseOverrideNeedToken(invokeMethod: Method): NeedToken? {
        var needToken = cachedOverriding[invokeMethod]
        if (needToken != null) {
            return needToken
        }
        // The lock is the class object, shared by every instance. The second lookup inside it
        // returns an annotation that another thread stored between the two reads.
        synchronized(AnnotationTokenInterceptor::class.java) {
            needToken = cachedOverriding[invokeMethod]
            if (needToken == null) {
                // Returns null without caching when neither the method nor its interface carries
                // the annotation.
                val tokenAnnotation = getTokenType(invokeMethod, NeedToken::class.java) ?: return null
                cachedOverriding[invokeMethod] = tokenAnnotation
                return tokenAnnotation
            }
        }
        return needToken
    }

    /**
     * 注解都在接口上，找出接口上的自定义注解
     */
    private fun <T : Annotation> getTokenType(method: Method, token: Class<T>): T? {
        // The method-level annotation takes precedence over one on the declaring interface.
        var tokenType = method.getAnnotation(token)
        if (tokenType == null) {
            tokenType = method.declaringClass.getAnnotation(token)
        }
        return tokenType
    }

    /**
     * 检查token是否存在，默认不检查
     */
    open fun checkToken(response: Response): Response {
        return response
    }


    /**
     * 获取token
     * @param url 当前请求的接口
     */
    abstract fun getToken(url: String): String

    /**
     * 自定义添加其他种类的token
     * @param builder
     * @param url 当前请求的接口
     */
    open fun onCustomToken(builder: Request.Builder, url: String) {
        throw RuntimeException("Need to override this method.")
    }
}
