/*
 * Wraps this screen's one navigation action, which targets nav_superVipFragment, as NavDirections
 * built through the companion factory.
 */
package com.daltavia.future.me.fragment.vip

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.me.R

class NoSuperVipFragmentDirections private constructor() {
  companion object {
    fun navSuperVipFragment(): NavDirections = ActionOnlyNavDirections(R.id.nav_superVipFragment)
  }
}
