/*
 * Supplies the single navigation action, with no arguments, from order confirmation to the unpaid
 * order detail screen; the private constructor leaves only the companion function for use.
 */
package com.daltavia.future.pointsmall.fragment.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.pointmall.R

class SureOrderFragmentDirections private constructor() {
    companion object {
        fun actionMallSureOrderFragmentToFosMetaverseMallOrderUnpaidDetailFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_mall_sure_order_fragment_to_fos_metaverse_mall_order_unpaid_detail_fragment)
        }
    }
}
