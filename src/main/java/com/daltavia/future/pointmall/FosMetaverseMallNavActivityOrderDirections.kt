/*
 * Builds the NavDirections for the global action to the order detail screen, carrying the order
 * number and status as string arguments under the keys orderNo and orderStatus.
 */
package com.daltavia.future.pointmall

import android.os.Bundle
import androidx.navigation.NavDirections

class FosMetaverseMallNavActivityOrderDirections private constructor() {
  private data class ActionGlobalOrderDetailFragment(
    val orderNo: String,
    val orderStatus: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_order_detail_fragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        result.putString("orderNo", this.orderNo)
        result.putString("orderStatus", this.orderStatus)
        return result
      }
  }

  companion object {
    fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String): NavDirections =
        ActionGlobalOrderDetailFragment(orderNo, orderStatus)
  }
}
