/*
 * Shows one unpaid mall order, found by the order number in the navigation arguments, and lets the
 * user change item counts, delete lines, change the address, cancel the order or pay for it.
 * Requests go to MeOrderViewModel as MeOrderEvent values, and replies come back through onUiState,
 * which sends each reply state to its handler. Every successful order update reloads the order,
 * and renderOrderState then refills the shared list, sumMoney and addressStr fields. Paying opens
 * a chain of popups: showPay picks a pay type, then either the view model asks for WeChat or
 * Alipay data, or showAccount collects the account pay code. A pay result leads to goPaySuccess,
 * and the most recent popup is kept in popupWindow so it can be dismissed.
 */
package com.daltavia.future.mall.fragment.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.view.SmsCodeInputView
import com.daltavia.database.FosDatabaseService
import com.daltavia.future.mall.R
import com.daltavia.future.mall.activity.PaySuccessActivity
import com.daltavia.future.mall.activity.paypws.PayPwsActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAccountPopBinding
import com.daltavia.future.mall.databinding.FosFutureMallFragmentOrderDetailUnpaidBinding
import com.daltavia.future.mall.databinding.FosFutureMallFragmentUnpaidPopBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteRemindBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopSettingPaypwdBinding
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.extends_.clearNull
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.data.mall.DetailUpdate
import com.daltavia.module.api.data.mall.OrderDetails
import com.daltavia.module.api.data.mall.UpdateOrderBody
import com.daltavia.pay.data.PayType
import com.daltavia.pay.data.WxPayData
import com.daltavia.pay.listener.OnFosPayListener
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * The FosFragment hooks overridden here (onUiCreate, onUiReady, onUiState and the rest) are where
 * all listeners are wired and all requests start; the fragment keeps no state of its own beyond
 * the fields below.
 */
