/*
 * Streams a file from a full URL as a Flow of response bodies, starting at the byte range given in
 * the header.
 */
package com.daltavia.module.arlauncher.download

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface OtaDownloadApi {

    @Streaming //修饰符号， 用于大文件接收
    @GET
    fun getDownload(
        @Header("RANGE") start:String,
        @Url url:String
    ) : Flow<ResponseBody>

}
