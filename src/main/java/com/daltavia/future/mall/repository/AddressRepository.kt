/*
 * Forwards address requests to the shop API of the injected ApiService and returns its Flow of
 * ApiResponse unchanged. Edit, delete, fetch-by-id and add take their request fields as a string
 * map. Each map is copied with toMap() before it is passed on, so the API receives a map separate
 * from the caller's.
 */
package com.daltavia.future.mall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.mall.GetAddressAllResult
import com.daltavia.module.api.result.mall.AddressResult
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.inject

class AddressRepository : FosRepository() {
    companion object {
        private const val TAG = "AddressRepository"
    }

    /**
     * Resolved from Koin lazily, on the first call that uses it.
     */
    private val apiService: ApiService by inject(ApiService::class.java)

    /**
     * Takes no parameters; the whole address list comes from the API.
     */
    fun getAddressAll(): Flow<ApiResponse<GetAddressAllResult>> {
        return apiService.shopApi.getAddressAll()
    }

    fun editAddressAll(paraMap:Map<String, String>): Flow<ApiResponse<FosNullResult>> {
        return apiService.shopApi.editAddressAll(paraMap.toMap())
    }
    fun deleteAddressAll(paraMap:Map<String, String>): Flow<ApiResponse<FosNullResult>> {
        return apiService.shopApi.deleteAddressAll(paraMap.toMap())
    }
    fun getAddressById(paraMap: Map<String, String>): Flow<ApiResponse<AddressResult>> {
        return apiService.shopApi.getAddressById(paraMap.toMap())
    }

    fun addAddressAll(paraMap: Map<String, String>): Flow<ApiResponse<FosNullResult>> {
        return apiService.shopApi.addAddressAll(paraMap.toMap())
    }




}
