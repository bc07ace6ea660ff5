/*
 * Thin repository that exposes three person-API calls as Flows of ApiResponse. Each method passes
 * its argument straight through and adds no mapping or error handling. The ApiService comes from
 * Koin and is looked up lazily.
 */
package com.daltavia.future.me.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.result.recharge.PayResult
import com.daltavia.module.api.result.vip.VipResult

import kotlinx.coroutines.flow.Flow

import org.koin.java.KoinJavaComponent

class VipFlowRepository: FosRepository() {
    companion object {
        private const val TAG = "VipFlowRepository"
    }

    /**
     * inject returns a lazy delegate, so Koin resolves ApiService on first use. Koin must already
     * be started with ApiService defined by then.
     */
    private val apiService by KoinJavaComponent.inject<ApiService>(ApiService::class.java)

    fun bindDevice(deviceNo:String): Flow<ApiResponse<VipResult>> = apiService.personApi.bindDevice(deviceNo)

    /**
     * The body string is forwarded unchanged. Building it is up to the caller.
     */
    fun paytimebankApiState(body: String): Flow<ApiResponse<PayResult>> = apiService.personApi.paytimebank(body)

    fun alitimepayApiState(body: String): Flow<ApiResponse<FosStringResult>> = apiService.personApi.alitimepay(body)


}
