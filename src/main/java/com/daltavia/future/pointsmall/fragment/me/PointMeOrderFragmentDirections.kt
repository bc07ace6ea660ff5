/*
 * Builds the navigation directions that the order screen uses to open an order's detail page, each
 * carrying an order number and an order status. The private constructor leaves the companion
 * functions as the only entry points. Two of them return local data classes with fixed action ids,
 * and the global action is handed on to FosMetaverseMallNavActivityOrderDirections with the same
 * two strings.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.FosMetaverseMallNavActivityOrderDirections
import com.daltavia.future.pointmall.R

class PointMeOrderFragmentDirections private constructor() {
    private data class ActionMeOrderFragmentToOrderUnpaidDetailFragment(
        val orderNo: String,
        val orderStatus: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_me_order_fragment_to_order_unpaid_detail_fragment

        /**
         * A new Bundle is built on every read, with both values stored as strings under the keys
         * "orderNo" and "orderStatus", so the destination must read them under those exact keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderNo", this.orderNo)
                result.putString("orderStatus", this.orderStatus)
                return result
            }
    }

    private data class ActionMallMeOrderFragmentToOrderDetailFinishFragment(
        val orderNo: String,
        val orderStatus: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_mall_me_order_fragment_to_order_detail_finish_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderNo", this.orderNo)
                result.putString("orderStatus", this.orderStatus)
                return result
            }
    }

    companion object {
        /**
         * Callers pass the status already as text, for example "1" for the unpaid case that the
         * list fragment routes here.
         */
        fun actionMeOrderFragmentToOrderUnpaidDetailFragment(orderNo: String, orderStatus: String): NavDirections =
            ActionMeOrderFragmentToOrderUnpaidDetailFragment(orderNo, orderStatus)

        fun actionMallMeOrderFragmentToOrderDetailFinishFragment(orderNo: String, orderStatus: String):
            NavDirections = ActionMallMeOrderFragmentToOrderDetailFinishFragment(orderNo, orderStatus)

        fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String): NavDirections =
            FosMetaverseMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo, orderStatus)
    }
}
