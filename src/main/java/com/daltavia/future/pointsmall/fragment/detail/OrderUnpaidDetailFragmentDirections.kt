/*
 * Builds the NavDirections used to leave the unpaid order detail screen. One action goes to the
 * address destination and carries a single boolean flag. The other forwards to the global
 * order-detail action defined at activity level. The private constructor means callers reach both
 * only through the companion factories.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.FosMetaverseMallNavActivityOrderDirections
import com.daltavia.future.pointmall.R

class OrderUnpaidDetailFragmentDirections private constructor() {
    /**
     * Private, so callers only ever see it as NavDirections. As a data class, two instances with
     * the same flag are equal.
     */
    private data class ActionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(
            val orderDetailUpdateAddress: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_fos_metaverse_mall_order_unpaid_detail_fragment_to_fos_metaverse_mall_nav_address

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("orderDetailUpdateAddress", this.orderDetailUpdateAddress)
                return result
            }
    }

    companion object {
        /**
         * With no argument the flag is false, and the bundle always contains the key.
         */
        fun actionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(
                orderDetailUpdateAddress: Boolean = false
        ): NavDirections =
                ActionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(orderDetailUpdateAddress)

        /**
         * Delegates, so this screen shares the action id and argument bundle with every other
         * caller of the global action.
         */
        fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String): NavDirections =
                FosMetaverseMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo,
                orderStatus)
    }
}
