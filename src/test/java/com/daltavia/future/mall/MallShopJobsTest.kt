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
import com.daltavia.module.api.data.mall.AddShopCarBody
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
}
