/*
 * Supplies the navigation actions for the product detail screen through companion factories: one
 * goes to the address destination with no arguments, and one goes to the shop destination carrying
 * an isFloat flag.
 */
package com.daltavia.future.mall.fragment.product

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.mall.R

class ProductDetailFragmentDirections private constructor() {
    private data class ActionToFosMetaverseMallNavShop(
        val isFloat: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_fos_metaverse_mall_nav_shop

        /**
         * Builds a new Bundle on each read, so the receiving side must use the key "isFloat".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFloat", this.isFloat)
                return result
            }
    }

    companion object {
        public fun actionToAddress(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_address)

        public fun actionToFosMetaverseMallNavShop(isFloat: Boolean = false): NavDirections =
            ActionToFosMetaverseMallNavShop(isFloat)
    }
}
