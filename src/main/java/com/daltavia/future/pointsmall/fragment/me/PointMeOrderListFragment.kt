/*
 * Shows one tab of the user's orders, filtered by a status string taken from the fragment
 * arguments, and lets the user open or delete an order. onUiReady reads "type", attaches the
 * adapter and sends the list request. onUiState then stores the result in list, which the click
 * callbacks index by position, and switches the empty-state view on or off. A long press opens a
 * full-screen popup that dims the window; confirming sends a delete, and the arrival of the delete
 * state sends the same list request again.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentMeOrderListBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteOrderBinding
import com.daltavia.future.pointsmall.fragment.address.AddressEvent
import com.daltavia.future.pointsmall.fragment.address.AddressViewModel
import com.daltavia.module.api.data.mall.DataSource
import com.daltavia.module.api.data.mall.ToPurchaseOrderBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointMeOrderListFragment : FosFragment<FosFutureMallFragmentMeOrderListBinding, MeOrderUiState, PointMeOrderViewModel>() {

    // 我的 Fragment 默认逻辑处理
    private  var popupWindow: PopupWindow? = null

    override val vm: PointMeOrderViewModel by viewModel()
    private val addressViewModel: AddressViewModel by viewModel()

    //订单类型
    private var orderStatus: String = ""

    // 页码
    private val pageIndex: Int = 1

    // 条数
    private val pageSize: Int = 10000

    private val adapter = OrderAdapter()
    /**
     * This must stay the same list the adapter was last refreshed with, because the adapter
     * callbacks hand back positions that are used as indexes here.
     */
    private var list: MutableList<DataSource> = mutableListOf()

    //订单类型
    var type: String = "0"

    /**
     * Nothing is observed here; results arrive through onUiState.
     */
    override fun onObserverData() = Unit

    override fun onUiCreate() {
        addressViewModel.dispatchEvent(AddressEvent.CallGetMyAddressList)
        adapter.setOnKotlinItemClickListener(object : OrderAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Reads from list, not from the adapter, so a position is only valid after the
                // latest onUiState assignment.
                val data = list[position]
                // The numeric status is passed on as text, so 3 becomes "3". The statuses -1 and
                // 8, and any code not listed, do nothing on a tap.
                when (data.orderStatus) {
                    -1, 8 -> {}
                    1 -> { //待付款
                        getMeOrderFragment().goNoPayDetail(data.orderNo, data.orderStatus.toString())
                    }
                    2, 3, 6, 7 -> { //待发货 待收货 待发货退款 待收货退款
                        getMeOrderFragment().getDetail(data.orderNo, data.orderStatus.toString())
                    }
                    4, 5 -> { //交易成功 已取消
                        getMeOrderFragment().detailFinish(data.orderNo, data.orderStatus.toString())
                    }
                }
            }

            override fun orderItemLongClickListener(position: Int) {
                showOrder(list[position].orderNo)
            }
        })

    }

    private fun showOrder(order: String) {
        val bindingPop = FosFutureMallPopDeleteOrderBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // 创建悬浮视图
        popupWindow = PopupWindow(bindingPop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.isOutsideTouchable = false
        // Lowers the alpha of the whole activity window to 0.4 while the popup is up; the dismiss
        // listener sets it back to 1.
        val params = requireActivity().window.attributes
        params.alpha = 0.4f
        requireActivity().window.attributes = params
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        //取消按钮
        bindingPop.tvCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

        //确定删除订单
        bindingPop.tvSure.setOnClickListener {
            // The list is not changed here; the reload happens when DelOrderApiState comes back.
            vm.dispatchEvent(MeOrderEvent.CallDelOrder(order))
            popupWindow?.dismiss()
        }

        // Runs on every dismissal, whether from cancel, confirm, pause or destroy, so the window
        // alpha is always restored.
        popupWindow?.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow?.isFocusable = false
            popupWindow?.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Because the popup is MATCH_PARENT in both directions, centring it on the decor view
        // covers the whole screen.
        popupWindow?.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
    }

    override fun onUiReady() {

        // 获取传过来的数据
        orderStatus = requireArguments().getString("type").toString()
        this.bind.rvData.adapter = adapter

        //请求数据
        val body = ToPurchaseOrderBody(
            startDate = null,
            keyWrod = null,
            orderBy = null,
            orderStatus = orderStatus,
            pageIndex = pageIndex,
            pageSize = pageSize,
            endDate = null,
            sort = null
        )
        // Only the status filter is set; with pageIndex 1 and pageSize 10000, the whole tab
        // arrives in a single response.
        vm.dispatchEvent(MeOrderEvent.CallGetTeroPurchaseOrd(body))
    }

    override fun onUiPause() {
        // Closing the popup here also runs its dismiss listener, which brings the window alpha
        // back to 1 before the fragment leaves view.
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.GetTeroPurchaseOrdApiState -> {
                // Replaces the whole list with the response's DataSource, so earlier items are
                // never merged with new ones.
                list = state.data.data?.DataSource as MutableList<DataSource>
                adapter.refresh(list, orderStatus)

                if (list.size > 0) {
                    this.bind.consNoData.visibility = View.GONE
                } else {
                    this.bind.consNoData.visibility = View.VISIBLE
                    // An empty "-1" tab gets its own image and text; every other status shares the
                    // common no-data image and text.
                    if (orderStatus=="-1"){
                        this.bind.ivNull.setBackgroundResource(R.drawable.fos_future_mall_order_nodata)
                        this.bind.tvTextNull.setText(com.daltavia.future.resource.R.string.fos_res_mall_no_data_1)
                    }else{
                        this.bind.ivNull.setBackgroundResource(R.drawable.fos_future_mall_common_no_data)
                        this.bind.tvTextNull.setText(com.daltavia.future.resource.R.string.fos_res_mall_no_data_2)
                    }

                }
            }
            is MeOrderUiState.DelOrderApiState -> {
                // Rebuilds the same request as onUiReady, so the current tab is fetched again
                // after a delete.
                val body = ToPurchaseOrderBody(
                    startDate = null,
                    keyWrod = null,
                    orderBy = null,
                    orderStatus = orderStatus,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    endDate = null,
                    sort = null
                )
                vm.dispatchEvent(MeOrderEvent.CallGetTeroPurchaseOrd(body))
            }

            else -> {}
        }
    }


    /**
     * Throws ClassCastException unless this fragment is hosted as a child of PointMeOrderFragment.
     */
    private fun getMeOrderFragment(): PointMeOrderFragment = this.parentFragment as PointMeOrderFragment

    companion object {
        private const val TAG = "MeFragment"
    }
}
