/*
 * Wraps strings as "text/plain" request bodies for plain multipart fields such as the semantic
 * upload's "StatusCode".
 */
package com.welvonia.httplibrary.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUtils {
    /**
     * A plain-text multipart field.
     */
    fun toRequestBody(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
