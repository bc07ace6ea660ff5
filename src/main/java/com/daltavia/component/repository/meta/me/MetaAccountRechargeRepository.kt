/*
 * Exposes two recharge requests of the person API as Flows, passing the amount string through
 * unchanged.
 */
package com.daltavia.component.repository.meta.me

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.recharge.PayResult

import kotlinx.coroutines.flow.Flow

class MetaAccountRechargeRepository(
    private val apiService: ApiService,
) : FosRepository() {
    fun pay(money: String): Flow<ApiResponse<PayResult>> = apiService.personApi.pay(money)
    /**
     * Takes the same amount as pay but yields a string result instead of a PayResult.
     */
    fun alimypay(money: String): Flow<ApiResponse<FosStringResult>> = apiService.personApi.alimypay(money)
}
