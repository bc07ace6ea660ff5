/*
 * Declares one Retrofit GET that requests an incremental download result for a package name,
 * delivered as a Flow.
 */
package com.daltavia.module.apkcore.api

import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.apkcore.download.DownloadFinishResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

interface FosDownApi {

    @GET("DownAppIncr/{packageName}")
    fun downloadIncr(@Path("packageName") packageName: String): Flow<ApiResponse<DownloadFinishResult>>
}
