/*
 * Shows the user's saved shipping addresses and turns taps on them into selection, editing or
 * deletion. When the UI is ready it dispatches CallGetMyAddressList, and the resulting
 * GetGetMyAddressListApiState replaces `list` and fills the adapter. Selecting a row stores it in
 * the point-mall store and navigates up. Editing opens the add-address screen with the row's id.
 * Deleting sends the id through vm.params and CalldeleteAddress, and the later
 * DeleteAddressApiState removes the matching row locally. `list` is the shared state that adapter
 * positions index into, so each change to it is followed by adapter.refresh.
 */
package com.daltavia.future.pointsmall.fragment.address

import android.util.Log
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentShippingAddressBinding
import com.daltavia.module.api.data.mall.AddressDetailData
import com.daltavia.service.FosServiceFactory

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressListFragment : FosFragment<FosFutureMallFragmentShippingAddressBinding, AddressUiState, AddressViewModel>() {

    /**
     * Only orderDetailUpdateAddress is read from the arguments, and it is false when the caller
     * did not set it.
     */
    private val arg by  navArgs<AddressListFragmentArgs>()

    override val vm by viewModel<AddressViewModel>()

    private val adapter by lazy {
        ShippingAddressAdapter()
    }

    /**
     * Index of the address whose delete result is being applied, found by the id the result names.
     */
    var currentPosition = 0

    companion object {
        private const val TAG = "ShippingAddressFragment"

    }

    /**
     * Holds the rows shown by the adapter, so a position from an adapter callback is an index into
     * this list; it is replaced on each load and shrinks on each delete result.
     */
    var list:MutableList<AddressDetailData> = mutableListOf()

    override fun onObserverData() {}

    override fun onUiCreate() {

        // tvSure and tvSureNoData both open the add-address screen with a null id, which separates
        // them from the edit action that passes an existing id.
        bind.tvSure.setOnClickListener {
            val action =
                    AddressListFragmentDirections.actionMallAddressListFragmentToAddAddressFragment(null)

            findNavController().navigate(action)
        }

        bind.tvSureNoData.setOnClickListener {
            val action =
                    AddressListFragmentDirections.actionMallAddressListFragmentToAddAddressFragment(null)

            findNavController().navigate(action)
        }

        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        adapter.setOnKotlinItemClickListener(object : ShippingAddressAdapter.IKotlinItemClickListener {

            override fun onItemClickListener(position: Int) {
                // The chosen address is written to the store before navigating up, so it is
                // already there when the previous screen resumes.
                FosServiceFactory.getInstance().store.pointMall.setSelectAddress(list[position], AddressDetailData::class.java)

                Log.e(TAG, "arg.orderDetailUpdateAddress--------" + arg.orderDetailUpdateAddress)
                // The id is also recorded for order update, but only when this screen was opened
                // with orderDetailUpdateAddress set to true.
                if (arg.orderDetailUpdateAddress){
                    FosServiceFactory.getInstance().store.pointMall.setUpdateOrderSelectAddress(list[position].id)
                }


                findNavController().navigateUp()
            }

            override fun onItemUpdateListener(position: Int) {
                val action =
                        AddressListFragmentDirections.actionMallAddressListFragmentToAddAddressFragment(list[position].id)

                findNavController().navigate(action)
            }

            override fun onItemDeleteListener(position: Int) {
                val map = mutableMapOf<String, String>()
                // The delete event carries no data of its own, so the id must be in vm.params
                // before dispatchEvent is called.
                map["id"] = list[position].id
                currentPosition = position
                vm.params = map
                vm.dispatchEvent(AddressEvent.CalldeleteAddress)
            }

        })

    }

    override fun onUiReady() {

        vm.dispatchEvent(AddressEvent.CallGetMyAddressList)

    }

    override fun onUiPause() {}

    override fun onUiState(state: AddressUiState) {

        if (state is AddressUiState.GetGetMyAddressListApiState) {

            // The adapter is attached here, on the first load result, rather than in onUiCreate,
            // so the list stays unbound until data arrives.
            list = state.data.data as MutableList<AddressDetailData>
            bind.rvData.adapter = adapter
            adapter.refresh(list)

            // A non-empty list shows the rows and the add button; an empty list hides both and
            // shows the no-data panel, which has its own add button.
            if (list.size > 0) {
                bind.rvData.visibility = View.VISIBLE
                bind.consNoData.visibility = View.GONE
                bind.tvSure.visibility = View.VISIBLE
            } else {
                bind.rvData.visibility = View.GONE
                bind.consNoData.visibility = View.VISIBLE
                bind.tvSure.visibility = View.GONE
            }

        } else if (state is AddressUiState.DeleteAddressApiState) {
            // The row is found by the id in the result, not by the position saved when delete was
            // tapped. For example, with ids [a, b, c] and state.id b, the index is 1 and the list
            // becomes [a, c]. An id that is not present gives -1, and nothing is removed.
            currentPosition = list.indexOfFirst { it.id == state.id }
            if (currentPosition < 0) return

             // The entry is read before removeAt, because after removal that index holds the next
             // row or is out of range.
             var data = list[currentPosition]

            FosServiceFactory.getInstance().store.pointMall.checkDeleteAddress(data, AddressDetailData::class.java)

            list.removeAt(currentPosition)
            adapter.refresh(list)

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

    }

    override fun onUiDestroy() {}

}
