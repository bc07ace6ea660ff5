/*
 * Applies timeout annotations to a single request, read from the service method in the Invocation
 * tag that Retrofit attaches. An annotation on the method wins over one on its interface, and a
 * request without the tag passes through unchanged. The call timeout is changed on the live Call,
 * while connect, read and write timeouts go on copied chains that the request then proceeds
 * through.
 */
package com.daltavia.kit.network.interceptor

import com.daltavia.kit.network.annotations.timeout.CallTimeout
import com.daltavia.kit.network.annotations.timeout.ConnectTimeout
import com.daltavia.kit.network.annotations.timeout.ReadTimeout
import com.daltavia.kit.network.annotations.timeout.WriteTimeout
import java.lang.reflect.Method
import okhttp3.Interceptor
import okhttp3.Response
import okio.AsyncTimeout
import retrofit2.Invocation

/**
 * Applies @CallTimeout/@ConnectTimeout/@ReadTimeout/@WriteTimeout of the Retrofit method (or of
 * its interface) to this one request.
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val method = chain.request().tag(Invocation::class.java)?.method()
            ?: return chain.proceed(chain.request())
        var next = chain
        method.find(CallTimeout::class.java)?.also {
            val callTimeout = chain.call().timeout()
            (callTimeout as? AsyncTimeout)?.exit()
            callTimeout.timeout(it.timeout.toLong(), it.timeUnit)
            (callTimeout as? AsyncTimeout)?.enter()
        }
        method.find(ConnectTimeout::class.java)?.also {
            next = next.withConnectTimeout(it.timeout, it.timeUnit)
        }
        method.find(ReadTimeout::class.java)?.also {
            next = next.withReadTimeout(it.timeout, it.timeUnit)
        }
        method.find(WriteTimeout::class.java)?.also {
            next = next.withWriteTimeout(it.timeout, it.timeUnit)
        }
        return next.proceed(chain.request())
    }

    private fun <T : Annotation> Method.find(type: Class<T>): T? =
        getAnnotation(type) ?: declaringClass.getAnnotation(type)
}
