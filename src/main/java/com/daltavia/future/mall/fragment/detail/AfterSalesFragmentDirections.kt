/*
 * Exposes three navigation actions by forwarding each call, with its arguments unchanged, to the
 * matching function of NavSale2Directions. The private constructor leaves the companion as the
 * only way to use it.
 */
package com.daltavia.future.mall.fragment.detail

import androidx.navigation.NavDirections
import com.daltavia.future.mall.NavSale2Directions
import com.daltavia.future.mall.datas.OrderInfo

class AfterSalesFragmentDirections private constructor() {
  public companion object {
    public fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
        NavSale2Directions.actionMallGlobalAfterSalesFragment(afterNo)

    public fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String):
        NavDirections = NavSale2Directions.actionGlobalAfterSalesApplicationFragment(orderIndo, orderNo)

    public fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
        NavSale2Directions.actionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
