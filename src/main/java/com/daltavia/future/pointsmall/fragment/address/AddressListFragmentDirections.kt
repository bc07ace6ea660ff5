/*
 * Builds the single navigation action from the address list to the add-address screen and packs
 * its nullable id into the action's arguments. The list passes null from its add buttons and an
 * address id from its edit action.
 */
package com.daltavia.future.pointsmall.fragment.address

import android.os.Bundle

import androidx.navigation.NavDirections

import com.daltavia.future.pointmall.R

class AddressListFragmentDirections private constructor() {
  private data class ActionMallAddressListFragmentToAddAddressFragment(
    public val id: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_mall_address_list_fragment_to_add_address_fragment

    /**
     * A new Bundle is built on each read, and "id" is put into it even when the id is null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun actionMallAddressListFragmentToAddAddressFragment(id: String?): NavDirections =
        ActionMallAddressListFragmentToAddAddressFragment(id)
  }
}
