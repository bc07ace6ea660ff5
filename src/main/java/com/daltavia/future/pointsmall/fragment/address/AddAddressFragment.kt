/*
 * Form screen that either adds a new delivery address or edits an existing one, chosen by the id
 * navigation argument. The picked region is kept in the provinces, city and district fields, and
 * those fields, not the shown text, are what get sent. In edit mode the address is first requested
 * by id, and onUiState fills the form from the reply. On submit, four fields are checked, a
 * parameter map is assigned to vm.params, and then an add or update event is dispatched; these
 * events carry no data themselves. Either success state pops back to the previous screen.
 */
package com.daltavia.future.pointsmall.fragment.address

import android.text.TextUtils
import android.util.Log
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentNewAddAddressBinding
import com.daltavia.kit.component.toast.FosToast
import io.zhanjiashu.library.RegionPicker
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddAddressFragment : FosFragment<FosFutureMallFragmentNewAddAddressBinding,AddressUiState, AddressViewModel>(){
    override val vm: AddressViewModel by viewModel<AddressViewModel>()

    private val arg: AddAddressFragmentArgs by navArgs <AddAddressFragmentArgs> ()

    override fun onUiCreate() {
        bind.tvXian.setOnClickListener {
            // A new picker is built on every tap; its callback overwrites the three region fields
            // and the shown text together.
            var regionPicker:RegionPicker =  RegionPicker(requireContext())
            regionPicker.setOnAddressPickSuccessListener { region ->
                Log.i("ResultTag","结果： ${region.province} - ${region.city} - ${region.district}")
                provinces = region.province
                city = region.city
                district = region.district
                bind.tvXian.text = region.province + " " + region.city + " " + region.district
            }
            regionPicker.show()
        }

        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // An id that is null, empty or the literal text "null" means add mode; any other value
        // switches the title and loads that address.
        arg.id?.let{
            if (it.isNotEmpty() && it != "null") {
                bind.tvTitle.text = "修改收货地址"
                var params = mutableMapOf<String,String>()
                // The !! holds because this block only runs inside let on a non-null id.
                params.put("id",arg.id!!)
                vm.params = params
                vm.dispatchEvent(AddressEvent.CallGetAddressById)
            }
        }

        bind.tvSure.setOnClickListener {
            // Checks run in screen order, and only the first empty field gets a toast before the
            // tap is dropped; the region check reads the shown text, which is set only together
            // with the region fields, either by the picker or by a loaded address.
            if (TextUtils.isEmpty(bind.tvPerson.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入姓名")
                return@setOnClickListener
            }else if (TextUtils.isEmpty(bind.tvPhone.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入手机号")
                return@setOnClickListener
            }else if (TextUtils.isEmpty(bind.tvXian.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入所在地区")
                return@setOnClickListener
            }else if (TextUtils.isEmpty(bind.tvStreet.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入详细地址")
                return@setOnClickListener
            }else{
                // Uses the same add-mode test as the load step above, so a screen that loaded an
                // address always saves through update.
                if (arg.id.isNullOrEmpty() || arg.id == "null") {
                    var params = mutableMapOf<String, String>()
                    params.put("name", bind.tvPerson.text.toString())
                    params.put("phone", bind.tvPhone.text.toString())
                    params.put("provinces", provinces)
                    params.put("city", city)
                    params.put("area", district)
                    params.put("address", bind.tvStreet.text.toString())
                    // The checkbox goes out as the text "true" or "false".
                    params.put("isdefault", bind.checkUpdata.isChecked.toString())
                    vm.params = params
                    vm.dispatchEvent(AddressEvent.CallAddAddressList)
                }else{
                    var params = mutableMapOf<String, String>()
                    // Update sends the same keys as add plus the id of the record to change.
                    params.put("id", arg.id!!)
                    params.put("name", bind.tvPerson.text.toString())
                    params.put("phone", bind.tvPhone.text.toString())
                    params.put("provinces", provinces)
                    params.put("city", city)
                    params.put("area", district)
                    params.put("address", bind.tvStreet.text.toString())
                    params.put("isdefault", bind.checkUpdata.isChecked.toString())
                    vm.params = params
                    vm.dispatchEvent(AddressEvent.CallUpdateAddressList)
                }
            }

        }
    }
    companion object {
        private const val TAG = "AddAddressFragment"
    }
    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onObserverData() {
    }

    var list = mutableListOf<String>()
    /**
     * The region parts stay empty strings until the picker or a loaded address sets them.
     */
    var provinces = ""
    var city = ""
    var district = ""

    override fun onUiState(state: AddressUiState) {
        when(state){
            is AddressUiState.GetADDAddressListApiState -> {
                findNavController().navigateUp()
            }
            is AddressUiState.GetUpdateAddressListApiState -> {
                findNavController().navigateUp()
            }
            is AddressUiState.GetAddressByIdApiState -> {
                // If the reply has no data, the form is left as it is.
                state.data.data?.let {
                    provinces = it.provinces
                    city = it.city
                    district = it.area
                    bind.tvPerson.setText(it.realname)
                    bind.tvPhone.setText(it.phone)
                    bind.tvXian.setText(provinces+" "+city+" "+district)
                    bind.tvStreet.setText(it.address)
                    bind.checkUpdata.isChecked = it.isdefault.toBoolean()
                }
            }
            else -> {

            }
        }

    }
}
