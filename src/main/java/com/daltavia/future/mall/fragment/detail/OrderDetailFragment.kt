/*
 * Shows one mall order's details for the order number in the navigation arguments. When the screen
 * is ready it asks the shared order view model for that order, and the order state it returns
 * fills the address, status, goods, logistics and after-sales sections. Goods rows open an
 * after-sales application in SaleActivity and after-sales rows open that request's progress there,
 * with a "type" extra telling the two apart. Confirming receipt dispatches a take-delivery event;
 * when it succeeds, the stored notification record for the order gets status 7 and the activity
 * finishes.
 */
package com.daltavia.future.mall.fragment.detail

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
import com.daltavia.future.mall.activity.SaleActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentOrderDetailBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.future.resource.R
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.clearNull
import com.daltavia.module.api.data.mall.AfterProgresse
import com.daltavia.module.api.data.mall.ExpressSlip
import com.daltavia.module.api.data.mall.OrderDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The generic parameters tie the fragment to its view binding, to the MeOrderUiState values
 * delivered to onUiState, and to the Koin-provided MeOrderViewModel that receives dispatched
 * events.
 */
class OrderDetailFragment :
    FosFragment<FosFutureMallFragmentOrderDetailBinding, MeOrderUiState, MeOrderViewModel>() {

    companion object {
        private const val TAG = "OrderDetailFragment"
    }

    /**
     * Supplies orderNo, which every request and notification update uses, and orderStatus, which
     * the goods adapter receives instead of the fetched status.
     */
    private val arg by navArgs<OrderDetailFragmentArgs>()
    override val vm by viewModel<MeOrderViewModel>()

    private val adapter = SafeAdapter()

    /**
     * Goods rows behind adapter. The return-click callback reads this list by position, so it must
     * hold the same rows the adapter was last refreshed with.
     */
    var list = mutableListOf<OrderDetails>()
    private val logisticsAdapter = LogisticsAdapter()


    private val processAdapter = ProcessAdapter()

    /**
     * Filled from the fetched order's express slips and cleared before every refill.
     */
    private var logisticsList: MutableList<ExpressSlip> = mutableListOf<ExpressSlip>()

    /**
     * After-sales entries. A process row click reads afterNo from here by position.
     */
    var processlist: MutableList<AfterProgresse> = mutableListOf()

    /**
     * Tracking number used by the copy icon. It is set only when a state brings logistics entries,
     * so a later state without them keeps the old value.
     */
    private var stampNumber = ""

    override fun onUiCreate() {
        bind.rvData.adapter = adapter

        bind.rvShopLogistics.adapter = logisticsAdapter
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        bind.tvSure.setOnClickListener {
            // Only dispatches the request; the outcome arrives later as
            // SetOrderTakeDeliveryApiState in onUiState.
            vm.dispatchEvent(MeOrderEvent.CallSetOrderTakeDelivery(arg.orderNo))
        }

        bind.tvUpdataPerson.setOnClickListener {
            throw IllegalArgumentException("修改个人信兮")
        }

        bind.ivCopy.setOnClickListener {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = stampNumber
            FosToast.showBlack(requireActivity(), "已复制")
        }

        bind.tvUpdataPerson.visibility = View.GONE
        bind.tvUpdataInfo.visibility = View.GONE

        adapter.setOnKotlinItemClickListener(object : SafeAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {


            }

            override fun onItemClickReturnListener(position: Int) {
                // The first value is count minus discountPrice as text; for integer fields, 3 and
                // 1 give "2". sepc fills both the second and third values.
                val info = OrderInfo(
                    (list[position].count - list[position].discountPrice).toString(),
                    list[position].sepc.toString(),
                    list[position].sepc.toString(),
                    list[position].price.toString(),
                    list[position].imageUrl.toString(),
                    list[position].goodName,
                    list[position].id,
                    list[position].goodsNo
                )

                val intent2 = Intent(requireActivity(), SaleActivity::class.java)


                intent2.putExtra(
                    "bundle",
                    AfterSalesApplicationFragmentArgs(info, arg.orderNo).toBundle()
                )
                // The type here is "0" with an application bundle, while the process click sends
                // "1" with a progress bundle built from afterNo.
                intent2.putExtra("type", "0")
                startActivity(intent2)
            }
        })

        processAdapter.setOnKotlinItemClickListener(object : ProcessAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {

                val intent2 = Intent(requireActivity(), SaleActivity::class.java)


                intent2.putExtra(
                    "bundle",
                    AfterSalesFragmentArgs(processlist[position].afterNo).toBundle()
                )
                intent2.putExtra("type", "1")
                startActivity(intent2)
            }
        })
    }

    override fun onObserverData() {

    }

    override fun onUiReady() {
        // Shows whatever list currently holds before the request goes out; the fetched rows
        // replace it when the order state arrives.
        adapter.refresh(list, arg.orderStatus)



        vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
    }

    override fun onUiPause() {
        popupWindow?.dismiss() // 尝试关闭
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss() // 尝试关闭
    }


    private var popupWindow: PopupWindow? = null // 声明 PopupWindow 实例变量
    override fun onUiState(state: MeOrderUiState) {
        when (state) {

            is MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState -> {
                // The response payload may be null, so every field is read through safe calls.
                val data = state.data.data
                bind.tvName.text = "姓名：${data?.sendee.clearNull()}"
                bind.tvTel.text = "电话：${data?.contact}"
                bind.tvAddress.text =
                    "地址：${data?.province}${data?.city}${data?.county}${data?.streetAddress}"
                bind.tvOderNum.text = "订单编号：${data?.orderNo}"
                bind.tvTime.text = "下单时间：${data?.orderDate}"
                val statusCode = data?.orderStatus
                // Writes the fetched status into the stored notification record as decimal text,
                // so 3 is stored as "3".
                updateNotification(arg.orderNo, statusCode.toString())
                // Codes 1 to 7 map to status strings, and any other code or null gives an empty
                // label.
                val orderStatus = when (statusCode) {
                    1 -> getString(R.string.fos_res_mall_unpaid)
                    2 -> getString(R.string.fos_res_mall_paid)//待发货
                    3 -> getString(R.string.fos_res_mall_shipped)//待收货 （已发货）
                    4 -> getString(R.string.fos_res_mall_confirm_receipt)
                    5 -> getString(R.string.fos_res_mall_cancel_order)
                    6 -> getString(R.string.fos_res_mall_return)
                    7 -> getString(R.string.fos_res_mall_completed)
                    else -> {
                        ""
                    }
                }

                bind.tvStatus.text = "订单状态：$orderStatus"
                list.clear()
                // The adapter is refreshed only when details exist. With none, the list is cleared
                // but the adapter keeps its previous rows.
                if ((data?.orderDetails?.size ?: 0) > 0) {
                    list.addAll(data?.orderDetails!!)
                    adapter.refresh(list, arg.orderStatus)
                }
                logisticsList.clear()
                // When express is null, no logistics entries are added and the section below is
                // hidden.
                data?.express?.let { logisticsList.addAll(it.ExpressSlipList) }
                processlist.clear()
                data?.afterProgresses?.let { processlist.addAll(it) }
                if (logisticsList.size > 0) {

                    bind.consShopLogistics.visibility = View.VISIBLE
                    logisticsAdapter.refresh(logisticsList)
                    bind.tvExpressDelivery.text =
                        data?.deliverName + ": " + data?.express?.StampNumber + " "
                    stampNumber = data?.express?.StampNumber.toString()

                } else {

                    bind.consShopLogistics.visibility = View.GONE
                }

                // When after-sales entries exist, their list is shown in place of the bottom
                // container; otherwise the list is hidden and the container shown.
                if (processlist.size > 0) {

                    bind.rvSale.visibility = View.VISIBLE
                    bind.rvSale.adapter = processAdapter
                    processAdapter.refresh(processlist)
                    bind.consBottom.visibility = View.GONE
                } else {
                    bind.rvSale.visibility = View.GONE
                    bind.consBottom.visibility = View.VISIBLE

                }


            }

            is MeOrderUiState.SetOrderTakeDeliveryApiState -> {
                FosToast.showBlack(requireContext(), "收货成功")
                // Stores "7", the code the status mapping above labels as completed.
                updateNotification(arg.orderNo,"7")
                // The fragment navigates up first and then finishes the hosting activity, so the
                // screen closes after a successful receipt.
                findNavController().navigateUp()
                requireActivity().finish()
            }

            else -> {

            }
        }
    }


    /**
     * Finds the stored order-info record by order number and replaces it with one that keeps its
     * id, notification id and order number but carries the new status. If no record exists, the
     * block ends early, and runCatching absorbs any database exception so the caller continues.
     */
    private fun updateNotification(orderNo: String, orderStatus: String) {
        Log.e(TAG, "updateNotification --orderNo--$orderNo")
        Log.e(TAG, "updateNotification --orderStatus--$orderStatus")
        // 根据订单编号更新推送消息的订单状态
        runCatching {

            // 获取现有的消息
            val getOrderInfoDao =
                FosDatabaseService.getInstance().mall.getOrderInfoDao().findByorderNo(orderNo) ?: return@runCatching
            Log.e(TAG, "updateNotification --getOrderInfoDao--$getOrderInfoDao")

            // 更新订单状态
            FosDatabaseService.getInstance().mall.getOrderInfoDao().update(
                OrderInfoSchema(
                    getOrderInfoDao.id,
                    getOrderInfoDao.notificationId,
                    getOrderInfoDao.orderNo,
                    orderStatus
                )
            )
        }
    }
}
