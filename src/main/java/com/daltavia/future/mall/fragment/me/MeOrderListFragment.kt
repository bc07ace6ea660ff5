/*
 * Shows one filtered list of purchase orders and lets the user open or delete them. onUiReady
 * reads the status filter from the "type" argument, attaches the adapter and asks the view model
 * for orders. onUiState handles the results: a fetched list replaces the local list and refreshes
 * the adapter, and a completed delete triggers a new fetch with the same filter. Taps hand the
 * chosen order to the parent MeOrderFragment. Long presses open a confirmation popup that dims the
 * window.
 */
package com.daltavia.future.mall.fragment.me

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.daltavia.component.FosFragment
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallFragmentMeOrderListBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteOrderBinding
import com.daltavia.future.mall.fragment.address.AddressEvent
import com.daltavia.future.mall.fragment.address.AddressViewModel
import com.daltavia.module.api.data.mall.DataSource
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MeOrderListFragment : FosFragment<FosFutureMallFragmentMeOrderListBinding, MeOrderUiState, MeOrderViewModel>() {

    companion object {
        private const val TAG = "MeFragment"
    }

    var type: String = "0"
    /**
     * Filled from the arguments in onUiReady, then reused for every fetch and for choosing the
     * empty-state art.
     */
    private var orderStatus = ""
    private var popupWindow: PopupWindow? = null
    /**
     * A page index of 1 with a page size of 10000 requests every order at once, so this screen
     * never pages.
     */
    private val pageIndex = 1
    private val pageSize = 10000
    override val vm by lazy {
        getViewModel<MeOrderViewModel>()
    }
    private val addressViewModel by lazy {
        getViewModel<AddressViewModel>()
    }
    private val adapter = OrderAdapter()
    /**
     * Click positions index into this list, so it is replaced in the same step that refreshes the
     * adapter.
     */
    private var list: MutableList<DataSource> = mutableListOf()


    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.DelOrderApiState -> {
                // A finished delete refetches with the same filter, so the removed order drops out
                // of the list.
                vm.dispatchEvent(
                    MeOrderEvent.CallGetTeroPurchaseOrd(
                        ToPurchaseOrderBody(
                            orderStatus = orderStatus,
                            pageIndex = pageIndex,
                            pageSize = pageSize,
                            endDate = null, keyWrod = null, orderBy = null, sort = null, startDate = null
                        )
                    )
                )
            }
            is MeOrderUiState.GetTeroPurchaseOrdApiState -> {
                // The server result becomes the list that the click handlers read.
                list = state.data.data?.DataSource as MutableList<DataSource>
                adapter.refresh(list,orderStatus)
                if (list.size > 0) {
                    bind.consNoData.visibility = View.GONE
                } else {
                    bind.consNoData.visibility = View.VISIBLE
                    // Status "-1" gets its own empty image and message, and any other status uses
                    // the common ones.
                    if (orderStatus.equals("-1")) {
                        bind.ivNull.setBackgroundResource(R.drawable.fos_future_mall_order_nodata)
                        bind.tvTextNull.setText(com.daltavia.future.resource.R.string.fos_res_mall_no_data_1)
                    } else {
                        bind.ivNull.setBackgroundResource(R.drawable.fos_future_mall_common_no_data)
                        bind.tvTextNull.setText(com.daltavia.future.resource.R.string.fos_res_mall_no_data_2)
                    }

                }
            }
            else -> {}
        }
    }


    override fun onUiCreate() {
        // Asks AddressViewModel for the address list on creation; its results are not handled in
        // this fragment.
        addressViewModel.dispatchEvent(AddressEvent.CallGetMyAddressList)
        adapter.setOnKotlinItemClickListener(object :OrderAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(position: Int) {
                // Routes by numeric status: 1 goes to goNoPayDetail, 2, 3, 6 and 7 go to
                // getDetail, and 4 and 5 go to detailFinish. For example, status 6 calls getDetail
                // with the string "6". Any other status does nothing.
                when (list[position].orderStatus) {
                    1 -> {
                        // 待付款
                        getMeOrderFragment().goNoPayDetail(list[position].orderNo,list[position].orderStatus.toString())
                    }
                    2, 3, 6, 7 -> {
                        getMeOrderFragment().getDetail(list[position].orderNo,list[position].orderStatus.toString())
                    }
                    4, 5 -> {
                        getMeOrderFragment().detailFinish(list[position].orderNo,list[position].orderStatus.toString())
                    }
                }
            }

            override fun orderItemLongListener(position: Int) {
                // A long press offers deletion of that order.
                showOrder(list[position].orderNo)
            }

        })
    }

    /**
     * Builds a new full-screen popup on each call and lowers the activity window alpha to 0.4
     * while it shows. Confirming dispatches CallDelOrder and then dismisses the popup.
     */
    private fun showOrder(orderNo: String) {
        val popView = FosFutureMallPopDeleteOrderBinding.inflate(LayoutInflater.from(requireContext()),null,false)
        popupWindow = PopupWindow(popView.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.isOutsideTouchable = false
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        popView.tvCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
        popView.tvSure.setOnClickListener {
            vm.dispatchEvent(MeOrderEvent.CallDelOrder(orderNo))
            popupWindow?.dismiss()
        }
        // Restores the window alpha to 1.0 whenever the popup closes, whether by cancel, confirm
        // or pause.
        popupWindow?.setOnDismissListener {
            val lp2: WindowManager.LayoutParams = requireActivity().window.attributes
            lp2.alpha = 1.0f
            popupWindow?.isFocusable = false
            popupWindow?.isTouchable = false
            requireActivity().window.attributes = lp2
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)


    }

    private fun getMeOrderFragment():MeOrderFragment{
        // Throws ClassCastException unless the parent fragment is a MeOrderFragment.
        return parentFragment as MeOrderFragment
    }


    override fun onUiReady() {
        // If the argument is missing, getString returns null and toString turns it into the text
        // "null", which is then sent as the filter.
        orderStatus = requireArguments().getString("type").toString()
        bind.rvData.adapter = adapter
        val body = ToPurchaseOrderBody(
            orderStatus = orderStatus,
            pageIndex = pageIndex,
            pageSize = pageSize,
            endDate = null, keyWrod = null, orderBy = null, sort = null, startDate = null
        )
        vm.dispatchEvent(MeOrderEvent.CallGetTeroPurchaseOrd(body))
    }

    override fun onUiPause() {
        // Dismissing here fires the dismiss listener, so the window is undimmed before the screen
        // pauses.
        popupWindow?.dismiss()
    }

    override fun onUiDestroy() {

    }

    override fun onObserverData() {
    }







}
