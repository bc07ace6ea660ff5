/*
 * Runs the form for adding a new shipping address or editing an existing one. onUiCreate sets up
 * the region picker, the back button and the submit button. When the navigation id is present, it
 * loads that address by putting the id into vm.params and dispatching CallGetAddressById. The view
 * model replies through onUiState: a loaded address fills the form, and a successful add or update
 * goes back. The provinces, city and district fields are shared by the picker callback, the loaded
 * address and the submit step, so the request sends the region as three parts instead of the
 * combined tvXian text.
 */
package com.daltavia.future.mall.fragment.address

import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.daltavia.component.FosFragment
import com.daltavia.future.mall.databinding.FosFutureMallFragmentNewAddAddressBinding
import com.daltavia.kit.component.toast.FosToast

import io.zhanjiashu.library.RegionPicker

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddAddressFragment :
    FosFragment<FosFutureMallFragmentNewAddAddressBinding, AddressUiState, AddressViewModel>() {

    override val vm: AddressViewModel by viewModel()
    private val arg by navArgs<AddAddressFragmentArgs>()

    var list: List<String> = ArrayList()
    /**
     * Start empty and are set either by the region picker or by a loaded address; submit sends
     * whatever they hold at that moment.
     */
    var provinces = ""
    var city = ""
    var district = ""

    companion object {
        private const val TAG = "AddAddressFragment"
    }

    override fun onUiState(state: AddressUiState) {
        when (state) {
            is AddressUiState.GetADDAddressListApiState -> {
                // After a successful add or update, the screen returns to the previous one.
                findNavController().navigateUp()
            }
            is AddressUiState.GetUpdateAddressListApiState -> {
                findNavController().navigateUp()
            }
            is AddressUiState.GetAddressByIdApiState -> {
                val data = state.data.data
                data?.let {
                    provinces = it.provinces
                    city = it.city
                    // The server's area field maps to district, which is sent back as "area" on
                    // submit.
                    district = it.area
                    bind?.tvPerson?.setText(it.realname)
                    bind?.tvPhone?.setText(it.phone)
                    bind?.tvXian?.setText(provinces + " " + city + " " + district)
                    bind?.tvStreet?.setText(it.address)
                    // parseBoolean gives true only for "true" in any letter case; any other value,
                    // including null, leaves the box unchecked.
                    bind?.checkUpdata?.isChecked =
                        java.lang.Boolean.parseBoolean(it.isdefault)
                }
            }
            else -> {}
        }
    }

    override fun onUiReady() {

    }

    override fun onUiCreate() {
        bind?.tvXian?.setOnClickListener { view: View? ->
            // 初始化省市区地址选择器
            val picker = RegionPicker(requireContext())
            // Each pick overwrites all three region fields and the shown text, replacing any
            // values from a loaded address.
            picker.setOnAddressPickSuccessListener { region: RegionPicker.Region ->
                // 填充地址到控件
                Log.i(
                    "ResultTag",
                    "结果： " + region.province + " - " + region.city + " - " + region.district
                )
                provinces = region.province
                city = region.city
                district = region.district
                bind?.tvXian?.setText(region.province + " " + region.city + " " + region.district)
            }
            picker.show()
        }
        bind?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }


        Log.e(TAG, "updateId---------------" + arg.id)
        Log.e(TAG, "updateId---------------" + arg.id.isNullOrEmpty())
        // The id counts as absent when it is null, empty or the literal string "null"; in that
        // case the screen stays in add mode and loads nothing.
        if (arg.id.isNullOrEmpty() || arg.id == "null") {
        } else {
            // 修改
            bind?.tvTitle?.text = "修改收货地址"
            // 查询地址
            val params: MutableMap<String, String> = LinkedHashMap()
            params["id"] = arg.id!!
            vm.params = params
            // The event objects carry no data, so the id reaches the view model only through
            // vm.params set just before.
            vm.dispatchEvent(AddressEvent.CallGetAddressById)
        }
        bind?.tvSure?.setOnClickListener {
            // Fields are checked in order: name, phone, region, street. The first empty one shows
            // a toast and stops the submit.
            if (TextUtils.isEmpty(bind?.tvPerson?.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入姓名")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(bind?.tvPhone?.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入手机号")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(bind?.tvXian?.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入所在地区")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(bind?.tvStreet?.text.toString())) {
                FosToast.showBlack(requireContext(), "请输入详细地址")
                return@setOnClickListener
            }
            // Uses the same id test as onUiCreate, so the screen decides between add and update
            // the same way it did when it loaded.
            if (arg.id.isNullOrEmpty() || arg.id == "null") {
                // 新建
                val params: MutableMap<String, String> = LinkedHashMap()
                // 新增地址
                params["name"] = bind?.tvPerson?.text.toString()
                params["phone"] = bind?.tvPhone?.text.toString()
                params["provinces"] = provinces
                params["city"] = city
                params["area"] = district
                params["address"] = bind?.tvStreet?.text.toString()
                // The default flag is sent as the text "true" or "false".
                params["isdefault"] = bind?.checkUpdata?.isChecked.toString()
                vm.params = params
                vm.dispatchEvent(AddressEvent.CallAddAddressList)
            } else {
                // 修改地址
                val params: MutableMap<String, String> = LinkedHashMap()
                // The update request is the add request plus the id of the address being changed.
                params["id"] = arg.id!!
                params["name"] = bind?.tvPerson?.text.toString()
                params["phone"] = bind?.tvPhone?.text.toString()
                params["provinces"] = provinces
                params["city"] = city
                params["area"] = district
                params["address"] = bind?.tvStreet?.text.toString()
                params["isdefault"] = bind?.checkUpdata?.isChecked.toString()
                vm.params = params
                vm.dispatchEvent(AddressEvent.CallUpdateAddressList)
            }
        }
    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onObserverData() {


    }
}
