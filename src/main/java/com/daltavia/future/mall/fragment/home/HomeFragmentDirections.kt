/*
 * Exposes the global shop-cart navigation action under this fragment's name, forwarding isFloat,
 * which defaults to false.
 */
package com.daltavia.future.mall.fragment.home

import androidx.navigation.NavDirections
import com.daltavia.future.mall.NavHomeDirections

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
            NavHomeDirections.actionGlobalToShopCart(isFloat = isFloat)
    }
}
