/*
 * Builds navigation directions for the home screen: a plain action to the points screen, and the
 * global shop-cart action passed on to NavHomeDirections.
 */
package com.daltavia.future.pointsmall.fragment.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.NavHomeDirections
import com.daltavia.future.pointmall.R

class HomeFragmentDirections private constructor() {
    companion object {
        public fun navPointfragment(): NavDirections =
                ActionOnlyNavDirections(R.id.nav_pointfragment)

        /**
         * isFloat defaults to false when callers leave it out.
         */
        public fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
                NavHomeDirections.actionGlobalToShopCart(isFloat)
    }
}
