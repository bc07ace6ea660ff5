/*
 * Builds the argument-free navigation action to the non-super-VIP destination, matching the id
 * used directly in VipScanFragment.
 */
package com.daltavia.future.me.fragment.vip

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.me.R

class VipScanFragmentDirections private constructor() {
  companion object {
    fun navNoSuperVipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.nav_noSuperVipFragment)
  }
}
