package com.daltavia.module.api.method

import com.daltavia.module.api.method.mallshop.AddressApi
import com.daltavia.module.api.method.mallshop.CommodityClassListApi
import com.daltavia.module.api.method.mallshop.MeOrderApi
import com.daltavia.module.api.method.mallshop.PayPwdApi
import com.daltavia.module.api.method.mallshop.ShopDetailApi

/**
 * @description:积分商城相关的api
 */
interface PointShopApi: CommodityClassListApi, ShopDetailApi,AddressApi,
    MeOrderApi,PayPwdApi
