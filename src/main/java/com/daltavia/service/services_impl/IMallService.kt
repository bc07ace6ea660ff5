/*
 * Declares navigation into the mall: home, a product detail chosen by skuId, payment password,
 * order list and network error screens.
 */
package com.daltavia.service.services_impl

import android.content.Context

/**
 * 商城
 */
interface IMallService {

    fun intentMallHome(context: Context)

    fun intentProductDetail(context: Context, skuId: String)

    fun intentPayPws(context: Context)

    fun intentOrderList(context: Context)

    fun intentNetworkError(context: Context)
}
