/*
 * Forwards each after-sales navigation action to the global action of the same name on
 * NavSale2Directions and passes the arguments through unchanged. Callers in this package can then
 * build NavDirections from here. The private constructor leaves only the companion functions
 * usable.
 */
package com.daltavia.future.pointsmall.fragment.detail

import androidx.navigation.NavDirections

import com.daltavia.future.pointmall.NavSale2Directions
import com.daltavia.future.pointsmall.datas.OrderInfo

class AfterSalesFragmentDirections private constructor() {
    companion object {
        fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
            NavSale2Directions.actionMallGlobalAfterSalesFragment(afterNo)

        fun actionGlobalAfterSalesApplicationFragment(
            orderIndo: OrderInfo,
            orderNo: String,
        ): NavDirections = NavSale2Directions.actionGlobalAfterSalesApplicationFragment(orderIndo, orderNo)

        fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
            NavSale2Directions.actionGlobalLoginsticsinfoFragment(afterSalesNo)
    }
}
