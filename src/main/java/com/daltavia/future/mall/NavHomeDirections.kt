/*
 * Builds the navigation request for the shopping cart screen, carrying one boolean, isFloat, which
 * defaults to false in both the factory and the data class.
 */
package com.daltavia.future.mall

import android.os.Bundle
import androidx.navigation.NavDirections

public class NavHomeDirections private constructor() {
  private data class ActionGlobalToShopCart(
    public val isFloat: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_shop_cart

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so the bundle holds isFloat even when it keeps its default
        // of false.
        result.putBoolean("isFloat", this.isFloat)
        return result
      }
  }

  public companion object {
    public
        fun actionGlobalToShopCart(isFloat: Boolean = false): NavDirections = ActionGlobalToShopCart(isFloat)
  }
}
