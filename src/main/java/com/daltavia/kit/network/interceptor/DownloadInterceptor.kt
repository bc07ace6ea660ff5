/*
 * Keeps the Call of the last request that returned through this interceptor, so cancel() can stop
 * it; cancel acts only when a call is stored and not yet canceled.
 */
package com.daltavia.kit.network.interceptor

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response

class DownloadInterceptor : Interceptor {
    private var call: Call? = null

    companion object {
        private const val TAG = "DownloadInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        call = chain.call()
        return response
    }


    /**
     * 取消下载
     */
    fun cancel() {
        if (call != null && !call!!.isCanceled()) {
            call?.cancel()
        }
    }
}
