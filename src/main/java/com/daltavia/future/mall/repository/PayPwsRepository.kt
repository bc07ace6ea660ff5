/*
 * Sends a new payment password to the shop API and hands back the Flow from
 * apiService.shopApi.setPayPwd unchanged; apiService comes lazily from Koin on first use.
 */
package com.daltavia.future.mall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.ApiService
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

class PayPwsRepository : FosRepository() {

    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    fun setPayPwd(pwd: String): Flow<ApiResponse<FosStringResult>> = apiService.shopApi.setPayPwd(pwd)

    companion object {
        private const val TAG = "PayPwsRepository"
    }

}
