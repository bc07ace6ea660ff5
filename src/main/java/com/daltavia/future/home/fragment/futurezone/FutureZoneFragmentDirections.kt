/*
 * Builds navigation actions from this screen: the search action carries no arguments, while the
 * share action carries its nullable id in a `Bundle` under the key "id".
 */
package com.daltavia.future.home.fragment.futurezone

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.home.R

class FutureZoneFragmentDirections private constructor() {
  private data class NavFutureShareFragment(
    val id: String?,
  ) : NavDirections {
    override val actionId: Int get() = R.id.nav_futureShareFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() = Bundle().apply {
      this.putString("id", this@NavFutureShareFragment.id)
    }
  }

  companion object {
    fun navSearchVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.nav_searchVideoFragment)

    fun navFutureShareFragment(id: String?): NavDirections = NavFutureShareFragment(id)
  }
}
