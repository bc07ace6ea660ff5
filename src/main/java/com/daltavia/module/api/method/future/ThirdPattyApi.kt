/*
 * Declares one Retrofit endpoint that posts a SaveFirebaseBody and returns a Flow of ApiResponse.
 */
package com.daltavia.module.api.method.future

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.body.thirdpatry.SaveFirebaseBody

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  第三方api
 */
interface ThirdPattyApi {
    /**
     * The path has no v3 prefix, unlike the other interfaces; the body is written by the
     * configured converter.
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("firebase/savetoken")
    fun saveFirebaseToken(@Body body: SaveFirebaseBody): Flow<ApiResponse<FosNullResult>>

}
