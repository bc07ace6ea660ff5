/*
 * Implements IMallService with five empty navigation methods. The Context and skuId arguments are
 * unused, so no mall screen opens.
 */
package com.daltavia.service.service_empty

import android.content.Context
import com.daltavia.service.services_impl.IMallService

class EmptyMallService : IMallService {
    override fun intentMallHome(context: Context) {
    }

    override fun intentNetworkError(context: Context) {
    }

    override fun intentProductDetail(context: Context, skuId: String) {

    }

    override fun intentPayPws(context: Context) {

    }

    override fun intentOrderList(context: Context) {

    }
}
