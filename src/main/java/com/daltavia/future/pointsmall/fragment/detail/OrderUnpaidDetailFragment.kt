/*
 * Shows one unpaid points-mall order fetched by order number, and lets the user change item
 * counts, remove items, change the delivery address, cancel the order or pay it with one of three
 * pay types. Every user action becomes a MeOrderEvent sent to PointMeOrderViewModel, and every
 * result comes back through onUiState, which redraws the order or moves the payment flow on. An
 * update result always triggers a fresh fetch, so list, sumMoney and addressStr follow the server.
 * Popups share the shownPopup field, which holds the latest tracked popup and is dismissed on
 * pause and destroy.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.component.view.SmsCodeInputView
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentOrderDetailUnpaidBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteRemindBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopSettingPaypwdBinding
import com.daltavia.future.pointmall.databinding.FosFuturePointMallFragmentAccountPopBinding
import com.daltavia.future.pointmall.databinding.FosFuturePointMallFragmentUnpaidPopBinding
import com.daltavia.future.pointsmall.activity.PointPaySuccessActivity
import com.daltavia.future.pointsmall.activity.paypws.PayPwsActivity
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.extends_.clearNull
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.data.mall.DetailUpdate
import com.daltavia.module.api.data.mall.OrderDetails
import com.daltavia.module.api.data.mall.UpdateOrderBody
import com.daltavia.pay.data.PayType
import com.daltavia.pay.listener.OnFosPayListener
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class OrderUnpaidDetailFragment :
    FosFragment<FosFutureMallFragmentOrderDetailUnpaidBinding, MeOrderUiState, PointMeOrderViewModel>() {

    companion object {
        private const val TAG = "OrderUnpaidDetailFragment"
    }

    /**
     * Shared by onUiState and every click handler. Results of each dispatched event come back as a
     * MeOrderUiState.
     */
    override val vm by viewModel<PointMeOrderViewModel>()
    /**
     * Holds the most recent popup opened by showPay, showAccount or showDelete. Each of them
     * overwrites it, so only the newest one is closed by onUiPause and onUiDestroy.
     */
    private var shownPopup: PopupWindow? = null
    private val arg: OrderUnpaidDetailFragmentArgs by navArgs()
    private val adapter = UnpaidAdapter()
    /**
     * Item rows of the order, shown by adapter. It is replaced on each successful fetch. The
     * positions passed to the adapter callbacks index into it.
     */
    var list: MutableList<OrderDetails> = mutableListOf()
    /**
     * The order's payPrice as text. It is set by each fetch and shown in the pay popups, the
     * success args and the notification.
     */
    var sumMoney = ""
    /**
     * Address id read from the store in onUiReady. It is sent with each per-item update, so a
     * picked address also goes with count changes.
     */
    private var addressId = ""
    /**
     * Starts as "", so until the profile callback in getUserInfo returns, showAccount treats the
     * pay password as unset.
     */
    private var payPwd: String? = ""
    /**
     * Filled only from the fetched order. tvSure uses it as the check that order data has arrived.
     */
    private var addressStr = ""

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    override fun onObserverData() {

    }

    /**
     * Wires the click handlers only. No data is loaded here; loading starts in onUiReady.
     */
    override fun onUiCreate() {
        // Clears the shared selected-address field, so onUiReady only applies an address chosen
        // after this point.
        FosServiceFactory.instance.store.pointMall.updateOrderSelectAddress = ""
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.tvCancel.setOnClickListener {
            vm.dispatchEvent(MeOrderEvent.CallSetToPurchaseOrderCancel(arg.orderNo))

        }
        bind.tvSure.setOnClickListener {
            // addressStr stays empty until the first order fetch fills it, so the pay popup cannot
            // open before then.
            if (addressStr.isEmpty()) {
                FosToast.showBlack(requireContext(), "地址信息错误，请先修改收货人信息")
            } else {
                showPay()
            }

        }
        bind.tvUpdataPerson.setOnClickListener {
            // Opens the address screen with true as its argument. The chosen id is read back from
            // the store field in onUiReady.
            val direction =
                OrderUnpaidDetailFragmentDirections.actionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(true)
            findNavController().navigate(direction)
        }
        // Sends every current item with its current count and an empty address id. The resulting
        // UpdateOrderDetailApiState refetches the order.
        bind.tvInfoUpdata.setOnClickListener {
            val listNew: MutableList<DetailUpdate> = mutableListOf()
            list.forEach {
                listNew.add(DetailUpdate(it.id, it.count))
            }
            val updateOrderBody = UpdateOrderBody("", listNew, arg.orderNo)
            vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(updateOrderBody))
        }

        adapter.setOnKotlinItemClickListener(object : UnpaidAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {

            }

            // Sends only the tapped item with its new count and the current addressId. The redraw
            // comes from the refetch that follows the update.
            override fun onItemClickAddListener(position: Int, count: Int) {
                val listNew: MutableList<DetailUpdate> = mutableListOf()

                listNew.add(DetailUpdate(list[position].id, count))
                val confirm = UpdateOrderBody(addressId, listNew, arg.orderNo)
                vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(confirm))
            }

            override fun onItemClickReduceListener(position: Int, count: Int) {
                // A count of 0 means the user tried to go below one. The row is reset to 1 and
                // redrawn, and a body carrying count 0 is built for the delete dialog. For
                // example, in a one-item order reduced from 1, the row goes back to 1, the size-1
                // check below matches, and a toast is shown with no request sent. With two items,
                // the delete dialog opens instead.
                if (count == 0) {
                    list[position].count = 1
                    adapter.refresh(list)
                    val listNew: MutableList<DetailUpdate> = mutableListOf()
                    listNew.add(DetailUpdate(list[position].id, count))
                    val updateOrderBody = UpdateOrderBody(addressId, listNew, arg.orderNo)

                    if (list.size == 1 && list[0].count == 1) {
                        FosToast.showBlue("最少选择一件商品")
                    } else {
                        showDelete(updateOrderBody)
                    }
                } else {
                    // Any count above 0 is sent at once as a single-item update.
                    val listNew: MutableList<DetailUpdate> = mutableListOf()
                    listNew.add(DetailUpdate(list[position].id, count))
                    val confirm = UpdateOrderBody(addressId, listNew, arg.orderNo)
                    vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(confirm))

                }

            }

            // The row is redrawn from list first, so the view keeps showing the old count until
            // the user confirms. A one-item order only gets a toast; otherwise showDelete asks
            // before sending the update with the count from the adapter.
            override fun onItemClickDeleteListener(position: Int, count: Int) {
                adapter.refresh(list)
                val listNew: MutableList<DetailUpdate> = mutableListOf()
                listNew.add(DetailUpdate(list[position].id, count))
                val updateOrderBody = UpdateOrderBody(addressId, listNew, arg.orderNo)

                if (list.size == 1) {
                    FosToast.showBlue("最少选择一件商品")
                } else {
                    showDelete(updateOrderBody)
                }

            }

        })

    }

    /**
     * Order of steps: clear the rows, attach the adapter, fetch the order, refresh the profile for
     * payPwd, then apply any newly picked address.
     */
    override fun onUiReady() {
        list.clear()
        bind.rvData.adapter = adapter
        vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
        getUserInfo()
        addressId = FosServiceFactory.instance.store.pointMall.updateOrderSelectAddress
        // A non-empty id means an address was picked. The update carries no items, only the
        // address, and its result triggers a refetch that shows the new address.
        if (addressId.isNotEmpty()) {
            val updateOrderBody = UpdateOrderBody(addressId, null, arg.orderNo)
            vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(updateOrderBody))
        }


    }

    /**
     * The set-password popup from showSettingPay is not in shownPopup, so it is not closed here.
     */
    override fun onUiPause() {
        shownPopup?.dismiss()
        shownPopup = null
    }

    override fun onUiDestroy() {
        shownPopup?.dismiss()
        shownPopup = null
    }

    /**
     * Bottom sheet for picking a pay type. vm.payType holds the choice, an observer paints the
     * selection, and tvSure routes the chosen type to its event or to showAccount.
     */
    private fun showPay() {
        val bindPay = FosFuturePointMallFragmentUnpaidPopBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        val popupWindow = PopupWindow(
            bindPay.root,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        shownPopup = popupWindow
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        // Resets the choice to FOS_PAY each time the sheet opens, so an earlier choice is not
        // carried over.
        vm.payType.value = PayType.FOS_PAY
        bindPay.tvMoney.text = sumMoney
        bindPay.tvMoney.text = bindPay.tvMoney.text.toString().changTvSizePoint()
        // The original backgrounds are kept so the observer can restore them when an option is no
        // longer selected.
        val wxBg = bindPay.checkWx.background
        val zfbBg = bindPay.checkZfb.background
        val accountBg = bindPay.checkAccount.background
        bindPay.checkAccount.setBackgroundResource(R.drawable.fos_future_mall_pay_select)
        // Repaints all three options on each change. Only the option equal to the current type
        // gets the select drawable, and the other two go back to their saved backgrounds.
        vm.payType.observe(this) { type ->
            if (type == PayType.WX_PAY) bindPay.checkWx.setBackgroundResource(R.drawable.fos_future_mall_pay_select) else bindPay.checkWx.background = wxBg
            if (type == PayType.ALI_PAY) bindPay.checkZfb.setBackgroundResource(R.drawable.fos_future_mall_pay_select) else bindPay.checkZfb.background = zfbBg
            if (type == PayType.FOS_PAY) bindPay.checkAccount.setBackgroundResource(R.drawable.fos_future_mall_pay_select) else bindPay.checkAccount.background = accountBg
        }
        bindPay.tvSure.setOnClickListener {
            // The WX_PAY and ALI_PAY paths only dispatch here. The sheet is closed later, in
            // onUiState, once pay data has come back.
            when (vm.payType.value) {
                PayType.WX_PAY -> {
                    vm.dispatchEvent(MeOrderEvent.CallUserOrderWXPay(arg.orderNo))
                }

                PayType.ALI_PAY -> {
                    vm.dispatchEvent(MeOrderEvent.CallAliOrderPay(arg.orderNo))
                }

                // Account pay closes the method picker before opening the password popup.
                // shownPopup then points at the new popup.
                PayType.FOS_PAY -> {
                    shownPopup?.dismiss()
                    showAccount()
                }

                else -> {}
            }

        }
        bindPay.checkAccount.setBackgroundResource(R.drawable.fos_future_mall_pay_select)

        bindPay.checkWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }
        bindPay.tvWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }

        bindPay.checkZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }
        bindPay.tvZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }

        bindPay.checkAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }
        bindPay.tvAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }
        bindPay.ivClose.setOnClickListener {
            shownPopup?.dismiss()
        }
        // Removing the observers keeps the next showPay from stacking extra payType observers on
        // bindings that are no longer shown.
        popupWindow.setOnDismissListener {
            vm.payType.removeObservers(this)
            // Restores full window alpha after the sheet closes. Other popups set the alpha to
            // 0.4.
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            shownPopup!!.isFocusable = false
            shownPopup!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popupWindow.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM, 0, 0
        )

    }

    /**
     * Password popup for account pay. A complete code goes to payAccount, and the result arrives
     * as AccountOrderPayApiState.
     */
    private fun showAccount() {
        // An empty or null payPwd, including before getUserInfo has answered, sends the user to
        // the set-password prompt instead.
        if (payPwd.isNullOrEmpty()) {
            showSettingPay()
            return
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val bindPay = FosFuturePointMallFragmentAccountPopBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        val popupWindow = PopupWindow(
            bindPay.root,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        shownPopup = popupWindow
        popupWindow.isOutsideTouchable = true
        // Focusable so the code input can take the soft keyboard while the popup is shown.
        popupWindow.isFocusable = true
        popupWindow.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Dims the window behind the popup. The dismiss listener sets the alpha back to 1.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
        }

        bindPay.ivClose.setOnClickListener {
            shownPopup!!.dismiss()
        }
        // onComplete hands the entered code to payAccount. A null code is ignored, and onInput
        // does nothing.
        bindPay.tvPwd.setOnInputListener(object : SmsCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                code?.let { payAccount(it) }
            }

            override fun onInput() {
            }
        })
        bindPay.tvMoney.text = sumMoney.toDecimal().changTvSizePoint().toString()

        popupWindow.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            shownPopup!!.isFocusable = false
            shownPopup!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        popupWindow.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM, 0, 0
        )


    }


    /**
     * One branch per result type. A fetch fills the view, a cancel closes the screen, pay data
     * starts the matching pay service, an account-pay result goes to success, and an update
     * refetches.
     */
    override fun onUiState(state: MeOrderUiState) {
        if (state is MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState) {
            val orderDetail = state.data.data
            bind.tvName.text = "姓名：${(orderDetail?.sendee).clearNull()}"
            bind.tvTel.text = "电话：${orderDetail?.contact}"
            bind.tvAddress.text =
                "地址：${orderDetail?.province} ${orderDetail?.city}${orderDetail?.county}${orderDetail?.streetAddress}"
            addressStr =
                "${orderDetail?.province} ${orderDetail?.city} ${orderDetail?.county}${orderDetail?.streetAddress}"
            bind.tvOderNum.text = "订单编号：${orderDetail?.orderNo}"
            bind.tvTime.text = "下单时间：${orderDetail?.orderDate}"
            // sumMoney is replaced on each fetch, so it matches the latest update before any pay
            // popup reads it.
            sumMoney = orderDetail?.payPrice.toString()

            // Maps the status code to a resource string. For example, orderStatus 3 gives
            // fos_res_mall_shipped, which is appended to fos_res_mall_order_status. Any other
            // value, null included, adds an empty suffix.
            val status = when (orderDetail?.orderStatus) {
                1 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_unpaid)
                2 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_paid)
                3 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_shipped)
                4 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_confirm_receipt)
                5 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_cancel_order)
                6 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_return)
                else -> ""
            }
            bind.tvStatus.text = getString(com.daltavia.future.resource.R.string.fos_res_mall_order_status) + status
            // A null or empty item list keeps the previous rows and only logs.
            if (orderDetail?.orderDetails != null && orderDetail.orderDetails.isNotEmpty()) {
                list.clear()
                orderDetail.orderDetails.let { list.addAll(it) }

                adapter.refresh(list)
            } else {
                Log.e(TAG, "orderDetail?.orderDetails == null")
            }

        } else if (state is MeOrderUiState.GetSetToPurchaseOrderCancelApiState) {
            state.data.message?.let { FosToast.showBlack(requireContext(), it) }
            //已经取消了
            deleteNotification()
            requireActivity().finish()

        } else if (state is MeOrderUiState.UserOrderWXPayApiState) {
            Log.e(TAG, "state 支付成功")
            val payData = state.data.data
            // Missing pay data ends handling with a log. The pay sheet stays open because the
            // dismiss further down is skipped.
            if (payData == null) {
                Log.e(TAG, "payData null")
                return
            }
            val wxPayData = com.daltavia.pay.data.WxPayData(
                payData.partnerid,
                payData.prepayid,
                payData.packages,
                payData.noncestr,
                payData.timestamp,
                payData.sign
            )
            // Also returns early, before the dismiss, so the sheet stays open after the toast.
            if (!FosServiceFactory.instance.payService.isWeixinAvilible(
                    requireContext()
                )
            ) {
                FosToast.showBlack(requireContext(), "请先安装微信")
                return
            }
            FosServiceFactory.instance.payService.wxPay(
                requireContext(),
                wxPayData, object : OnFosPayListener {
                    override fun onPayResult(payStatus: Int) {
                        // Only status 0 leads to the success screen. Every other status is
                        // ignored, and the user stays on this order.
                        when (payStatus) {
                            0 -> {
                                val bundle = OrderPaySuccessFragmentArgs(
                                    arg.orderNo, sumMoney, PayType.WX_PAY.value.toString()
                                ).toBundle()

                                goPaySuccess(bundle)
                            }

                            else -> {}
                        }
                    }
                }
            )


            // The pay sheet is closed right after the pay service is called, without waiting for
            // its result.
            shownPopup?.dismiss()

        } else if (state is MeOrderUiState.AliOrderPayApiState) {
            Log.e(TAG, "state 支付成功")
            val payData = state.data.data
            if (payData == null) {
                Log.e(TAG, "payData null")
                return
            }
            if (!FosServiceFactory.instance.payService.checkAliPayInstalled(requireActivity())) {
                FosToast.showBlack(requireContext(), "请先安装支付宝")

            }
            FosServiceFactory.instance.payService.ali(
                requireActivity(),
                payData,
                object : OnFosPayListener {
                    override fun onPayResult(payStatus: Int) {
                        when (payStatus) {
                            // Only 9000 leads to the success screen, with ALI_PAY as the pay type
                            // argument. Other statuses do nothing.
                            9000 -> {
                                //支付成功
                                val bundle = OrderPaySuccessFragmentArgs(
                                    arg.orderNo, sumMoney, PayType.ALI_PAY.value.toString()
                                ).toBundle()

                                goPaySuccess(bundle)
                            }
                        }
                    }
                }
            )


            shownPopup?.dismiss()

        } else if (state is MeOrderUiState.AccountOrderPayApiState) {
            Log.e(TAG, "积分支付" + state.data.data)
            // This branch does no status check: any AccountOrderPayApiState goes straight to
            // success with FOS_PAY as the pay type.
            val bundle = OrderPaySuccessFragmentArgs(
                arg.orderNo, sumMoney, PayType.FOS_PAY.value.toString()
            ).toBundle()
            goPaySuccess(bundle)
        } else if (state is MeOrderUiState.UpdateOrderDetailApiState) {
            // Every update result, whether for counts, removal or address, refetches the order.
            // That fetch rebuilds list, sumMoney and addressStr.
            vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
        }
    }

    /**
     * Full-screen confirmation before sending an item update that the caller has already built.
     * Confirm sends it, and cancel only redraws the rows from list, so the unchanged counts show
     * again.
     */
    private fun showDelete(body: UpdateOrderBody) {
        val rule = FosFutureMallPopDeleteRemindBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        val popupWindowRule = PopupWindow(
            rule.root,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Stored in shownPopup so that pause, destroy and the dialog's own buttons can close it.
        shownPopup = popupWindowRule
        popupWindowRule.isOutsideTouchable = false
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        rule.tvCancel.setOnClickListener {
            shownPopup!!.dismiss()
            adapter.refresh(list)

        }
        // The adapter is redrawn from the old list right away. The new counts appear only after
        // the refetch triggered by the update result.
        rule.tvSure.setOnClickListener {
            vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(body))
            adapter.refresh(list)

            shownPopup!!.dismiss()
        }
        //showAtLocation中的参数可调整位置


        popupWindowRule.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            shownPopup!!.isFocusable = false
            shownPopup!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        popupWindowRule.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER, 0, 0
        )
    }

    /**
     * 确认支付
     * **/
    private fun payAccount(code: String) {

        // Hides the keyboard, sends the code with the order number, then closes the password
        // popup. The outcome arrives later in onUiState.
        KeyboardHelper.hideKeyboard(requireContext() as AppCompatActivity)
        vm.dispatchEvent(MeOrderEvent.CallPayAccount(arg.orderNo, code))
        shownPopup?.dismiss()
    }

    /**
     * 获取用户数据
     * */
    private fun getUserInfo() {
        // Runs asynchronously. On failure it shows the code's message if the fragment still has an
        // activity; on success it stores payPwd, which may be null.
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(
                code: FosCode, data: ProfileData?
            ) {
                if (code != FosCode.SUCCESS) {
                    activity?.let { FosToast.showBlack(it, code.message) }
                    return
                }
                Log.e("OrderUnpaidDetailFragment", "data:::" + (data != null))
                // payPwd is refreshed only here, and getUserInfo is called from onUiReady.
                payPwd = data?.payPwd
            }

        })
    }


    /**
     * This popup is not stored in shownPopup. It closes only through its own buttons.
     */
    private fun showSettingPay() {
        // Same dim-and-restore pattern as showDelete, but the dismiss listener uses the local
        // popup rather than shownPopup.
        val rule = FosFutureMallPopSettingPaypwdBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        val popupWindowRule = PopupWindow(
            rule.root,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        popupWindowRule.isOutsideTouchable = false
        val lp = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        rule.tvCancel.setOnClickListener {
            popupWindowRule.dismiss()
        }
        rule.tvSure.setOnClickListener {
            // Opens PayPwsActivity and closes the prompt. The user then taps pay again to reach
            // showAccount.
            startActivity(Intent(requireActivity(), PayPwsActivity::class.java))
            popupWindowRule.dismiss()
        }
        //showAtLocation中的参数可调整位置


        popupWindowRule.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindowRule.isFocusable = false
            popupWindowRule.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        popupWindowRule.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER, 0, 0
        )
    }

    /**
     * 发送通知到通知栏上面
     * **/
    private fun goPaySuccess(bundle: Bundle) {

        // The notification is posted from a coroutine in lifecycleScope. The success screen is
        // then started with the bundle under the "bundle" extra, and this activity is finished.
        val content = "积分支付 ${sumMoney.changTvSizePoint()}"
        lifecycleScope.launch {
            FosServiceFactory.instance.notificationService.showOrderMessageNormal(
                "购买成功", content, arg.orderNo, "2"
            )
        }

        val intent = Intent(requireActivity(), PointPaySuccessActivity::class.java)
        intent.putExtra("bundle", bundle)
        startActivity(intent)
        requireActivity().finish()
    }


    /**
     * 删除本地保存的订单信息
     * **/
    private fun deleteNotification() {
        // Deletes the local record keyed by this order's number. It is called only after a
        // successful cancel result.
        FosDatabaseService.instance.mall.orderInfoDao.deleteByOrderNo(arg.orderNo)
    }


}
