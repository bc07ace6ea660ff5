/*
 * Shows the user's shipping addresses and lets them pick, edit, delete or add one. onUiReady
 * requests the list, and onUiState stores the result in list, hands it to the adapter and switches
 * between the rows and the empty layout. Adapter callbacks index into that same list: a pick
 * writes the entry to the mall store and navigates up, an edit opens the add screen with the
 * entry's id, and a delete sets vm.params before dispatching the event. The delete result is
 * matched back to an entry by id, and that entry is then removed from list and the adapter.
 */
package com.daltavia.future.mall.fragment.address

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.future.mall.databinding.FosFutureMallFragmentShippingAddressBinding
import com.daltavia.module.api.data.mall.AddressDetailData
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressListFragment :
    FosFragment<FosFutureMallFragmentShippingAddressBinding, AddressUiState, AddressViewModel>() {
    override val vm: AddressViewModel by viewModel()

    private val adapter = ShippingAddressAdapter()

    companion object {
        private const val TAG: String = "ShippingAddressFragment"
    }

    /**
     * Defaults to false when the caller passes nothing; when true, a pick also records the entry's
     * id with setUpdateOrderSelectAddress.
     */
    private val arg: AddressListFragmentArgs by navArgs()
    /**
     * Replaced by each list result and edited in place by deletes; adapter positions index into
     * it, so it has to match what the adapter last received through refresh.
     */
    var list: MutableList<AddressDetailData> = mutableListOf()
    /**
     * Set from the tapped row when a delete is requested, then reassigned from the result's id, so
     * the id lookup alone decides which entry is removed.
     */
    var currentPosition = 0
    override fun onUiReady() {
        // The answer arrives in onUiState as GetGetMyAddressListApiState.
        vm.dispatchEvent(AddressEvent.CallGetMyAddressList)
    }

    override fun onUiCreate() {
        // Passes null as the id argument, unlike onItemUpdateListener, which passes the row's id.
        bind.tvSure.setOnClickListener {
            findNavController().navigate(
                AddressListFragmentDirections.actionMallAddressListFragmentToAddAddressFragment(
                    null
                )
            )
        }
        bind.tvSureNoData.setOnClickListener {
            findNavController().navigate(
                AddressListFragmentDirections.actionMallAddressListFragmentToAddAddressFragment(
                    null
                )
            )
        }
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }


        adapter.setOnKotlinItemClickListener(object :
            ShippingAddressAdapter.IKotlinItemClickListener {

            override fun onItemClickListener(position: Int) {
                // Both store writes finish before navigateUp, so the entry is already in the store
                // when this screen is popped.
                FosServiceFactory.instance.store.mall.setSelectAddress(
                    list[position],
                    AddressDetailData::class.java
                )
                Log.e(TAG, "arg.orderDetailUpdateAddress--------${arg.orderDetailUpdateAddress}")
                if (arg.orderDetailUpdateAddress) {
                    FosServiceFactory.instance.store.mall.setUpdateOrderSelectAddress(
                        list[position].id
                    )
                }


                findNavController().navigateUp()
            }

            override fun onItemUpdateListener(position: Int) {
                findNavController().navigate(
                    AddressListFragmentDirections.actionMallAddressListFragmentToAddAddressFragment(
                        list[position].id
                    )
                )
            }

            override fun onItemDeleteListener(position: Int) {
                // The map carries only the id, for example id to "42", and is assigned to
                // vm.params before the event is dispatched so it is in place when
                // CalldeleteAddress is handled.
                val map = mutableMapOf<String, String>()
                map["id"] = list[position].id
                currentPosition = position
                vm.params = map
                vm.dispatchEvent(AddressEvent.CalldeleteAddress)
            }

        })

    }

    override fun onObserverData() {

    }

    override fun onUiState(state: AddressUiState) {
        when (state) {

            is AddressUiState.GetGetMyAddressListApiState -> {
                // Keeps the returned list object itself, so later deletes edit the same list the
                // adapter was given.
                list = state.data.data as MutableList<AddressDetailData>
                // The adapter is attached on the first result, not in onUiCreate; refresh then
                // supplies the rows.
                bind.rvData.adapter = adapter
                adapter.refresh(list)
                // Non-empty shows the rows and the tvSure add button; an empty result shows
                // consNoData and hides tvSure.
                if (list.size > 0) {
                    bind.rvData.visibility = View.VISIBLE
                    bind.consNoData.visibility = View.GONE
                    bind.tvSure.visibility = View.VISIBLE
                } else {
                    bind.rvData.visibility = View.GONE
                    bind.consNoData.visibility = View.VISIBLE
                    bind.tvSure.visibility = View.GONE
                }


            }
            is AddressUiState.DeleteAddressApiState -> {
                // The result names the deleted id, so an earlier or failed delete cannot shift it.
                currentPosition = list.indexOfFirst { it.id == state.id }
                // If no entry has that id, for example after a reload that dropped it, onUiState
                // returns with the list and views untouched.
                if (currentPosition < 0) return
                // The entry is handed to the store before removeAt, while currentPosition still
                // points at the item whose delete was requested.
                FosServiceFactory.instance.store.mall.checkDeleteAddress(
                    list[currentPosition],
                    AddressDetailData::class.java
                )
                // Removing by index and then refreshing keeps adapter positions aligned with list;
                // deleting index 1 of 3 leaves 2 rows.
                list.removeAt(currentPosition)
                adapter.refresh(list)
                // Same visibility rule as after loading, so deleting the last address switches to
                // the empty layout.
                if (list.size > 0) {
                    bind.rvData.visibility = View.VISIBLE
                    bind.consNoData.visibility = View.GONE
                    bind.tvSure.visibility = View.VISIBLE
                } else {
                    bind.rvData.visibility = View.GONE
                    bind.consNoData.visibility = View.VISIBLE
                    bind.tvSure.visibility = View.GONE
                }

            }
            else -> {}
        }

    }

    override fun onUiDestroy() {
    }

    override fun onUiPause() {

    }


}
