/*
 * Supplies the navigation directions out of the order detail screen: an action with no arguments
 * toward a sale destination, and a global action that hands both strings to the activity-level
 * directions object.
 */
package com.daltavia.future.pointsmall.fragment.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.FosMetaverseMallNavActivityOrderDirections
import com.daltavia.future.pointmall.R

/**
 * The private constructor means only the companion functions are used.
 */
class OrderDetailFragmentDirections private constructor() {
  companion object {
    fun actionFosMetaverseMallOrderDetailFragmentOrderToNavSale2():
        NavDirections = ActionOnlyNavDirections(R.id.action_fos_metaverse_mall_order_detail_fragment_order_to_nav_sale_2)

    fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String):
        NavDirections =
        FosMetaverseMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo,
        orderStatus)
  }
}
