/*
 * Exposes the person API's account balance request as a Flow, returned as is without caching or
 * mapping.
 */
package com.daltavia.component.repository.meta.me

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.recharge.UserBalanceInfoResult

import kotlinx.coroutines.flow.Flow

class MetaMeRepository(
    private val apiService: ApiService,
) : FosRepository() {
    /**
     * 个人账户余额信息
     */
    fun getUserBalanceInfo(): Flow<ApiResponse<UserBalanceInfoResult>> = apiService.personApi.getUserBalanceInfo()
}
