/*
 * Shows one finished points-mall order. When the UI is ready it asks PointMeOrderViewModel for the
 * order by the orderNo navigation argument, and onUiState fills in the recipient, order number,
 * date, status, item list and parcel slips from the reply. Items pass through a shared list into
 * OrderFinishAdapter, and slips go into LogisticsAdapter. The confirm button sends a take-delivery
 * event for the same order, and its success state shows a toast and navigates up. Every reply from
 * the view model arrives through onUiState, so the screen is drawn only after the matching state
 * is emitted.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentOrderDetailBinding
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.clearNull
import com.daltavia.module.api.data.mall.ExpressSlip
import com.daltavia.module.api.data.mall.OrderDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailFinishFragment : FosFragment<FosFutureMallFragmentOrderDetailBinding, MeOrderUiState, PointMeOrderViewModel>() {


    /**
     * Resolved lazily through Koin on first access.
     */
    override val vm by viewModel<PointMeOrderViewModel>()
    /**
     * Read lazily from the fragment arguments. orderNo keys both the detail request and the
     * take-delivery call.
     */
    private val arg by navArgs<OrderDetailFinishFragmentArgs>()

    private var popupWindow: PopupWindow? = null
    private val adapter = OrderFinishAdapter()

    /**
     * Backing list for the item adapter. It is cleared and refilled in place only when a reply
     * carries items.
     */
    var list: MutableList<OrderDetails> = mutableListOf()

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener { requireActivity().finish() }

        bind.tvSure.setOnClickListener {
            // The result comes back as SetOrderTakeDeliveryApiState in onUiState.
            vm.dispatchEvent(MeOrderEvent.CallSetOrderTakeDelivery(arg.orderNo))
        }
        bind.tvUpdataPerson.setOnClickListener {
            throw IllegalArgumentException("目的 有问题")
        }

        bind.consBottom.visibility = View.GONE
        bind.tvUpdataPerson.visibility = View.GONE
        bind.tvUpdataInfo.visibility = View.GONE

    }

    override fun onUiReady() {
        bind.rvData.adapter = adapter
        // Binds the current list, which is empty on first entry, so the view has an adapter while
        // the request is in flight.
        adapter.refresh(list)
        // The reply arrives as GetGetToPurchaseOrderByOrderNoApiState and is rendered in
        // onUiState.
        vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
    }

    override fun onUiPause() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss()
        popupWindow = null
    }


    override fun onObserverData() {

    }


    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState -> {

                val data = state.data.data

                bind.tvName.text = "姓名：" + (data?.sendee).clearNull()
                bind.tvTel.text = "电话：" + data?.contact
                bind.tvAddress.text = "地址：" + "${data?.province}${data?.city}${data?.county}${data?.streetAddress}"
                bind.tvOderNum.text = "订单编号：" + "${data?.orderNo}"
                bind.tvTime.text = "下单时间：" + "${data?.orderDate}"
                // Maps the numeric status to a label. For example, 4 gives the confirm-receipt
                // string. A null status, or any code outside 1..6, gives an empty label, so
                // tvStatus shows only the prefix.
                val status = when (data?.orderStatus) {
                    1 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_unpaid)
                    2 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_paid)
                    3 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_shipped)
                    4 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_confirm_receipt)
                    5 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_cancel_order)
                    6 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_return)
                    else -> ""

                }
                bind.tvStatus.text = getString(com.daltavia.future.resource.R.string.fos_res_mall_order_status) + status

                // Skipped when the detail list is null or empty, which leaves the previously shown
                // items in place. The !! below runs only after this non-empty check.
                if (!data?.orderDetails.isNullOrEmpty()) {
                    list.clear()
                    list.addAll(data?.orderDetails!!)
                    adapter.refresh(list)
                }



                // Cleared on every reply so that a repeated state does not append duplicate slips.
                // With no express object the list stays empty and the section is hidden.
                logisticsList.clear()
                state.data.data?.express?.let { logisticsList.addAll(it.ExpressSlipList) }
                if (logisticsList.size > 0) {
                    bind.consShopLogistics.visibility = View.VISIBLE
                    // The adapter is attached only on this branch, when at least one slip exists.
                    bind.rvShopLogistics.adapter = logisticsAdapter
                    logisticsAdapter.refresh(logisticsList)
                    bind.tvExpressDelivery.text = "${data?.deliverName}: ${data?.express?.StampNumber} "
                } else {
                    bind.consShopLogistics.visibility = View.GONE
                }

            }


            is MeOrderUiState.SetOrderTakeDeliveryApiState -> {
                // The take-delivery call succeeded, so confirm it with a toast and pop this
                // screen.
                FosToast.showBlack(requireContext(), "收货成功")
                findNavController().navigateUp()
            }

            else -> {}
        }
    }


    /**
     * These are declared after the methods but are still initialised at construction, before any
     * lifecycle callback reads them.
     */
    private val logisticsAdapter = LogisticsAdapter()
    private val logisticsList: MutableList<ExpressSlip> = mutableListOf()

    companion object {
        private const val TAG = "OrderDetailFinishFragment"
    }
}
