/*
 * Shows the detail of one after-sales request, keyed by the afterNo navigation argument. onUiReady
 * binds the adapters and sends a fetch event to the view model. onUiState then fills the text
 * fields, status, images, progress and logistics sections from GetAfterOrderApiState. The
 * stampNumber and copyAddress strings are cached while that state is handled and read later by the
 * two copy buttons. Revoking sends another event, and its RevokeAfterApiState result shows a
 * message and closes the activity.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.component.glide.loadWithPlace
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAfterSaleDetailBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopImageBinding
import com.daltavia.future.pointsmall.fragment.logistics.LoginsticsInfoFragmentArgs
import com.daltavia.future.pointsmall.fragment.me.ImgSafeDetailAdapter
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.result.mall.AfterDetail
import com.daltavia.module.api.result.mall.AfterImg
import com.daltavia.module.api.data.mall.ExpressSlip
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述 ：售后单详情
 */
class AfterSalesFragment : FosFragment<FosFutureMallFragmentAfterSaleDetailBinding, MeOrderUiState, PointMeOrderViewModel>() {

    companion object {
        private const val TAG = "AfterSalesFragment"
    }

    /**
     * The afterNo in these arguments is the single key used for fetching, revoking and opening the
     * logistics screen.
     */
    private val arg by navArgs<AfterSalesFragmentArgs>()

    override val vm: PointMeOrderViewModel by viewModel()

    private val adapter = SafeDetailAdapter()

    private val afterSalesProgressAdapter = ProcessEvolveAdapter()
    /**
     * Replaced as a whole on each detail state and only read to refresh the detail adapter.
     */
    var list: MutableList<AfterDetail> = mutableListOf()

    private val logisticsList: MutableList<ExpressSlip> = mutableListOf()
    private val logisticsAdapter = LogisticsAdapter()

    private val imgAdapter = ImgSafeDetailAdapter()
    /**
     * Cleared and refilled on each detail state. The image click handler indexes into it by
     * adapter position, so it must match what imgAdapter shows.
     */
    var imgList: MutableList<AfterImg> = mutableListOf()

    /**
     * The parcel number copied by ivCopy. It is set only when the detail carries logistics
     * entries, so otherwise it keeps whatever it held before.
     */
    private var stampNumber: String = ""
    /**
     * Consignee, phone and address joined by single spaces, rebuilt on every detail state and
     * copied by ivEdit.
     */
    private var copyAddress: String = ""

    override fun onUiCreate() {
        bind.rvShopLogistics.adapter = logisticsAdapter
        bind.rvImg.adapter = imgAdapter

        // Back finishes the hosting activity rather than popping the navigation stack.
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.ivCopy.setOnClickListener {
            val clipboard: ClipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = stampNumber
            FosToast.showBlack(requireActivity(), "已复制")
        }
        bind.ivEdit.setOnClickListener {
            val clipboard: ClipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = copyAddress
            FosToast.showBlack(requireActivity(), "已复制")
        }
        bind.tvRevokeApplication.setOnClickListener {
            // The result arrives in onUiState as RevokeAfterApiState.
            vm.dispatchEvent(MeOrderEvent.CallRevokeAfter(arg.afterNo))
        }
        bind.tvLogisticsInfo.setOnClickListener {
            // The logistics screen receives the same afterNo through its generated argument
            // bundle.
            val bundle =
                LoginsticsInfoFragmentArgs(arg.afterNo).toBundle()
            findNavController().navigate(
                com.daltavia.future.pointmall.R.id.action_global_loginsticsinfo_fragment,
                bundle
            )
        }
        imgAdapter.setOnKotlinItemClickListener(object :
            ImgSafeDetailAdapter.IKotlinItemClickListener {
            override fun onItemClickLookListener(position: Int) {
                // runCatching turns a tap on a position that is no longer in imgList into a no-op
                // instead of a crash.
                runCatching {
                    initPopWindow(imgList[position].afterImg)
                }

            }

            override fun onItemClickDeleteListener(position: Int) {
            }

            override fun onItemClickSelectPhotoListener() {

            }

            override fun onItemClickListener(position: Int) {

            }
        })
    }

    override fun onUiReady() {
        bind.rvData.adapter = adapter
        bind.rvProcess.adapter = afterSalesProgressAdapter


        // The fetch is sent only after the adapters are attached, so the response always finds
        // bound lists.
        vm.dispatchEvent(MeOrderEvent.CallGetAfterOrder(arg.afterNo))
    }

    override fun onObserverData() {

    }

