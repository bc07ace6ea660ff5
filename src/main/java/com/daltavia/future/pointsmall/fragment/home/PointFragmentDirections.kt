/*
 * Lets PointFragment reach the global shop-cart action by forwarding isFloat, default false, to
 * NavHomeDirections.
 */
package com.daltavia.future.pointsmall.fragment.home

import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.NavHomeDirections

class PointFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
        NavHomeDirections.actionGlobalToShopCart(isFloat)
  }
}
