/*
 * Streams a file from an absolute URL without buffering the body in memory. The start string is
 * sent as the RANGE header value, which lets a download resume partway.
 */
package com.daltavia.kit.network2.service

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RetrofitDownloadService {

    @Streaming
    @GET
    fun download(
        @Header("RANGE") start: String,
        @Url url: String,
    ): Flow<ResponseBody>
}
