/*
 * Declares the requests the shop detail screen can raise. Every nested type implements
 * ShopDetailEvent, and so UiEvent, and carries only the input its request needs: an id, an order
 * number, a password or a request body. Requests needing no input are objects.
 */
package com.daltavia.future.pointsmall.fragment.detail

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.NowBuyBody
import com.daltavia.module.api.data.mall.SkuByAttributelistBody
import com.daltavia.module.api.data.mall.UpdateOrderBody

/**
 * Because this interface is not sealed, code outside this file can add subtypes, so a when over
 * these events needs an else branch. Data class events compare equal when their fields match,
 * while each object event is a single instance.
 */
interface ShopDetailEvent : UiEvent {
    // 获取商品详情信息
    data class CallCommoditySkuById(val fid: String) : ShopDetailEvent

    // 获取商品id关联商品详情、sku列表
    data class CallGetSkuByAttributelist(val skuByAttributelistBody: SkuByAttributelistBody) : ShopDetailEvent

    // 立即购买添加订单
    data class CallSetAddBuyNowUserOrder(val nowBuyBody: NowBuyBody) : ShopDetailEvent

    // 加入购物车生成订单
    data class CallSetAddShopCartUserOrder(val addCarBody: AddCarBody) : ShopDetailEvent

    // 获取用户猜你喜欢列表
    object CallCommodityUserLikeList : ShopDetailEvent

    // 用户提交微信订单支付
    data class CallUserOrderWXPay(val orderNo: String) : ShopDetailEvent

    // 用户提交支付宝订单支付
    data class CallAliOrderPay(val orderNo: String) : ShopDetailEvent

    //查询支付宝、微信支付状态
    data class CallPayState(val orderNo: String) : ShopDetailEvent

    //获取默认收货地址
    object CallGetDefaultAddress : ShopDetailEvent

    //  账户支付
    data class CallPayAccount(val orderNo: String, val pwd: String) : ShopDetailEvent

    // 修改订单
    data class CallUpdateOrderDetail(val updateOrderBody: UpdateOrderBody) : ShopDetailEvent

    // 加入购物车
    data class CallsetAddShopCart(val addShopCarBody: AddShopCarBody) : ShopDetailEvent

    // 获取购物车中商品数量
    object CallGetCarCount : ShopDetailEvent

    // 获取购物车列表
    object CallGetCarList : ShopDetailEvent

}
