/*
 * Forwards new-arrival requests to the injected shop API: the category list, products for one
 * category, adding to the cart and the cart count. It also holds searchContext, a MutableLiveData
 * that no method here reads or writes; callers sharing the instance share it.
 */
package com.daltavia.future.mall.repository

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.repository.FosRepository
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.NewIdBody
import org.koin.java.KoinJavaComponent.inject

class NewArrivalRepository : FosRepository() {
    companion object {
        private const val TAG = "NewArrivalRepository"
    }

    private val apiService: ApiService by inject(ApiService::class.java)
    val searchContext = MutableLiveData<String>()

    fun getCommodityDayClassList() = apiService.shopApi.getCommodityDayClassList()

    /**
     * The NewIdBody selects the category whose products are returned.
     */
    fun getCommodityDayByIdClassList(body : NewIdBody) = apiService.shopApi.getCommodityDayClassByIdList(body)

    fun setAddShopCart(paraMap: AddShopCarBody) = apiService.shopApi.setAddShopCart(paraMap)

    fun getShopCartCount() = apiService.shopApi.getShopCartCount()
}
