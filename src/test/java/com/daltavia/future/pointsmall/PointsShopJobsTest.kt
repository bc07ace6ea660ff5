package com.daltavia.future.pointsmall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.future.mall.ShopTestEnv
import com.daltavia.future.mall.ShopTestEnv.call
import com.daltavia.future.mall.ShopTestEnv.callForMessage
import com.daltavia.future.mall.ShopTestEnv.koin
import com.daltavia.future.pointsmall.fragment.address.AddressEvent
import com.daltavia.future.pointsmall.fragment.address.AddressUiState
import com.daltavia.future.pointsmall.fragment.address.AddressViewModel
import com.daltavia.future.pointsmall.fragment.classify.ClassifyEvent
import com.daltavia.future.pointsmall.fragment.classify.ClassifyUiState
import com.daltavia.future.pointsmall.fragment.classify.ClassifyViewModel
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailEvent
import com.daltavia.future.pointsmall.fragment.detail.ShopDetailUiState
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.BuyGood
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.NowBuyBody
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The points shop's path through its view models, repositories and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PointsShopJobsTest {

    @Before
    fun setUp() = ShopTestEnv.start(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = ShopTestEnv.stop()

    @Test
    fun browseAddToCartBuyAndPayWithPoints() {
        val goods = koin<ClassifyViewModel>().call<ClassifyEvent, ClassifyUiState, ClassifyUiState.GetCommoditySpuByClassIdApiState>(
            ClassifyEvent.CallCommoditySpuByClassIdSPU(CommodityBody("", ""))).data.data!!
        assertEquals(listOf("Cleaning cloth", "Lanyard"), goods.map { it.SkuName })

        val shop = koin<PointShopViewModel>()
        shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddShopCartApiState>(
            ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(1, goods[0].SkuNo, true)))
        assertEquals("1", shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.GetCarCountApiState>(ShopDetailEvent.CallGetCarCount).data.data)

        val address = koin<AddressViewModel>()
        address.params = mutableMapOf("name" to "Ava", "phone" to "13800000001", "provinces" to "P", "city" to "C", "area" to "A",
            "address" to "1 Test Street", "isdefault" to "true")
        address.call<AddressEvent, AddressUiState, AddressUiState.GetADDAddressListApiState>(AddressEvent.CallAddAddressList)
        val addressId = address.call<AddressEvent, AddressUiState, AddressUiState.GetGetMyAddressListApiState>(AddressEvent.CallGetMyAddressList)
            .data.data!!.last().id

        val orderNo = shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddBuyNowUserOrderApiState>(
            ShopDetailEvent.CallSetAddBuyNowUserOrder(NowBuyBody(addressId, "", listOf(BuyGood(2, goods[0].SkuNo)), "", 4))).data.data!!
        assertEquals("Wrong pay password", shop.callForMessage(ShopDetailEvent.CallPayAccount(orderNo, "000000")))
        shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.AccountOrderPayApiState>(ShopDetailEvent.CallPayAccount(orderNo, "123456"))

        val paid = koin<PointMeOrderViewModel>().call<MeOrderEvent, MeOrderUiState, MeOrderUiState.GetTeroPurchaseOrdApiState>(
            MeOrderEvent.CallGetTeroPurchaseOrd(ToPurchaseOrderBody(null, null, null, "2", 1, 100, null, null))).data.data!!.DataSource
        assertEquals(listOf(orderNo), paid.map { it.orderNo })
    }
}
