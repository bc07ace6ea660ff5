/*
 * Adds request headers for the sign API. `hasToken` decides per URL whether a token is needed.
 * `addCustomHeader` always adds `language` and adds `access_token` only when that flag is true.
 * Both token and language are read from mutable companion fields, so they must be set before
 * requests are built.
 */
package com.daltavia.signsdk.api.interceptor

import android.util.Log

import com.daltavia.signsdk.framework.interceptor.AbstractTokenInterceptor

import okhttp3.Request

class TokenInterceptor : AbstractTokenInterceptor() {
    companion object {
        private const val TAG = "TokenInterceptor"
        var token: String = ""
        internal var language: String = ""
    }

    override fun hasToken(url: String): Boolean {
        Log.i(TAG, "hasToken: $url")
        // Matching is by substring, so both "GetUserInfo" and "v3/GetUserInfo" match; likewise
        // "v3/CancelAccount" matches below.
        if (url.contains("GetUserInfo")) {
            return true
        }
        if (url.contains("UpdateUserInfo")) {
            return true
        }
        if (url.contains("UploadImg")) {
            return true
        }
        if (url.contains("LoginOut")) {
            return true
        }
        if (url.contains("CancelAccount")) {
            return true
        }
        return false
    }

    override fun getToken(): String {
        return TokenInterceptor.token
    }

    override fun addCustomHeader(builder: Request.Builder, hasToken: Boolean) {
        // Added even when `language` is still "", so the header is always present.
        builder.addHeader("language", language)
        if (hasToken) {
            builder.addHeader("access_token", getToken())
        }
    }

    override fun isBearerToken(): Boolean {
        return false
    }
}
