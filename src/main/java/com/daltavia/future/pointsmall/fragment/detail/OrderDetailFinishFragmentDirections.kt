/*
 * Exposes one navigation action for this screen, which delegates to the activity-level global
 * action and passes orderNo and orderStatus through unchanged.
 */
package com.daltavia.future.pointsmall.fragment.detail

import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.FosMetaverseMallNavActivityOrderDirections

class OrderDetailFinishFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String): NavDirections =
                FosMetaverseMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo =
                        orderNo, orderStatus = orderStatus)
    }
}
