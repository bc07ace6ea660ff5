/*
 * Exposes the global shop-cart action for this fragment by delegating to NavHomeDirections with
 * the same isFloat flag.
 */
package com.daltavia.future.mall.fragment.newarrival

import androidx.navigation.NavDirections
import com.daltavia.future.mall.NavHomeDirections

class NewArrivalListFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
        NavHomeDirections.actionGlobalToShopCart(isFloat)
  }
}
