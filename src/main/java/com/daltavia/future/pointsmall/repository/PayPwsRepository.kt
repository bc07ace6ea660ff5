/*
 * Forwards a payment password string to apiService.shopApi.setPayPwd and returns that call's
 * response Flow unchanged.
 */
package com.daltavia.future.pointsmall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
import kotlinx.coroutines.flow.Flow

class PayPwsRepository(private val apiService: ApiService) : FosRepository() {
    fun setPayPwd(pwd: String): Flow<ApiResponse<FosStringResult>> {
        return apiService.shopApi.setPayPwd(pwd)
    }
}
