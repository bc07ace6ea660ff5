/*
 * Builds navigation directions out of the me screen: the follow action puts its Int into the
 * argument bundle under the key "type", while the edit action carries only its action id and no
 * arguments.
 */
package com.daltavia.future.me.fragment.me

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.me.R

public class FutureMeFragmentDirections private constructor() {
  private data class NavFutureFollowFragment(
    public val type: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.nav_futureFollowFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The target destination has to read this same "type" key.
        result.putInt("type", this.type)
        return result
      }
  }

  public companion object {
    public fun navFutureFollowFragment(type: Int): NavDirections = NavFutureFollowFragment(type)

    public fun navFutureMeEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.nav_futureMeEditFragment)
  }
}
