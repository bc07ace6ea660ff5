/*
 * Builds each request's headers by taking the builder from the base token interceptor and adding
 * language and appid from FosStoreService. When onCustomToken runs, it also adds an access_token
 * header taken from the account service.
 */
package com.daltavia.module.api.interceptor

import com.daltavia.kit.network.interceptor.AnnotationTokenInterceptor
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.service_local.FosStoreService
import okhttp3.Request

/**
 * @description:添加language、appid和access_token请求头的拦截器
 */
internal class MetaTokenInterceptor2 : AnnotationTokenInterceptor() {
    companion object{
        private const val TAG = "MetaTokenInterceptor2"
    }

    override fun addHeader(request: Request): Request.Builder {
        // Extends the base class's builder, so headers it already set are kept.
        val builder = super.addHeader(request)
        builder.addHeader("language",FosStoreService.language)
        builder.addHeader("appid", FosStoreService.appid)
        return builder
    }

    override fun onCustomToken(builder:Request.Builder,url: String) {
        builder.addHeader("access_token", getToken(url))
    }

    override fun getToken(url: String): String {
        // A null token becomes an empty string, so the header is still added.
        return  FosServiceFactory.getInstance().accountService.getToken() ?: ""
    }
}
