/*
 * Declares the Retrofit endpoints for address records: adding, deleting, editing, listing, reading
 * the default one and reading one by id. The add, delete, edit and by-id calls send their
 * arguments as a form-encoded body built from paraMap. The list and default calls are POSTs with
 * no parameters. Every call carries NeedToken with TokenType.CUSTOM and returns a Flow of
 * ApiResponse.
 */
package com.daltavia.module.api.method.mallshop

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.data.mall.GetAddressAllResult
import com.daltavia.module.api.result.mall.AddressResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit turns each paraMap entry into one form field, and a null key or value makes it throw
 * while building the request, even though the map type allows nulls.
 */
interface AddressApi {
    //新增地址
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("AddAddress")
    fun addAddressAll( @FieldMap paraMap: Map<String?,String?>):
            Flow<ApiResponse<FosNullResult>>

    //删除地址
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("DeleteAddress")
    fun deleteAddressAll( @FieldMap paraMap: Map<String?,String?>): Flow<ApiResponse<FosNullResult>>

    //编辑地址
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("EditAddress")
    fun editAddressAll( @FieldMap paraMap: Map<String?,String?>): Flow<ApiResponse<FosNullResult>>

    //查询地址列表
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetMyAddressList")
    fun getAddressAll(): Flow<ApiResponse<GetAddressAllResult>>

    //获取默认地址
    @NeedToken(type = TokenType.CUSTOM)
    @POST("GetDefaultAddress")
    fun getDefaultAddress(): Flow<ApiResponse<AddressResult>>

    /**
     * 地址详情
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("GetAddressById")
    fun getAddressById( @FieldMap paraMap: Map<String?,String?>): Flow<ApiResponse<AddressResult>>
}
