/*
 * Builds the navigation request that opens the order detail screen: the companion factory wraps an
 * order number and status in a private NavDirections whose bundle carries them under orderNo and
 * orderStatus.
 */
package com.daltavia.future.mall

import android.os.Bundle
import androidx.navigation.NavDirections

class FosMallNavActivityOrderDirections private constructor() {
  private data class ActionGlobalOrderDetailFragment(
    public val orderNo: String,
    public val orderStatus: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_order_detail_fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so callers never share one instance.
        val result = Bundle()
        result.putString("orderNo", this.orderNo)
        result.putString("orderStatus", this.orderStatus)
        return result
      }
  }

  public companion object {
    public fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String):
        NavDirections = ActionGlobalOrderDetailFragment(orderNo, orderStatus)
  }
}
