package com.daltavia.module.api.method

import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.body.glass.GetOTAVersionBody
import com.daltavia.module.api.result.glass.GetOTAVersionResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @description:眼镜相关的api
 */
interface GlassApi {
    /**
     * 检测更新
     */
    @POST("GetOTAVersion")
    fun checkOtaVersion(@Body params: GetOTAVersionBody): Flow<ApiResponse<GetOTAVersionResult>>
}
