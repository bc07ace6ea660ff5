/*
 * Supplies the directions that lead out of the order detail screen. One is an action with no
 * arguments toward the sale destination. The other is a global action back to order detail, which
 * delegates to FosMallNavActivityOrderDirections with the same order number and status.
 */
package com.daltavia.future.mall.fragment.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.mall.FosMallNavActivityOrderDirections
import com.daltavia.future.mall.R

public class OrderDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionFosMetaverseMallOrderDetailFragmentOrderToNavSale2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fos_metaverse_mall_order_detail_fragment_order_to_nav_sale_2)

    public fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String):
        NavDirections =
        FosMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo, orderStatus)
  }
}
