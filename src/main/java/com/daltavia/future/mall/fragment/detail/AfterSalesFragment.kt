/*
 * Shows one after-sales request in detail, loaded and revoked through MeOrderViewModel using the
 * afterNo taken from the navigation arguments. onUiReady sends the load event. onUiState then
 * receives GetAfterOrderApiState and fills the text views, the status-dependent sections and four
 * list adapters. While rendering, it stores the express number, the address text and the image
 * list in fields that the copy buttons and the image viewer read later. Revoking sends an event,
 * and its RevokeAfterApiState result closes the host activity.
 */
package com.daltavia.future.mall.fragment.detail

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.component.glide.loadWithPlace
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAfterSaleDetailBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopImageBinding
import com.daltavia.future.mall.fragment.logistics.LogisticsInfoFragmentArgs
import com.daltavia.future.mall.fragment.me.ImgSafeDetailAdapter
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.mall.ExpressSlip
import com.daltavia.module.api.result.mall.AfterDetail
import com.daltavia.module.api.result.mall.AfterImg
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能: 商品-售后详情
 */
class AfterSalesFragment : FosFragment<FosFutureMallFragmentAfterSaleDetailBinding, MeOrderUiState, MeOrderViewModel>() {

    companion object {
        private const val TAG = "AfterSalesFragment"
    }

    /**
     * afterNo from these arguments is used for three things: loading the order, revoking it, and
     * opening the logistics screen.
     */
    private val arg by navArgs<AfterSalesFragmentArgs>()

    override val vm: MeOrderViewModel by viewModel()

    /**
     * Bound to rvData in onUiReady and bound again on every order render.
     */
    private val adapter: SafeDetailAdapter by lazy {
        SafeDetailAdapter()
    }

    private val aftersalesProgressAdapter: ProcessEvolveAdapter by lazy {
        ProcessEvolveAdapter()
    }

    /**
     * Replaced, not appended to, each time an order state arrives.
     */
    private var list: MutableList<AfterDetail> = mutableListOf()

    /**
     * Cleared and refilled on each render, and its size decides whether the shop logistics block
     * is shown.
     */
    private var logisticsList: MutableList<ExpressSlip> = mutableListOf()

    private val logisticsAdapter by lazy {
        LogisticsAdapter()
    }

    private val imgAdapter: ImgSafeDetailAdapter by lazy {
        ImgSafeDetailAdapter()
    }

    /**
     * Kept in step with imgAdapter, so a click position from the adapter indexes the same
     * AfterImg.
     */
    var imgList = mutableListOf<AfterImg>()

    /**
     * Set only when the order has logistics entries, and read by the ivCopy handler.
     */
    private var stampNumber = ""

    /**
     * Holds consignee, phone and address joined by single spaces, and read by the ivEdit handler.
     */
    private var copyAddress = ""

