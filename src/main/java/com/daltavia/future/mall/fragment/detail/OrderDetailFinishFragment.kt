/*
 * Shows one order's details for the order number passed in the navigation arguments, and lets the
 * user confirm that the order has been received. onUiCreate wires the click handlers and hides the
 * bottom bar and edit views. onUiReady attaches the item adapter and asks the view model to load
 * the order. onUiState then fills the text fields, the item list and the logistics section from
 * that result, or reacts to the receipt confirmation. The item list and logisticsList live in
 * fields and are refilled in place on each load result.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.future.mall.databinding.FosFutureMallFragmentOrderDetailBinding
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.clearNull
import com.daltavia.module.api.data.mall.ExpressSlip
import com.daltavia.module.api.data.mall.OrderDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailFinishFragment :  FosFragment<FosFutureMallFragmentOrderDetailBinding, MeOrderUiState, MeOrderViewModel>() {

    companion object {
        private const val TAG = "OrderDetailFinishFragment"
    }

    private var popupWindow: PopupWindow? = null

    override val vm: MeOrderViewModel by viewModel()


    private val arg: OrderDetailFinishFragmentArgs by navArgs()


    override fun onUiCreate() {

        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.tvSure.setOnClickListener {
            // This only dispatches the event; the toast and the navigation run later, when
            // SetOrderTakeDeliveryApiState reaches onUiState.
            vm.dispatchEvent(MeOrderEvent.CallSetOrderTakeDelivery(arg.orderNo))
        }
        bind.tvUpdataPerson.setOnClickListener {
            throw IllegalArgumentException("目的 有问题")
        }
        // Nothing in this fragment makes these three views visible again.
        bind.consBottom.visibility=View.GONE
        bind.tvUpdataPerson.visibility=View.GONE
        bind.tvUpdataInfo.visibility=View.GONE


    }


    private val adapter= OrderFinishAdapter()


    var list: MutableList<OrderDetails> = arrayListOf()


    override fun onUiReady() {


        bind.rvData.adapter=adapter
        // The adapter starts with the still-empty list, so no items show until the load result
        // arrives.
        adapter.refresh(list)

        // The result comes back through onUiState as GetGetToPurchaseOrderByOrderNoApiState.
        vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))




    }

    override fun onUiPause() {
        popupWindow?.dismiss()
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss()

    }


    /**
     * 物流订单有几个物流
     */
    private val logisticsAdapter:LogisticsAdapter= LogisticsAdapter()
    private var logisticsList= arrayListOf<ExpressSlip>()


    override fun onObserverData() {

    }



    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState -> {
                val data = state.data.data

                bind.tvName.text ="姓名："+data?.sendee.clearNull()
                bind.tvTel.text ="电话："+data?.contact
                bind.tvAddress.text ="地址："+data?.province+data?.city+data?.county+data?.streetAddress
                bind.tvOderNum.text ="订单编号："+data?.orderNo
                bind.tvTime.text ="下单时间："+data?.orderDate


                // Codes 1 to 6 map to status strings, so 3 gives the shipped text; any other code,
                // or missing data, gives an empty string and only the label prefix is shown.
                val status=when(data?.orderStatus){
                    1->getString(R.string.fos_res_mall_unpaid)
                    2->getString(R.string.fos_res_mall_paid)
                    3->getString(R.string.fos_res_mall_shipped)
                    4->getString(R.string.fos_res_mall_confirm_receipt)
                    5->getString(R.string.fos_res_mall_cancel_order)
                    6->getString(R.string.fos_res_mall_return)
                    else -> ""


                }


                bind.tvStatus.text =getString(R.string.fos_res_mall_order_status) + status


                // The items are replaced only when the response has at least one detail; an empty
                // or missing list leaves the items already shown in place.
                if (data?.orderDetails!=null&&data.orderDetails.isNotEmpty()){
                    list.clear()
                    list.addAll(data.orderDetails)
                    adapter.refresh(list)
                }

                // Clearing first means a response without express data hides the section instead
                // of keeping slips from an earlier load.
                logisticsList.clear()
                state.data.data?.express?.apply {
                    logisticsList.addAll(ExpressSlipList)
                }
                if (logisticsList.size>0){
                    bind.consShopLogistics.visibility=View.VISIBLE
                    bind.rvShopLogistics.adapter=logisticsAdapter
                    logisticsAdapter.refresh(logisticsList)
                    // The header joins deliverName and StampNumber, for example "name: number ".
                    bind.tvExpressDelivery.text=data?.deliverName+ ": "+ data?.express?.StampNumber+" "

                }else{
                    bind.consShopLogistics.visibility=View.GONE
                }



            }

            is MeOrderUiState.SetOrderTakeDeliveryApiState->{
                // After the toast, navigateUp returns to the previous destination in the
                // navigation graph.
                FosToast.showBlack(requireContext(),"收货成功")
                findNavController().navigateUp()
            }



            else -> {}
        }
    }


}
