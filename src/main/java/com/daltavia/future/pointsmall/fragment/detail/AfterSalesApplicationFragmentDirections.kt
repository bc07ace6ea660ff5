/*
 * Exposes three navigation actions for the after-sales application screen. The private constructor
 * leaves only the companion functions, and each one passes its arguments unchanged to the matching
 * NavSale2Directions function and returns that function's NavDirections.
 */
package com.daltavia.future.pointsmall.fragment.detail

import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.NavSale2Directions
import com.daltavia.future.pointsmall.datas.OrderInfo

class AfterSalesApplicationFragmentDirections private constructor() {
  companion object {
    public fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
        NavSale2Directions.actionMallGlobalAfterSalesFragment(afterNo)

    public fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String):
        NavDirections = NavSale2Directions.actionGlobalAfterSalesApplicationFragment(orderIndo,
        orderNo)

    public fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
        NavSale2Directions.actionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
