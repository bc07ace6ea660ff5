/*
 * Builds NavDirections for leaving the order list screen. Two private data classes each pair a
 * fixed action id with a Bundle holding orderNo and orderStatus, and companion factories hand them
 * out typed only as NavDirections. The global detail route is not built here but forwarded to
 * FosMallNavActivityOrderDirections.
 */
package com.daltavia.future.mall.fragment.me

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.future.mall.FosMallNavActivityOrderDirections
import com.daltavia.future.mall.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class MeOrderFragmentDirections private constructor() {
  private data class ActionMeOrderFragmentToOrderUnpaidDetailFragment(
    val orderNo: String,
    val orderStatus: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_me_order_fragment_to_order_unpaid_detail_fragment

    /**
     * A new Bundle is built on every read of arguments, so callers never share one instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderNo", this.orderNo)
      result.putString("orderStatus", this.orderStatus)
      return result
    }
  }

  /**
   * Uses the same argument keys as the unpaid-detail action; only actionId differs.
   */
  private data class ActionMallMeOrderFragmentToOrderDetailFinishFragment(
      val orderNo: String,
      val orderStatus: String
  )  : NavDirections {
        override val actionId: Int = R.id.action_mall_me_order_fragment_to_order_detail_finish_fragment

         override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderNo", this.orderNo)
        result.putString("orderStatus", this.orderStatus)
        return result
    }

  }
  companion object {
    fun actionMallMeOrderFragmentToOrderDetailFinishFragment(orderNo: String,
        orderStatus: String): NavDirections =  ActionMallMeOrderFragmentToOrderDetailFinishFragment( orderNo, orderStatus)

    /**
     * Being data classes, two directions with equal orderNo and orderStatus compare equal.
     */
    fun actionMeOrderFragmentToOrderUnpaidDetailFragment(orderNo: String,
        orderStatus: String): NavDirections =  ActionMeOrderFragmentToOrderUnpaidDetailFragment( orderNo, orderStatus)


    /**
     * @param orderStatus
     *
     * 1=待付款
     * 2=待收货
     * 4=已完成
     */
    fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String): NavDirections =
        FosMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(
        orderNo, orderStatus)
  }
}
