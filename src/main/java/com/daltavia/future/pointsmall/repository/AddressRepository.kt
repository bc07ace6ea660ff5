/*
 * Hands address-list requests to apiService.shopApi and returns each call's Flow of ApiResponse
 * unchanged. Each map argument is copied with toMap() before it is passed on, so later changes by
 * the caller to a mutable map do not reach the request.
 */
package com.daltavia.future.pointsmall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.mall.GetAddressAllResult
import com.daltavia.module.api.result.mall.AddressResult
import kotlinx.coroutines.flow.Flow

class AddressRepository(private val apiService: ApiService) : FosRepository() {
    /**
     *  获取收货地址列表
     */
    fun getAddressAll(): Flow<ApiResponse<GetAddressAllResult>> =
        apiService.shopApi.getAddressAll()

    fun editAddressAll(paraMap: Map<String, String>): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.editAddressAll(paraMap.toMap())

    fun deleteAddressAll(paraMap: Map<String, String>): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.deleteAddressAll(paraMap.toMap())

    /**
     * Takes its lookup parameters from the map and returns a single AddressResult, unlike the list
     * call above.
     */
    fun getAddressById(paraMap: Map<String, String>): Flow<ApiResponse<AddressResult>> =
        apiService.shopApi.getAddressById(paraMap.toMap())

    fun addAddressAll(paraMap: Map<String, String>): Flow<ApiResponse<FosNullResult>> =
        apiService.shopApi.addAddressAll(paraMap.toMap())

}
