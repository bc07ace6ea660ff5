/*
 * Supplies NavDirections for leaving the unpaid-order detail screen. One action opens the address
 * screen with a boolean flag. The other forwards the global order-detail action to
 * FosMallNavActivityOrderDirections. The private constructor leaves the companion functions as the
 * only entry points.
 */
package com.daltavia.future.mall.fragment.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.future.mall.FosMallNavActivityOrderDirections
import com.daltavia.future.mall.R

public class OrderUnpaidDetailFragmentDirections private constructor() {
  /**
   * Pairs a fixed action id with a Bundle built fresh on each read of arguments, holding
   * orderDetailUpdateAddress, false unless the caller passes true.
   */
  private data class ActionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(
    public val orderDetailUpdateAddress: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fos_metaverse_mall_order_unpaid_detail_fragment_to_fos_metaverse_mall_nav_address

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("orderDetailUpdateAddress", this.orderDetailUpdateAddress)
        return result
      }
  }

  public companion object {
    public fun actionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(orderDetailUpdateAddress: Boolean = false):
        NavDirections =
        ActionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(orderDetailUpdateAddress)

    /**
     * Delegates without changes, so its arguments and action id are those of
     * FosMallNavActivityOrderDirections.
     */
    public fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String):
        NavDirections = FosMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo,
        orderStatus)
  }
}
