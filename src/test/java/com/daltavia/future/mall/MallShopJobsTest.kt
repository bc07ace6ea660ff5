package com.daltavia.future.mall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.future.mall.ShopTestEnv.call
import com.daltavia.future.mall.ShopTestEnv.callForMessage
import com.daltavia.future.mall.ShopTestEnv.koin
import com.daltavia.future.mall.fragment.classify.ClassifyEvent
import com.daltavia.future.mall.fragment.classify.ClassifyUiState
import com.daltavia.future.mall.fragment.classify.ClassifyViewModel
import com.daltavia.future.mall.fragment.detail.ShopDetailEvent
import com.daltavia.future.mall.fragment.detail.ShopDetailUiState
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.future.mall.activity.paypws.PayPwsEvent
import com.daltavia.future.mall.activity.paypws.PayPwsUiState
import com.daltavia.future.mall.activity.paypws.PayPwsViewModel
import com.daltavia.future.mall.fragment.address.AddressEvent
import com.daltavia.future.mall.fragment.address.AddressUiState
import com.daltavia.future.mall.fragment.address.AddressViewModel
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.module.api.data.mall.AddAfterOrderBody
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.BuyGood
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import com.daltavia.module.api.data.mall.NowBuyBody
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import java.io.File
import com.daltavia.module.api.data.mall.CommodityBody
import com.daltavia.module.api.data.mall.RecommedBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shop's jobs through its view models, repositories and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallShopJobsTest {

    @Before
    fun setUp() = ShopTestEnv.start(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = ShopTestEnv.stop()

    @Test
    fun browseHomeAndACategory() {
        val vm = koin<ClassifyViewModel>()
        val recommended = vm.call<ClassifyEvent, ClassifyUiState, ClassifyUiState.GetCommoditySkuApiState>(
            ClassifyEvent.CallGetCommoditySku(RecommedBody(isRotation = null, isRecommend = true))
        ).data.data!!
        assertEquals(listOf("XR Glasses Black", "XR Glasses White"), recommended.map { it.SkuGoodsName })

        val classes = vm.call<ClassifyEvent, ClassifyUiState, ClassifyUiState.GetCommodityClassListApiState>(
            ClassifyEvent.CallCommodityClassList
        ).data.data!!
        assertEquals(listOf("Glasses", "Accessories"), classes.map { it.ClassName })

        val goods = vm.call<ClassifyEvent, ClassifyUiState, ClassifyUiState.GetCommoditySpuByClassIdApiState>(
            ClassifyEvent.CallCommoditySpuByClassIdSPU(CommodityBody(classes[1].FId, ""))
        ).data.data!!
        assertEquals(listOf("Carry case", "Nose pads"), goods.map { it.SkuName })
    }

    @Test
    fun pickASkuAndAddItToTheCart() {
        val vm = koin<ShopViewModel>()
        val detail = vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.GetCommoditySkuApiState>(
            ShopDetailEvent.CallCommoditySkuById("k3001")
        ).data.data!!
        assertEquals(listOf("Black", "White"), detail.AttributeDtoList[0].attributeVlaue)

        vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddShopCartApiState>(
            ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(2, "SKU3001", true))
        )
        val count = vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.GetCarCountApiState>(ShopDetailEvent.CallGetCarCount)
        assertEquals("1", count.data.data)

        // more than the stock is refused
        assertTrue(vm.callForMessage(ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(99, "SKU3001", true))).isNotEmpty())
    }

    @Test
    fun cartQuantityAndDelete() {
        val vm = koin<ShopViewModel>()
        vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddShopCartApiState>(
            ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(1, "SKU3003", true)))
        vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddShopCartApiState>(
            ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(3, "SKU3003", false)))
        assertEquals(listOf(3), cart(vm).map { it.buyCount })

        vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddShopCartApiState>(
            ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(0, "SKU3003", false)))
        assertTrue(cart(vm).isEmpty())
    }

    @Test
    fun buyNowAndFromTheCartWithAnAddress() {
        val shop = koin<ShopViewModel>()
        // without an address no order is made
        assertTrue(shop.callForMessage(ShopDetailEvent.CallSetAddBuyNowUserOrder(nowBuy("", "SKU3003"))).isNotEmpty())

        val addressId = addAddress()
        val now = buyNow(addressId, "SKU3003")
        assertEquals(1, orderDetail(now).orderStatus)

        shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddShopCartApiState>(
            ShopDetailEvent.CallsetAddShopCart(AddShopCarBody(2, "SKU3004", true)))
        val ids = cart(shop).joinToString(",") { it.id.toString() }
        val fromCart = shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.GetSetAddShopCartUserOrderApiState>(
            ShopDetailEvent.CallSetAddShopCartUserOrder(AddCarBody(addressId, "", "", 3, ids)))
        assertEquals(200, fromCart.data.code)
        assertTrue(cart(shop).isEmpty())
        assertEquals(2, orders("1").size)
    }

    @Test
    fun payByBalanceWithThePayPassword() {
        val shop = koin<ShopViewModel>()
        val orderNo = buyNow(addAddress(), "SKU3003")

        assertEquals("Wrong pay password", shop.callForMessage(ShopDetailEvent.CallPayAccount(orderNo, "000000")))
        assertEquals(1, orderDetail(orderNo).orderStatus)

        shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.AccountOrderPayApiState>(
            ShopDetailEvent.CallPayAccount(orderNo, "123456"))
        assertEquals(2, orderDetail(orderNo).orderStatus)
    }

    @Test
    fun wechatAndAlipayAnswerUnpaid() {
        val shop = koin<ShopViewModel>()
        val orderNo = buyNow(addAddress(), "SKU3003")

        val wx = shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.UserOrderWXPayApiState>(
            ShopDetailEvent.CallUserOrderWXPay(orderNo))
        assertTrue(wx.data.data != null)
        shop.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.AliOrderPayApiState>(ShopDetailEvent.CallAliOrderPay(orderNo))
        assertEquals(1, orderDetail(orderNo).orderStatus)
    }

    @Test
    fun orderListTabsAndDetailByStatus() {
        val addressId = addAddress()
        val unpaid = buyNow(addressId, "SKU3003")
        val paid = buyNow(addressId, "SKU3004")
        koin<ShopViewModel>().call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.AccountOrderPayApiState>(
            ShopDetailEvent.CallPayAccount(paid, "123456"))

        assertEquals(listOf(unpaid), orders("1").map { it.orderNo })
        assertEquals(listOf(paid), orders("2").map { it.orderNo })
        assertEquals(setOf(unpaid, paid), orders("-1").map { it.orderNo }.toSet())
        assertEquals(2, orderDetail(paid).orderStatus)
    }

    @Test
    fun cancelDeleteAndConfirmReceipt() {
        val me = koin<MeOrderViewModel>()
        val addressId = addAddress()
        val cancelled = buyNow(addressId, "SKU3003")
        me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.GetSetToPurchaseOrderCancelApiState>(MeOrderEvent.CallSetToPurchaseOrderCancel(cancelled))
        assertEquals(5, orderDetail(cancelled).orderStatus)
        me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.DelOrderApiState>(MeOrderEvent.CallDelOrder(cancelled))
        assertTrue(orders("-1").none { it.orderNo == cancelled })

        val received = buyNow(addressId, "SKU3003")
        me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.AccountOrderPayApiState>(MeOrderEvent.CallPayAccount(received, "123456"))
        me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.SetOrderTakeDeliveryApiState>(MeOrderEvent.CallSetOrderTakeDelivery(received))
        assertEquals(4, orderDetail(received).orderStatus)
    }

    @Test
    fun afterSalesWithAnImageAndLogistics() {
        val me = koin<MeOrderViewModel>()
        val orderNo = buyNow(addAddress(), "SKU3003")
        me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.AccountOrderPayApiState>(MeOrderEvent.CallPayAccount(orderNo, "123456"))

        val image = File.createTempFile("after", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.UploadImgApiState>(MeOrderEvent.CallUploadImg(image)).data.data!!
        val afterNo = me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.AddAfterOrderApiState>(MeOrderEvent.CallAddAfterOrder(
            AddAfterOrderBody("broken", "damaged", "received", 1, "1", "SKU3003", listOf(url), orderNo))).data.data!!
        me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.AfterLgisticsApiState>(
            MeOrderEvent.CallAfterLgistics(LogisticsAddressBody(afterNo, "SF1000", "SF")))

        val after = me.call<MeOrderEvent, MeOrderUiState, MeOrderUiState.GetAfterOrderApiState>(MeOrderEvent.CallGetAfterOrder(afterNo)).data.data!!
        assertEquals(3, after.afterStatus)
        assertEquals(listOf(url), after.afterImg.map { it.afterImg })
    }

    @Test
    fun addEditPickAndDeleteAnAddress() {
        val vm = koin<AddressViewModel>()
        val id = addAddress()
        vm.params = mapOf("id" to id, "name" to "Ava Moved", "phone" to "13800000001", "provinces" to "P", "city" to "C",
            "area" to "A", "address" to "2 New Road", "isdefault" to "true")
        vm.call<AddressEvent, AddressUiState, AddressUiState.GetUpdateAddressListApiState>(AddressEvent.CallUpdateAddressList)
        vm.params = mapOf("id" to id)
        val picked = vm.call<AddressEvent, AddressUiState, AddressUiState.GetAddressByIdApiState>(AddressEvent.CallGetAddressById).data.data!!
        assertEquals("2 New Road", picked.address)

        vm.call<AddressEvent, AddressUiState, AddressUiState.DeleteAddressApiState>(AddressEvent.CalldeleteAddress)
        assertTrue(vm.call<AddressEvent, AddressUiState, AddressUiState.GetGetMyAddressListApiState>(AddressEvent.CallGetMyAddressList).data.data.isNullOrEmpty())
    }

    @Test
    fun setThePayPassword() {
        koin<PayPwsViewModel>().call<PayPwsEvent, PayPwsUiState, PayPwsUiState.SetPayPwdApiState>(PayPwsEvent.CallSetPayPwd("654321"))
        val orderNo = buyNow(addAddress(), "SKU3003")
        koin<ShopViewModel>().call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.AccountOrderPayApiState>(
            ShopDetailEvent.CallPayAccount(orderNo, "654321"))
        assertEquals(2, orderDetail(orderNo).orderStatus)
    }

    private fun cart(vm: ShopViewModel) =
        vm.call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.GetCarListApiState>(ShopDetailEvent.CallGetCarList).data.data.orEmpty()

    private fun addAddress(): String {
        val vm = koin<AddressViewModel>()
        vm.params = mapOf("name" to "Ava", "phone" to "13800000001", "provinces" to "P", "city" to "C", "area" to "A",
            "address" to "1 Test Street", "isdefault" to "true")
        vm.call<AddressEvent, AddressUiState, AddressUiState.GetADDAddressListApiState>(AddressEvent.CallAddAddressList)
        return vm.call<AddressEvent, AddressUiState, AddressUiState.GetGetMyAddressListApiState>(AddressEvent.CallGetMyAddressList)
            .data.data!!.last().id
    }

    private fun nowBuy(addressId: String, skuNo: String) = NowBuyBody(addressId, "", listOf(BuyGood(1, skuNo)), "", 3)

    private fun buyNow(addressId: String, skuNo: String): String =
        koin<ShopViewModel>().call<ShopDetailEvent, ShopDetailUiState, ShopDetailUiState.SetAddBuyNowUserOrderApiState>(
            ShopDetailEvent.CallSetAddBuyNowUserOrder(nowBuy(addressId, skuNo))).data.data!!

    private fun orderDetail(orderNo: String) =
        koin<MeOrderViewModel>().call<MeOrderEvent, MeOrderUiState, MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState>(
            MeOrderEvent.CallGetToPurchaseOrderByOrderNo(orderNo)).data.data!!

    private fun orders(status: String) =
        koin<MeOrderViewModel>().call<MeOrderEvent, MeOrderUiState, MeOrderUiState.GetTeroPurchaseOrdApiState>(
            MeOrderEvent.CallGetTeroPurchaseOrd(ToPurchaseOrderBody(null, null, null, status, 1, 100, null, null))).data.data!!.DataSource
}
