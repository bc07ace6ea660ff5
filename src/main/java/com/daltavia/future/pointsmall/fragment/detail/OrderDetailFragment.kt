/*
 * Shows the details of one order, fetched by the order number from the navigation arguments.
 * onUiReady sends the fetch event to the view model, and onUiState fills the header text, item
 * rows, logistics entries and after-sales entries from the response. Item rows and after-sales
 * rows open SaleActivity with an argument bundle and a "type" extra: "0" for an item and "1" for
 * an after-sales entry. The confirm button sends a take-delivery event, and success closes the
 * activity. Each status received is also written to the stored order record.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.mall.schema.OrderInfoSchema
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentOrderDetailBinding
import com.daltavia.future.pointsmall.activity.SaleActivity
import com.daltavia.future.pointsmall.datas.OrderInfo
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.clearNull
import com.daltavia.module.api.data.mall.AfterProgresse
import com.daltavia.module.api.data.mall.ExpressSlip
import com.daltavia.module.api.data.mall.OrderDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailFragment : FosFragment<FosFutureMallFragmentOrderDetailBinding, MeOrderUiState, PointMeOrderViewModel>() {
    /**
     * Supplies orderNo for every request and orderStatus for the item adapter, so the item adapter
     * uses the status passed in and not the status in the response.
     */
    private val arg: OrderDetailFragmentArgs by navArgs()
    private var popupWindow : PopupWindow? = null
    override val vm by viewModel<PointMeOrderViewModel>()
    private val adapter = PointSafeAdapter()
    /**
     * Backs the item adapter, and click positions index straight into it, so it must hold the same
     * rows the adapter was last refreshed with.
     */
    var list =  mutableListOf<OrderDetails>()
    private  val logisticsAdapter=LogisticsAdapter()
    private  val processAdapter=ProcessAdapter()
    private val logisticsList = mutableListOf<ExpressSlip>()
    /**
     * Holds the after-sales entries, and after-sales click positions index into this list the same
     * way.
     */
    var processlist = mutableListOf<AfterProgresse>()
    /**
     * Stays empty until a response with logistics entries arrives, and the copy button copies
     * whatever value it holds at that moment.
     */
    private var stampNumber: String = ""
    companion object {
        private const val TAG = "OrderDetailFragment"
    }

    /**
     * Only the item and logistics adapters are attached here, and the after-sales list gets its
     * adapter in onUiState once entries exist.
     */
    override fun onUiCreate() {
        bind.rvData.adapter = adapter
        bind.rvShopLogistics.adapter = logisticsAdapter

        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.tvSure.setOnClickListener {
            vm.dispatchEvent(MeOrderEvent.CallSetOrderTakeDelivery(arg.orderNo))
        }
        bind.tvUpdataPerson.setOnClickListener {
            throw IllegalArgumentException("修改个人信兮")
        }
        bind.ivCopy.setOnClickListener {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(stampNumber)
            FosToast.showBlack(requireActivity(), "已复制")
        }
        bind.tvUpdataPerson.visibility = View.GONE
        bind.tvUpdataInfo.visibility = View.GONE
        adapter.setOnKotlinItemClickListener(object : PointSafeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {}
            override fun onItemClickReturnListener(position: Int) {
                // The first value is count minus discountPrice, rendered as text. For example,
                // count 3 and discountPrice 1 give "2". The spec value fills both the second and
                // third arguments.
                val orderInfo =  OrderInfo("${list[position].count-list[position].discountPrice}",
                    "${list[position].sepc}","${list[position].sepc}",
                    "${list[position].price}","${list[position].imageUrl}",
                    list[position].goodName,list[position].id,list[position].goodsNo)
                    val intent= Intent(requireActivity(),SaleActivity::class.java)
                    intent.putExtra("bundle",AfterSalesApplicationFragmentArgs(orderInfo,arg.orderNo).toBundle())
                    // "0" tells SaleActivity that the bundle holds application arguments for one
                    // order item.
                    intent.putExtra("type","0")
                    startActivity(intent)
            }

        })
        processAdapter.setOnKotlinItemClickListener(object : ProcessAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                val intent= Intent(requireActivity(),SaleActivity::class.java)
                // The after-sales number is the only argument passed, and "type" "1" tells
                // SaleActivity which argument class the bundle holds.
                intent.putExtra("bundle",AfterSalesFragmentArgs(processlist[position].afterNo).toBundle())
                intent.putExtra("type","1")
                startActivity(intent)
            }

        })
    }
    override fun onUiReady() {
        // On first creation list is still empty, so rows appear only after the fetch below
        // answers.
        adapter.refresh(list,arg.orderStatus)
        vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
    }

    override fun onUiPause() {
        // The popup is dismissed and its reference dropped, so it does not outlive the visible
        // fragment.
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss()
        popupWindow = null
    }
    override fun onUiState(state: MeOrderUiState) {
        if (state is MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState){
            val info=state.data.data
            bind.tvName.text= "姓名：${(info?.sendee).clearNull()}"
            bind.tvTel.text="电话：${info?.contact}"
            bind.tvAddress.text="地址：${info?.province}${info?.city}${info?.county}${info?.streetAddress}"
            bind.tvOderNum.text="订单编号：${info?.orderNo}"
            bind.tvTime.text="下单时间：${info?.orderDate}"
            updateNotification(arg.orderNo,info?.orderStatus.toString())
            // Status codes 1 to 7 map to string resources, and any other code or a missing one
            // adds nothing after the label.
            val status=when(info?.orderStatus){
                1->getString(R.string.fos_res_mall_unpaid)
                2->getString(R.string.fos_res_mall_paid)
                3->getString(R.string.fos_res_mall_shipped)
                4->getString(R.string.fos_res_mall_confirm_receipt)
                5->getString(R.string.fos_res_mall_cancel_order)
                6->getString(R.string.fos_res_mall_return)
                7->getString(R.string.fos_res_mall_completed)
                else-> {""}
            }
            bind.tvStatus.text=getString(R.string.fos_res_mall_order_status)+status
            // Each response replaces the rows rather than appending to them, so repeated states do
            // not duplicate entries.
            list.clear()
            if (!info?.orderDetails.isNullOrEmpty()){
                list.addAll(info?.orderDetails!!)
                adapter.refresh(list,arg.orderStatus)
            }
            logisticsList.clear()
            state.data.data?.express?.ExpressSlipList?.let{
                logisticsList.addAll(it)
            }
            processlist.clear()
            info?.afterProgresses?.let{
                processlist.addAll(it)
            }
            // The logistics block and stampNumber are set only when the response has at least one
            // logistics entry, and otherwise the block is hidden.
            if (logisticsList.size>0){
                bind.consShopLogistics.visibility=View.VISIBLE
                logisticsAdapter.refresh(logisticsList)
                bind.tvExpressDelivery.text="${info?.deliverName}: ${info?.express?.StampNumber} "
                stampNumber = info?.express?.StampNumber.toString()
            }else bind.consShopLogistics.visibility=View.GONE
            // The bottom container is shown only when there are no after-sales entries, and the
            // two are never visible together.
            if (processlist.size>0){
                bind.rvSale.visibility=View.VISIBLE
                bind.rvSale.adapter=processAdapter
                processAdapter.refresh(processlist)
                bind.consBottom.visibility=View.GONE
            }else {
                bind.rvSale.visibility=View.GONE
                bind.consBottom.visibility=View.VISIBLE
            }
        }else if (state is MeOrderUiState.SetOrderTakeDeliveryApiState){
            FosToast.showBlack(requireContext(),"收货成功")
            // Stores "7", the code the status switch maps to the completed string.
            updateNotification(arg.orderNo,"7")
            // Navigation goes up first, and then the hosting activity is finished.
            findNavController().navigateUp()
            requireActivity().finish()
        }

    }
    /**
     * Looks up the stored record by order number and writes a new row that keeps its id,
     * notificationId and orderNo but replaces the status. When no record exists, nothing is
     * written.
     */
    private fun updateNotification(orderNo: String, orderStatus: String) {
        Log.e(TAG, "updateNotification --orderNo--$orderNo")
        Log.e(TAG, "updateNotification --orderStatus--$orderStatus")
        try {
            val info = FosDatabaseService.instance.mall.orderInfoDao.findByorderNo(orderNo)
            if (info != null) {
                Log.e(TAG, "updateNotifination --getOrderInfoDao--$info")
                FosDatabaseService.instance.mall.orderInfoDao
                    .update(
                        OrderInfoSchema(
                            info.id, info.notificationId, info.orderNo, orderStatus
                        )
                    )
            }
        } catch (e: Exception) {
            // Failures while updating the stored order record are ignored
        }
    }

    /**
     * No extra observers are registered here, because every response reaches this fragment through
     * onUiState.
     */
    override fun onObserverData() {}

}
