/*
 * Forwards catalogue, cart, shared config, banner and recommendation requests to the injected shop
 * API. Each return type is inferred from the API method, so whatever that method returns reaches
 * the caller unchanged. This class keeps no state apart from the lazily injected service.
 */
package com.daltavia.future.mall.repository

import com.daltavia.component.repository.FosRepository
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.RecommedBody
import org.koin.java.KoinJavaComponent.inject

class ClassifyRepository : FosRepository() {
    companion object {
        private const val TAG = "ClassifyRepository"
    }

    /**
     * Resolved from Koin lazily, on first use.
     */
    private val apiService: ApiService by inject(ApiService::class.java)

    fun getCommodityClassList() = apiService.shopApi.getCommodityClassList()

    /**
     * This method and the next take the same CommodityBody but call different API methods.
     */
    fun getCommoditySpuByClassId(paraMap: CommodityBody) =
        apiService.shopApi.getCommodityClassListId(paraMap)

    fun getCommoditySpuByClassIdSPU(paraMap: CommodityBody) =
        apiService.shopApi.getCommoditySpuByClassIdSPU(paraMap)

    /**
     * Two ways to add to the cart: this one takes an AddCarBody, the next an AddShopCarBody.
     */
    fun setAddShopCartUserOrder(paraMap: AddCarBody) =
        apiService.shopApi.setAddShopCartUserOrder(paraMap)

    fun setAddShopCart(paraMap: AddShopCarBody) = apiService.shopApi.setAddShopCart(paraMap)

    fun getShopCartCount() = apiService.shopApi.getShopCartCount()

    fun getCommonConfig() = apiService.shopApi.getCommonConfig()

    /**
     * The code string is passed through unchanged to select which banners the API returns.
     */
    fun  getBanners(code: String) = apiService.shopApi.getBanners(code)


    fun getIsRecommend(body : RecommedBody) = apiService.shopApi.getIsRecommend(body)
}
