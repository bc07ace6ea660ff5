/*
 * Supplies NavDirections for three global after-sales actions: the after-sales detail keyed by
 * afterNo, the after-sales application carrying an OrderInfo plus an order number, and the
 * logistics info keyed by afterSalesNo. The companion factories are the only way to build them,
 * since the class constructor and its action types are private.
 */
package com.daltavia.future.pointmall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.daltavia.future.pointsmall.datas.OrderInfo
import java.io.Serializable

class NavSale2Directions private constructor() {
  private data class ActionMallGlobalAfterSalesFragment(
    val afterNo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mall_global_after_sales_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("afterNo", this.afterNo)
        return result
      }
  }

  private data class ActionGlobalAfterSalesApplicationFragment(
    val orderIndo: OrderInfo,
    val orderNo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_after_sales_application_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // OrderInfo is checked for Parcelable first, then Serializable; if it is both, it is
        // stored as Parcelable, and if it is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          result.putParcelable("orderIndo", this.orderIndo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          result.putSerializable("orderIndo", this.orderIndo as Serializable)
        } else {
          throw UnsupportedOperationException(OrderInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("orderNo", this.orderNo)
        return result
      }
  }

  private data class ActionGlobalLoginsticsinfoFragment(
    val afterSalesNo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_loginsticsinfo_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Arguments are rebuilt on every read; this Bundle holds the single key afterSalesNo.
        result.putString("afterSalesNo", this.afterSalesNo)
        return result
      }
  }

  companion object {
    /**
     * Each factory returns a new data-class instance, so two calls with equal arguments compare
     * equal.
     */
    fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
        ActionMallGlobalAfterSalesFragment(afterNo)

    fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String):
        NavDirections = ActionGlobalAfterSalesApplicationFragment(orderIndo, orderNo)

    fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
        ActionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
