/*
 * Exposes this screen's navigation actions as static factories. Each one forwards its arguments
 * unchanged to NavSale2Directions and returns a NavDirections. The private constructor leaves the
 * companion as the only entry point.
 */
package com.daltavia.future.mall.fragment.detail

import androidx.navigation.NavDirections

import com.daltavia.future.mall.NavSale2Directions
import com.daltavia.future.mall.datas.OrderInfo

class AfterSalesApplicationFragmentDirections private constructor() {
  companion object {
    fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
        NavSale2Directions.actionMallGlobalAfterSalesFragment(afterNo)

    /**
     * Its parameters match AfterSalesApplicationFragmentArgs, whose fromBundle reads them back
     * under the same names.
     */
    fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String):
        NavDirections = NavSale2Directions.actionGlobalAfterSalesApplicationFragment(orderIndo,
        orderNo)

    fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
        NavSale2Directions.actionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
