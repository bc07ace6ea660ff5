/*
 * Builds the navigation action from the address list to the add address screen and packs the
 * optional id into its arguments Bundle under key id; the private constructor leaves the companion
 * factory as the only entry point.
 */
package com.daltavia.future.mall.fragment.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltavia.future.mall.R

public class AddressListFragmentDirections private constructor() {
  private data class ActionMallAddressListFragmentToAddAddressFragment(
    public val id: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_mall_address_list_fragment_to_add_address_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is stored as a null value under id, not left out of the Bundle.
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionMallAddressListFragmentToAddAddressFragment(id: String?): NavDirections =
        ActionMallAddressListFragmentToAddAddressFragment(id)
  }
}