    override fun onUiCreate() {
        bind.rvShopLogistics.adapter = logisticsAdapter

        bind.rvImg.adapter = imgAdapter

        bind.ivBack.setOnClickListener {
            // Closes the whole host activity rather than popping a navigation destination.
            requireActivity().finish()
        }

        // 复制
        bind.ivCopy.setOnClickListener {
            val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Assigning text replaces whatever the clipboard held before.
            clipboardManager.text = stampNumber
            FosToast.showBlack(requireActivity(), "已复制")
        }
        // 复制地址
        bind.ivEdit.setOnClickListener {
            val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = copyAddress
            FosToast.showBlack(requireActivity(), "已复制")
        }
        bind.tvRevokeApplication.setOnClickListener {
            // The outcome comes back to onUiState as RevokeAfterApiState.
            vm.dispatchEvent(MeOrderEvent.CallRevokeAfter(arg.afterNo))
        }
        bind.tvLogisticsInfo.setOnClickListener {
            val bundle = LogisticsInfoFragmentArgs(arg.afterNo).toBundle()
            // The logistics screen receives the same afterNo, packed as LogisticsInfoFragmentArgs.
            findNavController().navigate(R.id.action_global_loginsticsinfo_fragment, bundle)
        }
        imgAdapter.setOnKotlinItemClickListener(object : ImgSafeDetailAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {}
            override fun onItemClickDeleteListener(position: Int) {}
            override fun onItemClickSelectPhotoListener() {}
            // Only the look callback does anything. runCatching swallows an out-of-range position
            // or any failure while opening the popup.
            override fun onItemClickLookListener(position: Int) {
                runCatching {
                    initPopWindow(imgList[position].afterImg)
                }
            }
        })
    }


    override fun onUiReady() {
        bind.rvData.adapter = adapter
        bind.rvProcess.adapter = aftersalesProgressAdapter

        // Starts the load, and the response comes back to onUiState as GetAfterOrderApiState.
        vm.dispatchEvent(MeOrderEvent.CallGetAfterOrder(arg.afterNo))
    }

    override fun onObserverData() {
    }

    override fun onUiState(uiState: MeOrderUiState) {
        when (uiState) {
            is MeOrderUiState.RevokeAfterApiState -> {
                // The server message is shown only when it is present, but the activity is
                // finished either way.
                uiState.data.message?.let { FosToast.showBlack(requireContext(), it) }
                requireActivity().finish()
            }
            is MeOrderUiState.GetAfterOrderApiState -> {

                val afterOrder = uiState.data.data
                // The first afterDetails entry supplies both the refund number here and the count
                // below.
                bind.tvOrder.text = "退款编号：${afterOrder?.afterDetails?.get(0)?.afterSalesNo}"
                bind.tvTime.text = "发起时间：${afterOrder?.createTime}"
                // afterType is compared as text, so the value 2 becomes "2". A null order gives
                // "null", which matches no branch and leaves tvSaleType unchanged.
                when (afterOrder?.afterType.toString()) {
                    "1" -> {
                        bind.tvSaleType.text = "售后类型：退货退款"
                    }
                    "2" -> {
                        bind.tvSaleType.text = "售后类型：仅退货"
                    }
                    "3" -> {
                        bind.tvSaleType.text = "售后类型：换货"
                    }
                }
                bind.tvReasonRefund.text = "退款原因：${afterOrder?.afterGoodReason}"
                bind.tvMaioshu.text = "货物状态：${afterOrder?.afterGoodState}"
                bind.tvRefundMoney.text = "退款金额：${afterOrder?.afterPrice}"
                bind.tvRefundMoney.text = "退款金额：${afterOrder?.afterPrice}"
                bind.tvRefundCount.text = "退款数量：${afterOrder?.afterDetails?.get(0)?.count}"
                bind.tvShuoming.text = "${afterOrder?.afterExplain}"

                var string = ""
                // Statuses 4 and 5 both read as completed, and any other value leaves the status
                // text empty.
                when (afterOrder?.afterStatus) {
                    1 -> {
                        string = "待商家审核"
                    }
                    2 -> {
                        string = "待退货"
                    }
                    3 -> {
                        string = "运输中"
                    }
                    4, 5 -> {
                        string = "已完成"
                    }
                }
                bind.tvStatus.text = string
                bind.tvName.text = afterOrder?.address?.consignee
                bind.tvTel.text = afterOrder?.address?.phone
                bind.tvAddress.text = afterOrder?.address?.address
                // Kotlin string concatenation turns a null part into the text "null" in the copied
                // address.
                copyAddress = afterOrder?.address?.consignee + " " +afterOrder?.address?.phone+ " "+afterOrder?.address?.address
                // Only status 2 shows the return detail, return method and tip sections, and every
                // other status hides all three.
                if(afterOrder?.afterStatus == 2){
                    bind.consDetail.visibility = VISIBLE
                    bind.consReturnMethod.visibility = VISIBLE
                    bind.tvTip.visibility = VISIBLE
                }else{
                    bind.consDetail.visibility = GONE
                    bind.consReturnMethod.visibility = GONE
                    bind.tvTip.visibility = GONE
                }
                imgList.clear()
                afterOrder?.afterImg?.let { imgList.addAll(it) }
                imgAdapter.refresh(imgList)
                // If afterDetails is not a MutableList, or is null, the adapter is given an empty
                // list.
                list = (afterOrder?.afterDetails as? MutableList<AfterDetail>) ?: mutableListOf()
                bind.rvData.adapter = adapter
                adapter.refresh(list)
                // The progress list is refreshed only when the response carries an order.
                afterOrder?.let { processs ->
                    bind.rvProcess.adapter = aftersalesProgressAdapter
                    aftersalesProgressAdapter.refresh(processs.progress)
                }

                logisticsList.clear()
                uiState.data.data?.express?.let { logisticsList.addAll(it.ExpressSlipList) }
                // Any exception while filling the logistics block hides the block instead of
                // leaving it half filled.
                try {
                    // For example, two slips make the block visible and fill the adapter, while
                    // zero slips hide it.
                    if (logisticsList.size > 0) {
                        bind.consShopLogistics.visibility = VISIBLE
                        bind.rvShopLogistics.adapter = logisticsAdapter
                        logisticsAdapter.refresh(logisticsList)
                        bind.tvExpressDelivery.text = "${afterOrder?.deliverName}: ${afterOrder?.express?.StampNumber} "
                        // toString turns a missing StampNumber into the text "null", and that text
                        // is what ivCopy would copy.
                        stampNumber = afterOrder?.express?.StampNumber.toString()
                    } else {
                        bind.consShopLogistics.visibility = GONE
                    }
                } catch (e: Exception) {
                    bind.consShopLogistics.visibility = GONE
                }
            }
            else -> {}
        }
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Opens a full-screen black popup that shows the image at url. Each call creates a new popup,
     * and tapping the image dismisses it.
     */
    private fun initPopWindow(url: String) {
        val popBinding = FosFutureMallPopImageBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        popBinding.root.setBackgroundColor(Color.BLACK)
        val mPopWindow = PopupWindow(
            popBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Being focusable lets the popup take touches and the back key away from the screen
        // beneath.
        mPopWindow.isFocusable = true
        mPopWindow.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        // Loads the image into logoB, using the mall placeholder drawable from the resource
        // module.
        popBinding.logoB.loadWithPlace(url, com.daltavia.future.resource.R.drawable.fos_res_mall_placehold_image)
        popBinding.logoB.setOnClickListener {
            mPopWindow.dismiss()
        }
    }
}
