/*
 * Gives this fragment a route to the order detail screen by forwarding to the global action in
 * FosMallNavActivityOrderDirections with the same two arguments.
 */
package com.daltavia.future.mall.fragment.detail

import androidx.navigation.NavDirections
import com.daltavia.future.mall.FosMallNavActivityOrderDirections

class OrderDetailFinishFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderDetailFragment(orderNo: String, orderStatus: String): NavDirections =
        FosMallNavActivityOrderDirections.actionGlobalOrderDetailFragment(orderNo, orderStatus)
  }
}
