/*
 * Gives this screen its navigation actions by delegating each one to the matching
 * NavSale2Directions action with its arguments passed through unchanged.
 */
package com.daltavia.future.pointsmall.fragment.logistics

import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.NavSale2Directions
import com.daltavia.future.pointsmall.datas.OrderInfo

class LoginsticsInfoFragmentDirections private constructor() {
  companion object {
    fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
        NavSale2Directions.actionMallGlobalAfterSalesFragment(afterNo)

    /**
     * Both the order info object and the order number are forwarded in the same order to the
     * shared action.
     */
    fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String):
        NavDirections = NavSale2Directions.actionGlobalAfterSalesApplicationFragment(orderIndo,
        orderNo)

    fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
        NavSale2Directions.actionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
