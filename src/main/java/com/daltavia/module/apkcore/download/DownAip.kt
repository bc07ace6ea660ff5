/*
 * Retrofit endpoint that streams a file from an absolute URL, starting at the byte range passed in
 * the RANGE header.
 */
package com.daltavia.module.apkcore.download

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownAip {
    @GET
    @Streaming
    fun getDownload(
        @Header("RANGE") start: String,
        @Url url: String
    ): Flow<ResponseBody>
}
