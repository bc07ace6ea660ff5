/*
 * Supplies NavDirections for the global shop-cart action with one Boolean argument, isFloat.
 */
package com.daltavia.future.pointmall

import android.os.Bundle
import androidx.navigation.NavDirections

class NavHomeDirections private constructor() {
  private data class ActionGlobalToShopCart(
    val isFloat: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_shop_cart

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFloat", this.isFloat)
        return result
      }
  }

  companion object {
    /**
     * isFloat defaults to false and is always written to the Bundle, so the destination receives
     * an explicit value.
     */
    fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections =
        ActionGlobalToShopCart(isFloat)
  }
}