    override fun onUiState(state: MeOrderUiState) {
        // Only the detail and revoke states are handled; any other state is ignored.
        if (state is MeOrderUiState.GetAfterOrderApiState) {
            val res = state.data.data
            // The refund number here and the refund count below come from the first entry of
            // afterDetails.
            bind.tvOrder.text = "退款编号：${res?.afterDetails?.get(0)?.afterSalesNo}"
            bind.tvTime.text = "发起时间：${res?.createTime}"
            // afterType is turned into a string before matching, so a numeric 2 matches "2". Any
            // value outside 1 to 3 leaves tvSaleType showing whatever the previous state wrote.
            when (res?.afterType.toString()) {
                "1" -> { // 如果类型为 1
                    bind.tvSaleType.text = "售后类型：退货退款"
                }

                "2" -> { // 如果类型为 2
                    bind.tvSaleType.text = "售后类型：仅退货"
                }

                "3" -> { // 如果类型为 3
                    bind.tvSaleType.text = "售后类型：换货"
                }
            }

            bind.tvReasonRefund.text = "退款原因：${res?.afterGoodReason}"
            bind.tvMaioshu.text = "货物状态：${res?.afterGoodState}"
            bind.tvRefundMoney.text = "退款金额：${res?.afterPrice}"
            bind.tvRefundMoney.text = "退款金额：${res?.afterPrice}"
            bind.tvRefundCount.text = "退款数量：${res?.afterDetails?.get(0)?.count}"
            bind.tvShuoming.text = res?.afterExplain.toString()
            // Statuses 4 and 5 both show the completed text. Null or any other value blanks the
            // field.
            when (res?.afterStatus) {
                1 -> {
                    bind.tvStatus.text = "待商家审核"
                }

                2 -> {
                    bind.tvStatus.text = "待退货"
                }

                3 -> {
                    bind.tvStatus.text = "运输中"
                }

                4 -> {
                    bind.tvStatus.text = "已完成"
                }

                5 -> {
                    bind.tvStatus.text = "已完成"
                }

                else -> {
                    bind.tvStatus.text = ""
                }
            }
            bind.tvName.text = res?.address?.consignee
            bind.tvTel.text = res?.address?.phone
            bind.tvAddress.text = res?.address?.address
            copyAddress =
                "${res?.address?.consignee} ${res?.address?.phone} ${res?.address?.address}"
            // The return panels and tip appear only for status 2, the awaiting-return status in
            // the switch above.
            if (res?.afterStatus == 2) {
                bind.consDetail.visibility = View.VISIBLE
                bind.consReturnMethod.visibility = View.VISIBLE
                bind.tvTip.visibility = View.VISIBLE
            } else {
                bind.consDetail.visibility = View.GONE
                bind.consReturnMethod.visibility = View.GONE
                bind.tvTip.visibility = View.GONE
            }
            // Clearing before adding keeps repeated detail states from piling up images.
            imgList.clear()
            res?.afterImg?.let { imgList.addAll(it) }
            imgAdapter.refresh(imgList)
            // A missing detail list shows as empty. Without a res there is nothing more to show,
            // so from here on res is non-null and the following lines read it without ?.
            list = res?.afterDetails?.toMutableList() ?: mutableListOf()
            bind.rvData.adapter = adapter
            adapter.refresh(list)
            // With no res, the logistics section is hidden and handling stops, so the progress
            // list keeps its earlier contents.
            if (res == null) {
                bind.consShopLogistics.visibility = View.GONE
                return
            }

            bind.rvProcess.adapter = afterSalesProgressAdapter
            afterSalesProgressAdapter.refresh(res.progress) // 刷新适配器数据
            logisticsList.clear()

            // Reads the same object as res; a missing express block leaves logisticsList empty,
            // which hides the section below.
            state.data.data?.express?.let { logisticsList.addAll(it.ExpressSlipList) }
            // Any exception while filling the logistics section hides the section instead of
            // propagating out of onUiState.
            try {
                if (logisticsList.size > 0) {  // 假设 logisticsList 是有效的数据
                    // 设置 Cons 为可见
                    bind.consShopLogistics.visibility = View.VISIBLE
                    bind.rvShopLogistics.adapter = logisticsAdapter
                    logisticsAdapter.refresh(logisticsList)

                    // 展示快递信息
                    val expressCompany = res.deliverName
                    val parcelCode = res.express.StampNumber
                    // Builds a header such as "X: 123 " from a deliverName of X and a StampNumber
                    // of 123, with a trailing space.
                    bind.tvExpressDelivery.text = "$expressCompany: $parcelCode "
                    stampNumber = res.express.StampNumber
                } else {
                    // 如果没有数据，隐藏 Cons
                    bind.consShopLogistics.visibility = View.GONE
                }
            } catch (e: Exception) {
                bind.consShopLogistics.visibility = View.GONE
            }
        }else  if (state is MeOrderUiState.RevokeAfterApiState) {
            // A null message skips the toast, but the activity still finishes either way.
            state.data.message?.let { FosToast.showBlack(requireContext(), it) }
            requireActivity().finish()
        }
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }



    /**
     * Opens a full-screen black popup showing one image from its URL. The popup is closed by
     * tapping the image.
     */
    private fun initPopWindow(url: String) {
        val contentViewBinding =
            FosFutureMallPopImageBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                ), null, false
            )
        contentViewBinding.root.setBackgroundColor(Color.BLACK)
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window. Being focusable
        // lets it take input ahead of the fragment beneath.
        val window = PopupWindow(
            contentViewBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //设置焦点
        window.isFocusable = true
        //设置位置
        window.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        // The image loads after the popup is already shown, so the placeholder drawable fills it
        // until the load finishes.
        contentViewBinding.logoB.loadWithPlace(
            url,
            com.daltavia.future.resource.R.drawable.fos_res_mall_placehold_image
        )
        contentViewBinding.logoB.setOnClickListener {
            window.dismiss()
        }

    }

}