class OrderUnpaidDetailFragment :
    FosFragment<FosFutureMallFragmentOrderDetailUnpaidBinding, MeOrderUiState, MeOrderViewModel>() {

    companion object {
        private const val TAG = "OrderUnpaidDetailFragment"
    }

    /**
     * The view model comes from Koin and also owns payType, the LiveData that the pay popup reads
     * and writes.
     */
    override val vm by viewModel<MeOrderViewModel>()
    /**
     * The orderNo argument is the key for every request sent from this screen and for the
     * notification cleanup.
     */
    private val arg by navArgs<OrderUnpaidDetailFragmentArgs>()
    /**
     * One adapter lives for the whole fragment and is redrawn with refresh(list) whenever list or
     * a local count changes.
     */
    private val adapter = UnpaidAdapter()
    /**
     * Injected lazily from Koin and used only by getUserInfo.
     */
    private val fosUserRepository by KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)

    /**
     * Holds the popup shown last by showDelete, showPay or showAccount, so pay handlers and
     * onUiDestroy can close it; the set-password popup is not kept here.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Mirrors the order lines from the last renderOrderState, and adapter positions index straight
     * into it.
     */
    var list: MutableList<OrderDetails> = mutableListOf()

    /**
     * Set from payPrice with toString(), so a missing price or order gives the text "null"; the
     * pay popups and the success screen show it.
     */
    var sumMoney = ""
    /**
     * Read from the mall store in onUiReady; empty means no new address was picked, and per-item
     * updates send it along.
     */
    private var addressId = ""
    /**
     * Filled by getUserInfo; null or empty sends account payment to the set-password dialog.
     */
    private var payPwd: String? = ""
    /**
     * Stays empty until renderOrderState has run, and while empty the confirm button refuses to
     * open payment.
     */
    private var addressStr = ""

    override fun onUiCreate() {
        //清空缓存
        FosServiceFactory.getInstance().store.mall.setUpdateOrderSelectAddress("")
        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.tvCancel.setOnClickListener {
            // The reply is handled by cancelOrderState, which removes the stored notification and
            // closes the activity.
            vm.dispatchEvent(MeOrderEvent.CallSetToPurchaseOrderCancel(arg.orderNo))
        }
        bind.tvSure.setOnClickListener {
            // Payment is blocked until an order reply has filled addressStr.
            if (addressStr.isEmpty()) {
                FosToast.showBlack(requireContext(), "地址信息错误，请先修改收货人信息")
            } else {
                showPay()
            }
        }
        bind.tvUpdataPerson.setOnClickListener {
            // Opens the address screen with the argument true; the id picked there comes back
            // through the mall store and is read in onUiReady.
            findNavController().navigate(
                OrderUnpaidDetailFragmentDirections.actionFosMetaverseMallOrderUnpaidDetailFragmentToFosMetaverseMallNavAddress(
                    true
                )
            )
        }
        bind.tvInfoUpdata.setOnClickListener {
            // The local list shadows the field, so the loop names the field with
            // this@OrderUnpaidDetailFragment; every current line is sent with its current count
            // and an empty address id.
            var list = mutableListOf<DetailUpdate>()
            for (item in this@OrderUnpaidDetailFragment.list) {
                list.add(DetailUpdate(item.id, item.count))
            }
            val body = UpdateOrderBody("", list, arg.orderNo)
            vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(body))
        }
        adapter.setOnKotlinItemClickListener(object :
            UnpaidAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {


            }

            // Sends only the changed line with its new count; the success reply reloads the whole
            // order.
            override fun onItemClickAddListener(position: Int, num: Int) {

                var list = mutableListOf<DetailUpdate>()
                list.add(DetailUpdate(this@OrderUnpaidDetailFragment.list[position].id, num))
                val body = UpdateOrderBody(addressId, list, arg.orderNo)
                vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(body))
            }

            override fun onItemClickReduceListener(position: Int, num: Int) {
                // A count reaching 0 is a delete request: the local count is reset to 1 and
                // redrawn, and the 0 is sent only if the dialog is confirmed. For example, with
                // one line, reducing 1 to 0 resets it to 1, the check below is true, and only the
                // toast shows; with two lines, showDelete opens.
                if (num == 0) {
                    this@OrderUnpaidDetailFragment.list[position].count = 1
                    adapter.refresh(this@OrderUnpaidDetailFragment.list)
                    var list = mutableListOf<DetailUpdate>()
                    list.add(DetailUpdate(this@OrderUnpaidDetailFragment.list[position].id, num))
                    val body = UpdateOrderBody(addressId, list, arg.orderNo)
                    if (this@OrderUnpaidDetailFragment.list.size == 1 && this@OrderUnpaidDetailFragment.list[0].count == 1) {
                        FosToast.showBlue("最少选择一件商品")
                    } else {
                        showDelete(body)
                    }
                } else {
                    var list = mutableListOf<DetailUpdate>()
                    list.add(DetailUpdate(this@OrderUnpaidDetailFragment.list[position].id, num))
                    val body = UpdateOrderBody(addressId, list, arg.orderNo)
                    vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(body))
                }
            }

            // The list is redrawn unchanged, and the update with num is sent only after
            // confirmation; an order with just one line is refused.
            override fun onItemClickDeleteListener(position: Int, num: Int) {
                adapter.refresh(this@OrderUnpaidDetailFragment.list)
                var list = mutableListOf<DetailUpdate>()
                list.add(DetailUpdate(this@OrderUnpaidDetailFragment.list[position].id, num))
                val body = UpdateOrderBody(addressId, list, arg.orderNo)
                if (this@OrderUnpaidDetailFragment.list.size == 1) {
                    FosToast.showBlue("最少选择一件商品")
                } else {
                    showDelete(body)
                }
            }

        })
    }

    override fun onUiReady() {
        // Cleared so lines from an earlier order are not kept until the new reply arrives.
        list.clear()
        bind.rvData.adapter = adapter
        // The reply arrives as GetGetToPurchaseOrderByOrderNoApiState and is drawn by
        // renderOrderState.
        vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
        // Runs in the background; payPwd is set only when its callback returns, so account payment
        // depends on it having finished.
        getUserInfo()

        //获取修改的新地址 id
        addressId = FosServiceFactory.getInstance().store.mall.getUpdateOrderSelectAddress()
        // Sends an update with only the address (details null); its success reply then reloads the
        // order.
        if (addressId.isNotEmpty()) {
            val body = UpdateOrderBody(addressId, null, arg.orderNo)
            vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(body))
        }
    }

    override fun onObserverData() {

    }

    /**
     * Closes the tracked popup and sets the window back to ADJUST_PAN, because showAccount
     * switched it to ADJUST_RESIZE.
     */
    override fun onUiDestroy() {
        popupWindow?.dismiss()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onUiPause() {
    }

    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState -> {
                renderOrderState(state)
            }
            is MeOrderUiState.GetSetToPurchaseOrderCancelApiState -> {
                cancelOrderState(state)
            }
            is MeOrderUiState.UserOrderWXPayApiState -> {
                onWxPayState(state)
            }
            is MeOrderUiState.AliOrderPayApiState -> {
                onAliPayState(state)
            }
            is MeOrderUiState.AccountOrderPayApiState -> {
                onAccountPayState(state)
            }
            is MeOrderUiState.UpdateOrderDetailApiState -> {
                // Any successful update reloads the order, so counts, total and address are always
                // redrawn from the server instead of edited locally.
                vm.dispatchEvent(MeOrderEvent.CallGetToPurchaseOrderByOrderNo(arg.orderNo))
            }
            else -> {

            }

        }
    }

    /**
     * 余额支付成功状态
     */
    private fun onAccountPayState(state: MeOrderUiState.AccountOrderPayApiState) {
        // Reaching this state counts as a paid order; the data is only logged, and the success
        // screen gets pay type FOS_PAY.
        Log.e(TAG, "账户支付" + state.data.data)
        goPaySuccess(
            OrderPaySuccessFragmentArgs(
                arg.orderNo,
                sumMoney, PayType.FOS_PAY.value.toString()
            ).toBundle()
        )
    }

    /**
     * 支付宝支付成功状态
     */
    private fun onAliPayState(state: MeOrderUiState.AliOrderPayApiState) {
        val payService = FosServiceFactory.getInstance().payService
        val activity = requireActivity()
        // The app check runs before the pay data is read, so a missing app returns early with a
        // toast only.
        if (!payService.checkAliPayInstalled(activity)) {
            FosToast.showBlack(requireContext(), "请先安装支付宝")
            return
        }
        val payData = state.data.data ?: run {
            FosLog.e(TAG, "payData null")
            return
        }
        // Only result code 9000 opens the success screen; any other code does nothing here.
        FosServiceFactory.getInstance().payService.ali(
            requireActivity(),
            payData,
            object : OnFosPayListener {
                override fun onPayResult(code: Int) {
                    when (code) {
                        9000 -> {
                            val bundle = OrderPaySuccessFragmentArgs(
                                arg.orderNo,
                                sumMoney, PayType.ALI_PAY.value.toString()
                            ).toBundle()
                            goPaySuccess(bundle)
                        }
                    }
                }
            })
        // Closed right after the pay call starts, not when its result arrives.
        popupWindow?.dismiss()
    }

    /**
     * 微信支付成功状态
     */
    private fun onWxPayState(state: MeOrderUiState.UserOrderWXPayApiState) {
        FosLog.e(TAG, "onWxPayState 支付成功${state.data.data}")
        val payService = FosServiceFactory.getInstance().payService
        if (!payService.isWeixinAvilible(requireContext())) {
            FosToast.showBlack(requireContext(), "请先安装微信")
            return
        }
        val payData = state.data.data ?: run {
            FosLog.e(TAG, "pay data is null.")
            return
        }
        // Copies the server's WeChat fields one for one into WxPayData in the order its
        // constructor takes them.
        val wxPayData = WxPayData(
            payData.partnerid,
            payData.prepayid,
            payData.packages,
            payData.noncestr,
            payData.timestamp,
            payData.sign
        )
        FosServiceFactory.getInstance().payService.wxPay(requireContext(), wxPayData, object : OnFosPayListener {
            override fun onPayResult(code: Int) {
                Log.e(TAG, "onPaySuccessListener: $code````````````````````````````")
                when (code) {
                    // Only result code 0 leads to the success screen; any other code is only
                    // logged.
                    0 -> {
                        val bundle = OrderPaySuccessFragmentArgs(
                            arg.orderNo,
                            sumMoney, PayType.WX_PAY.value.toString()
                        ).toBundle()
                        goPaySuccess(bundle)
                    }
                }
            }
        })
        popupWindow?.dismiss()
    }

    /**
     * 取消订单状态
     */
    private fun cancelOrderState(state: MeOrderUiState.GetSetToPurchaseOrderCancelApiState) {
        // A non-null message is shown first, then the local record is removed and the activity
        // closes.
        state.data.message?.let { FosToast.showBlack(requireContext(), it) }

        //删除数据库通知
        deleteNotification(arg.orderNo)
        requireActivity().finish()

    }

    /**
     * runCatching swallows any database error, so a failed lookup or delete does not stop the
     * cancel flow; the row is looked up for the log and then deleted by arg.orderNo.
     */
    private fun deleteNotification(orderNo: String) {
        Log.e(TAG, "deleteNotification --orderNo--$orderNo")
        runCatching {
            Log.e(
                TAG,
                "deleteNotification --getOrderInfoDao--${
                    FosDatabaseService.getInstance().mall.orderInfoDao.findByorderNo(orderNo)
                }"
            )
            FosDatabaseService.getInstance().mall.orderInfoDao.deleteByOrderNo(arg.orderNo)
        }
    }


    //渲染订单状态
    private fun renderOrderState(state: MeOrderUiState.GetGetToPurchaseOrderByOrderNoApiState) {
        // orderDetail may be null, and string templates then show the text "null" in the fields.
        val orderDetail = state.data.data
        bind.tvName.text = "姓名：${(orderDetail?.sendee).clearNull()}"
        bind.tvTel.text = "电话：${orderDetail?.contact}"
        // The shown address has no space between city, county and street, while addressStr below
        // puts a space after the city.
        bind.tvAddress.text =
            "地址：${orderDetail?.province} ${orderDetail?.city}${orderDetail?.county}${orderDetail?.streetAddress}"
        addressStr =
            orderDetail?.province + " " + orderDetail?.city + " " + orderDetail?.county + orderDetail?.streetAddress
        bind.tvOderNum.text = "订单编号：${orderDetail?.orderNo}"
        bind.tvTime.text = "下单时间：${orderDetail?.orderDate}"
        // Kept as text because it is shown in the pay popups and passed to the success screen.
        sumMoney = orderDetail?.payPrice.toString()
        bind.tvStatus.text =
            getString(com.daltavia.future.resource.R.string.fos_res_mall_order_status) + when (orderDetail?.orderStatus) {
                1 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_unpaid)
                2 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_paid)
                3 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_shipped)
                4 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_confirm_receipt)
                5 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_cancel_order)
                6 -> getString(com.daltavia.future.resource.R.string.fos_res_mall_return)
                else -> ""
            }
        // A missing or empty detail list leaves list and the adapter as they were.
        if (orderDetail?.orderDetails == null || orderDetail.orderDetails.isEmpty()) {
            Log.e(TAG, "orderDetail?.orderDetails == null")
        } else {
            list.clear()
            list.addAll(orderDetail.orderDetails)
            adapter.refresh(list)
        }
    }

    //显示删除对话框
    private fun showDelete(updateOrderBody: UpdateOrderBody) {
        // A full-screen popup that does not close on outside taps; the window is dimmed to alpha
        // 0.4 while it shows, and alpha goes back to 1 on dismiss.
        val pop =
            FosFutureMallPopDeleteRemindBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val popWindow = PopupWindow(pop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popWindow.isOutsideTouchable = false
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        pop.tvCancel.setOnClickListener {
            popWindow.dismiss()
            // Redrawing from list undoes any count the adapter showed before the dialog opened.
            adapter.refresh(list)
        }
        pop.tvSure.setOnClickListener {
            // The update is sent first; the order is reloaded once the success state comes back.
            vm.dispatchEvent(MeOrderEvent.CallUpdateOrderDetail(updateOrderBody))
            adapter.refresh(list)
            popWindow.dismiss()
        }
        popWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            popWindow.isFocusable = false
            popWindow.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popWindow.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        // Kept so onUiDestroy or a later flow can close it.
        popupWindow = popWindow
    }

    //显示支付选择
    private fun showPay() {
        // A bottom popup that is not focusable and closes on outside taps; it stays open while a
        // WeChat or Alipay request is pending.
        val pop = FosFutureMallFragmentUnpaidPopBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val popWindow =
            PopupWindow(pop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = false
        pop.tvMoney.text = sumMoney
        // The amount is set, then read back and replaced by its changTvSize form.
        pop.tvMoney.text = pop.tvMoney.text.toString().changTvSize()
        // The icons first mark WeChat; the payType observer below redraws them from the view
        // model's current value once it delivers one.
        pop.checkWx.setBackgroundResource(R.drawable.fos_future_mall_pay_select)
        pop.checkZfb.setBackgroundResource(R.drawable.fos_future_mall_select_off_icon)
        pop.checkAccount.setBackgroundResource(R.drawable.fos_future_mall_select_off_icon)
        pop.tvSure.setOnClickListener {
            // WeChat and Alipay send a request whose reply state does the paying; the account
            // choice closes this popup and opens the pay code popup; a null pay type does nothing.
            when (vm.payType.value) {
                PayType.WX_PAY -> {
                    vm.dispatchEvent(MeOrderEvent.CallUserOrderWXPay(arg.orderNo))
                }
                PayType.ALI_PAY -> {
                    vm.dispatchEvent(MeOrderEvent.CallAliOrderPay(arg.orderNo))
                }
                PayType.FOS_PAY -> {
                    popWindow.dismiss()
                    showAccount()
                }
                else -> {
                }
            }
        }
        // Tied to the fragment's lifecycle and removed on dismiss, so opening the popup again does
        // not stack observers.
        vm.payType.observe(this) {
            pop.checkWx.setBackgroundResource(
                if (it == PayType.WX_PAY) {
                    R.drawable.fos_future_mall_pay_select
                } else {
                    R.drawable.fos_future_mall_select_off_icon
                }
            )
            pop.checkZfb.setBackgroundResource(
                if (it == PayType.ALI_PAY) {
                    R.drawable.fos_future_mall_pay_select
                } else {
                    R.drawable.fos_future_mall_select_off_icon
                }
            )
            pop.checkAccount.setBackgroundResource(
                if (it == PayType.FOS_PAY) {
                    R.drawable.fos_future_mall_pay_select
                } else {
                    R.drawable.fos_future_mall_select_off_icon
                }
            )
        }
        // Each method has two targets, the icon and its label, and both set the same pay type.
        pop.checkWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }
        pop.tvWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }
        pop.checkZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }
        pop.tvZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }
        pop.checkAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }
        pop.tvAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }
        pop.ivClose.setOnClickListener {
            popWindow.dismiss()

        }

        popWindow.setOnDismissListener {
            // removeObservers(this) drops every payType observer owned by this fragment, not only
            // the one added above.
            vm.payType.removeObservers(this)
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popWindow.isFocusable = false
            popWindow.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popWindow.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
        popupWindow = popWindow
    }


    //显示账户余额支付
    private fun showAccount() {
        Log.e(TAG, "pay----------------${!payPwd.isNullOrEmpty()}")
        // If getUserInfo has not returned yet or failed, payPwd is still empty and the user is
        // sent to set a password.
        if (payPwd.isNullOrEmpty()) {
            showSettingPay()
        } else {
            // Switched to resize so the keyboard pushes the code popup up; onUiDestroy sets it
            // back to pan.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val pop = FosFutureMallFragmentAccountPopBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            val popWindow =
                PopupWindow(pop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popWindow.isOutsideTouchable = true
            popWindow.isFocusable = true
            popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED)
            // This second call replaces the mode set on the line above.
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 0.4f
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // onComplete fires once the code input is filled; a null code is ignored.
            pop.tvPwd.setOnInputListener(object : SmsCodeInputView.OnInputListener {
                override fun onComplete(code: String?) {
                    code?.let { payAccount(it) }
                }

                override fun onInput() {
                }
            })
            pop.ivClose.setOnClickListener {
                popWindow.dismiss()
            }
            // Here the total goes through toDecimal before changTvSize, unlike showPay, which
            // formats the raw text.
            pop.tvMoney.text = sumMoney.toDecimal().changTvSize().toString()
            popWindow.setOnDismissListener {
                val lp: WindowManager.LayoutParams = requireActivity().window.attributes
                lp.alpha = 1f
                popWindow.isFocusable = false
                popWindow.isTouchable = false
                requireActivity().window.attributes = lp
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            popWindow.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)

            popupWindow = popWindow
        }
    }

    //进行账户支付
    private fun payAccount(code: String) {
        // The context is cast to AppCompatActivity, so this throws ClassCastException if the host
        // is any other kind of activity.
        KeyboardHelper.hideKeyboard(requireContext() as AppCompatActivity)
        vm.dispatchEvent(MeOrderEvent.CallPayAccount(arg.orderNo, code))
        // The popup closes before the reply; success is handled in onAccountPayState.
        popupWindow?.dismiss()
    }

    //获取用户信息
    private fun getUserInfo() {
        // On failure, the code's message is shown and payPwd keeps its old value.
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(code: FosCode, data: ProfileData?) {
                if (code != FosCode.SUCCESS) {
                    FosToast.showBlack(requireActivity(), code.message)
                    return
                }
                Log.e(TAG, "data:::${data != null}")
                // A null profile sets payPwd to null, which routes account payment to the
                // set-password dialog.
                payPwd = data?.payPwd

            }
        })
    }

    //设置支付密码
    private fun showSettingPay() {
        // This popup is not stored in popupWindow, so only its own two buttons close it.
        val pop = FosFutureMallPopSettingPaypwdBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val popWindow = PopupWindow(pop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popWindow.isOutsideTouchable = false
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        pop.tvCancel.setOnClickListener {
            popWindow.dismiss()
        }
        pop.tvSure.setOnClickListener {
            // payPwd is fetched again only by getUserInfo, which is called from onUiReady.
            val intent = Intent(requireActivity(), PayPwsActivity::class.java)
            startActivity(intent)
            popWindow.dismiss()
        }
        popWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            popWindow.isFocusable = false
            popWindow.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        popWindow.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
    }

    //跳转到支付成功界面
    private fun goPaySuccess(bundle: Bundle) {
        // The notification call runs in lifecycleScope, tied to this fragment, while the activity
        // is closed right after.
        val text = "消费金额 ${sumMoney.changTvSize()}"
        lifecycleScope.launch {
            FosServiceFactory.getInstance().notificationService.showOrderMessageNormal("购买成功", text, arg.orderNo, "2")
        }
        val intent = Intent(requireActivity(), PaySuccessActivity::class.java)
        // The success arguments travel inside the intent under the key "bundle".
        intent.putExtra("bundle", bundle)
        startActivity(intent)
        requireActivity().finish()

    }


}
