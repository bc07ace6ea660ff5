/*
 * Builds navigation requests for the after-sales screens: one by afterNo, the after-sales
 * application for an order, and the logistics screen by afterSalesNo. Each companion factory
 * returns a private NavDirections data class whose arguments getter builds a new Bundle from its
 * constructor values on every read.
 */
package com.daltavia.future.mall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.daltavia.future.mall.datas.OrderInfo
import java.io.Serializable

public class NavSale2Directions private constructor() {
  private data class ActionMallGlobalAfterSalesFragment(
    public val afterNo: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mall_global_after_sales_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("afterNo", this.afterNo)
        return result
      }
  }

  private data class ActionGlobalAfterSalesApplicationFragment(
    public val orderIndo: OrderInfo,
    public val orderNo: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_after_sales_application_fragment

    /**
     * The suppression covers the casts below; the class checks decide at run time which branch
     * runs, so only a cast to an interface OrderInfo implements is reached.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is made on the OrderInfo class, not on the instance, and Parcelable is tried
        // before Serializable, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          result.putParcelable("orderIndo", this.orderIndo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderInfo::class.java)) {
          result.putSerializable("orderIndo", this.orderIndo as Serializable)
        } else {
          // Reached only when OrderInfo implements neither interface, so reading arguments then
          // throws instead of returning a bundle without the order.
          throw UnsupportedOperationException(OrderInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The order number is added only after the order object is stored, so it is skipped
        // whenever that step throws.
        result.putString("orderNo", this.orderNo)
        return result
      }
  }

  private data class ActionGlobalLoginsticsinfoFragment(
    public val afterSalesNo: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_loginsticsinfo_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("afterSalesNo", this.afterSalesNo)
        return result
      }
  }

  public companion object {
    public fun actionMallGlobalAfterSalesFragment(afterNo: String): NavDirections =
        ActionMallGlobalAfterSalesFragment(afterNo)

    public
        fun actionGlobalAfterSalesApplicationFragment(orderIndo: OrderInfo, orderNo: String):
        NavDirections = ActionGlobalAfterSalesApplicationFragment(orderIndo, orderNo)

    public fun actionGlobalLoginsticsinfoFragment(afterSalesNo: String): NavDirections =
        ActionGlobalLoginsticsinfoFragment(afterSalesNo)
  }
}
