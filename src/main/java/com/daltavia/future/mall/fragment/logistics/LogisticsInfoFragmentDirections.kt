/*
 * Gives this screen three global navigation actions. Each one passes its arguments on to
 * NavSale2Directions and returns the NavDirections built there.
 */
package com.daltavia.future.mall.fragment.logistics

import androidx.navigation.NavDirections
import com.daltavia.future.mall.NavSale2Directions
import com.daltavia.future.mall.datas.OrderInfo

/**
 * The private constructor means the actions can be reached only through the companion object.
 */
class LogisticsInfoFragmentDirections private constructor() {
  companion object {
    fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
            NavSale2Directions.actionMallGlobalAfterSalesFragment(afterNo)

    fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String): NavDirections =
            NavSale2Directions.actionGlobalAfterSalesApplicationFragment(orderIndo, orderNo)

    fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
            NavSale2Directions.actionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
