/*
 * Builds the navigation directions for leaving the product detail screen. One factory returns an
 * action to the address destination with no arguments. The other returns a shop action whose
 * arguments carry the isFloat flag.
 */
package com.daltavia.future.pointsmall.fragment.product

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.R

public class ProductDetailFragmentDirections private constructor() {
  /**
   * Writes isFloat into its arguments under the key "isFloat", and uses false when the caller
   * omits it.
   */
  private data class ActionToFosMetaverseMallNavShop(
    public val isFloat: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_to_fos_metaverse_mall_nav_shop

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFloat", this.isFloat)
        return result
      }
  }

  public companion object {
    public fun actionToAddress(): NavDirections = ActionOnlyNavDirections(R.id.action_to_address)

    public fun actionToFosMetaverseMallNavShop(isFloat: Boolean = false): NavDirections =
        ActionToFosMetaverseMallNavShop(isFloat)
  }
}
