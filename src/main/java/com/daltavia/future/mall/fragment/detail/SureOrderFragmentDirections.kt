/*
 * Supplies the one navigation action leaving SureOrderFragment, an argument-free NavDirections
 * bound to the action id toward the unpaid order detail destination.
 */
package com.daltavia.future.mall.fragment.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.mall.R

class SureOrderFragmentDirections private constructor() {
  companion object {
    fun actionMallSureOrderFragmentToFosMetaverseMallOrderUnpaidDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mall_sure_order_fragment_to_fos_metaverse_mall_order_unpaid_detail_fragment)
  }
}
