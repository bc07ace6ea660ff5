/*
 * Runs the order-confirmation screen of a points mall: it shows the items passed in by navigation,
 * lets the user change counts, pick an address, add a remark and choose a payment type, then
 * creates an order and pays for it. onUiCreate copies the items and wires every click handler, and
 * onUiReady loads the profile, the address, the item list and the totals. Requests go to
 * PointShopViewModel as ShopDetailEvent values, and their results come back through onUiState,
 * which stores the order number and starts the chosen payment. Once orderNo is set, count edits
 * send order updates instead of cart writes. The delete-confirmation and remark popups share the
 * popupWindow field.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.daltavia.component.FosFragment
import com.daltavia.component.view.SmsCodeInputView
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.pointmall.R
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAddremarkBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteRemindBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopSettingPaypwdBinding
import com.daltavia.future.pointmall.databinding.FosFuturePointMallFragmentAccountPopBinding
import com.daltavia.future.pointmall.databinding.FosFuturePointMallFragmentSureOrdrBinding
import com.daltavia.future.pointsmall.activity.PointPaySuccessActivity
import com.daltavia.future.pointsmall.activity.paypws.PayPwsActivity
import com.daltavia.future.pointsmall.datas.OrderInfo
import com.daltavia.future.pointsmall.fragment.address.AddressListFragmentArgs
import com.daltavia.future.pointsmall.fragment.shop.SureOrderShopAdapter
import com.daltavia.future.resource.extends_.addMoneyUnitPoint
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.data.mall.AddCarBody
import com.daltavia.module.api.data.mall.AddShopCarBody
import com.daltavia.module.api.data.mall.AddressDetailData
import com.daltavia.module.api.data.mall.BuyGood
import com.daltavia.module.api.data.mall.DetailUpdate
import com.daltavia.module.api.data.mall.NowBuyBody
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
 * Binding, UI state and view model types are fixed by the FosFragment type arguments; results of
 * dispatched events arrive in onUiState.
 */
class SureOrderFragment : FosFragment<FosFuturePointMallFragmentSureOrdrBinding, ShopDetailUiState, PointShopViewModel>() {
    /**
     * Resolved through Koin's viewModel() delegate, so it is scoped to this fragment.
     */
    override val vm: PointShopViewModel by viewModel()
    private val arg: SureOrderFragmentArgs by navArgs()
    /**
     * An empty value means no address is known, and submit then refuses with a toast. It is filled
     * from the navigation argument, from the stored selection in checkAddress, or from the
     * default-address result.
     */
    private var addressId: String = ""
    /**
     * Kept apart from popupWindow so that the AccountOrderPayApiState branch can close exactly
     * this password popup.
     */
    private var popAccount: PopupWindow? = null
    /**
     * Remark text. It is edited in the remark popup and sent as buyCaption in both order bodies.
     */
    var buyCaption = ""
    /**
     * Empty until an order-creation state arrives. While it is set, count edits become order
     * updates, and cart submit skips order creation and goes straight to payment.
     */
    private var orderNo = ""
    /**
     * Set only by getUserInfo. It starts as "", so until the profile callback returns, showAccount
     * opens the setup prompt rather than password entry.
     */
    private var payPwd: String? = ""
    var list: MutableList<String> = mutableListOf()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    /**
     * Holds either the delete-confirmation or the remark popup, whichever was shown last. Each
     * show replaces the reference, and onUiPause and onUiDestroy dismiss only the current one.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Created on first use, which is the listener setup in onUiCreate.
     */
    private val shopAdapter: SureOrderShopAdapter by lazy {
        SureOrderShopAdapter()
    }
    var orderInfoList: MutableList<OrderInfo> = mutableListOf()
    override fun onObserverData() {

    }

    /**
     * Both order-creation states follow the same steps: store the returned order number as text,
     * then branch on the selected payType.
     */
    override fun onUiState(state: ShopDetailUiState) {
        when (state) {
            is ShopDetailUiState.SetAddBuyNowUserOrderApiState -> { //下单成功
                Log.e(TAG, "state" + state.data.data)
                orderNo = state.data.data.toString()
                // WX_PAY and ALI_PAY ask the server for payment parameters for this orderNo.
                // FOS_PAY opens the password popup. A null payType only logs.
                when (vm.payType.value) {
                    PayType.WX_PAY -> {
                        vm.dispatchEvent(ShopDetailEvent.CallUserOrderWXPay(orderNo))
                    }

                    PayType.ALI_PAY -> {
                        vm.dispatchEvent(ShopDetailEvent.CallAliOrderPay(orderNo))
                    }

                    PayType.FOS_PAY -> {
                        showAccount()
                    }

                    else -> {
                        Log.e(TAG, "onUiState: 无选择付款方式")
                    }
                }


            }

            is ShopDetailUiState.UserOrderWXPayApiState -> {
                Log.e(TAG, "state 支付成功" + state.data.data)
                // A null payload ends handling with no message to the user.
                val wxPayData = state.data.data ?: return
                // Field-by-field copy into the pay service's WxPayData.
                val payData = WxPayData(
                    wxPayData.partnerid,
                    wxPayData.prepayid,
                    wxPayData.packages,
                    wxPayData.noncestr,
                    wxPayData.timestamp,
                    wxPayData.sign
                )
                if (!FosServiceFactory.instance.payService.isWeixinAvilible(requireContext())) {
                    FosToast.showBlack(requireContext(), "请先安装微信")
                }
                FosServiceFactory.instance.payService.wxPay(
                    requireContext(),
                    payData,
                    object : OnFosPayListener {
                        override fun onPayResult(resultCode: Int) {
                            // Only result code 0 leads to the success screen. Any other code
                            // leaves this screen as it is.
                            when (resultCode) {
                                0 -> goPaySuccess(PayType.WX_PAY)
                            }
                        }

                    })
            }

            is ShopDetailUiState.AliOrderPayApiState -> {
                val aliPayData = state.data.data
                if (aliPayData == null) {
                    Log.e(TAG, "payData null")
                    return
                }

                // If the check fails, a toast is shown and the branch returns before popupWindow
                // is dismissed.
                if (FosServiceFactory.instance.payService.checkAliPayInstalled(requireActivity())
                ) {

                    FosServiceFactory.instance.payService.ali(
                        requireActivity(),
                        aliPayData,
                        object : OnFosPayListener {
                            override fun onPayResult(resultCode: Int) {
                                // Only 9000 leads to the success screen. Other codes are ignored.
                                when (resultCode) {
                                    9000 -> {
                                        goPaySuccess(PayType.ALI_PAY)
                                    }
                                }
                            }

                        })
                } else {
                    FosToast.showBlack(requireContext(), "请先安装支付宝")
                    return
                }
                // Closes whichever popup popupWindow currently holds, either the remark or the
                // delete dialog, after the payment hand-off.
                popupWindow?.dismiss()
            }

            is ShopDetailUiState.AccountOrderPayApiState -> {
                // Balance payment succeeded, so the password popup is closed before leaving the
                // screen.
                popAccount?.dismiss()
                goPaySuccess(PayType.FOS_PAY)
            }
            is ShopDetailUiState.GetSetAddShopCartUserOrderApiState -> {
                // Same handling as the buy-now result above, for an order created from cart items.
                Log.e(TAG, "state" + state.data.data)
                orderNo = state.data.data.toString()
                when (vm.payType.value) {

                    PayType.WX_PAY -> {

                        vm.dispatchEvent(ShopDetailEvent.CallUserOrderWXPay(orderNo))
                    }

                    PayType.ALI_PAY -> {

                        vm.dispatchEvent(ShopDetailEvent.CallAliOrderPay(orderNo))
                    }

                    PayType.FOS_PAY -> {
                        showAccount()
                    }

                    else -> {
                        Log.e(TAG, "onUiState: 无选择付款方式")
                    }
                }
            }

            is ShopDetailUiState.GetDefaultAddressApiState -> {
                Log.e(TAG, "state" + state.data.data)
                // data may be null. addressId changes only when data is present, so a null result
                // keeps the previous id, which is empty when checkAddress made the request.
                val data = state.data.data
                bind.tvAddress.text = "${data?.provinces} ${data?.city} ${data?.area}${data?.address}"
                bind.tvName.text = data?.realname
                bind.tvTel.text = data?.phone
                if (data != null) {
                    addressId = data.id
                }
                // Switches the address block to visible whether or not data came back.
                bind.tvSelectAddress.visibility = View.GONE
                bind.tvAddress.visibility = View.VISIBLE
                bind.tvName.visibility = View.VISIBLE
                bind.tvTel.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onUiCreate() {
        // Gives checkWx its selection background when the screen first opens.
        bind.checkWx.setBackgroundResource(R.drawable.fos_future_mall_pay_select)

        // Balance payment is the default selection.
        vm.payType.value = PayType.FOS_PAY
        // A null argument becomes an empty string, meaning no address yet.
        addressId = arg.addressId ?: ""
        // toList makes a new list, but it holds the same OrderInfo objects as the argument array,
        // so count edits change those objects too.
        orderInfoList.addAll(arg.orderInfo.toList())


        bind.tvJianyi.setOnClickListener {
            showAddRemark()
        }

        bind.ivBack.setOnClickListener {
            // Back closes the whole host activity rather than popping a navigation destination.
            requireActivity().finish()
        }

        bind.tvSubmit.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
            val payType = vm.payType.value
            if (payType == null) {
                FosToast.showBlack(requireContext(), "请选择支付方式")
                return@setOnClickListener
            }
            // Without an address, nothing is sent.
            if (addressId.isNotEmpty()) {
                // The navigation argument picks between a single-item buy-now order and an order
                // built from cart entries.
                if (arg.buyNowUserOrder) {
                    //立即购买===================================
                    val buyNum = orderInfoList[0].count
                    val nowBuyBody = ArrayList<BuyGood>()
                    // NowBuyBody keeps a reference to the nowBuyBody list, so the BuyGood added
                    // after construction is still part of the body that is sent.
                    val nowBuy = NowBuyBody(
                        addressId = addressId,
                        buyCaption = buyCaption,
                        buyGoods = nowBuyBody,
                        coupon = "",
                        payType = payType.value
                    )
                    nowBuyBody.add(BuyGood(buyNum.toInt(), arg.skuGoodNo))
                    Log.e(TAG, "nowBuyBody===============$nowBuy")
                    vm.dispatchEvent(ShopDetailEvent.CallSetAddBuyNowUserOrder(nowBuy))

                } else {
                    Log.e(TAG, "购物车购买===============")
                    var shopCartIds: String = ""
                    // Joins every skuGoodNo with commas and puts no comma after the last one. For
                    // example, skus A, B and C give "A,B,C", and an empty list gives "".
                    orderInfoList.forEachIndexed { position, orderInfo ->
                        shopCartIds += if (position == orderInfoList.size - 1) {
                            orderInfoList[position].skuGoodNo.toString()

                        } else {
                            orderInfoList[position].skuGoodNo + ","
                        }
                        Log.e(TAG, "position---$position--price --${orderInfoList[position].price}== count=${orderInfoList[position].count}")
                        Log.e(TAG, "addCarBody-----$shopCartIds")
                    }
                    val addCarBody = AddCarBody(
                        addressId = addressId,
                        buyCaption = buyCaption,
                        coupon = "",
                        payType = payType.value,
                        shopCartIds = shopCartIds
                    )

                    // If an order already exists from an earlier tap, it is paid again with the
                    // same orderNo instead of creating a new one.
                    if (orderNo.isEmpty()) {
                        vm.dispatchEvent(ShopDetailEvent.CallSetAddShopCartUserOrder(addCarBody))
                    } else {
                        when (vm.payType.value) {

                            PayType.WX_PAY -> {

                                vm.dispatchEvent(ShopDetailEvent.CallUserOrderWXPay(orderNo))
                            }

                            PayType.ALI_PAY -> {

                                vm.dispatchEvent(ShopDetailEvent.CallAliOrderPay(orderNo))
                            }

                            PayType.FOS_PAY -> {
                                showAccount()
                            }

                            else -> {
                                Log.e(TAG, "onUiState: 无选择付款方式")
                            }
                        }
                    }
                }

            } else {
                FosToast.showBlack(requireContext(), "请先选择地址")
            }
        }

        // Opens the address list. The address picked there is read from the store by checkAddress.
        bind.incAdd.setOnClickListener {
            findNavController().navigate(
                R.id.fos_metaverse_mall_nav_address,
                AddressListFragmentArgs(false).toBundle()
            )
        }


        // Each payment type has a check view and a text view, and tapping either one sets the same
        // payType.
        bind.checkWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }

        bind.tvWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY

        }

        bind.checkZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }

        bind.tvZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }

        bind.checkAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }

        bind.tvAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }

        //监听商品数量修改
        shopAdapter.setOnKotlinItemClickListener(object :
            SureOrderShopAdapter.IKotlinItemClickListener {

            // The new count is written as text, then the list is redrawn and the totals recomputed
            // before the server is told.
            override fun onItemClickAddListener(position: Int, count: Int) {
                orderInfoList[position].count = count.toString()
                shopAdapter.refresh(orderInfoList)
                calculateAmount()
                // Before an order exists, every item's count is written back to the cart with
                // isAdd = false, so each value replaces the old one. After that, only the
                // changed sku is sent as an order update.
                if (orderNo.isNotEmpty()) {

                    // The update carries only the changed sku with the new count taken from the
                    // callback argument.
                    val updateList = mutableListOf<DetailUpdate>()
                    updateList.add(
                        DetailUpdate(
                            orderInfoList[position].skuGoodNo,
                            count
                        )
                    )
                    val updateDetail = UpdateOrderBody(
                        addressId,
                        updateList,
                        orderNo
                    )
                    vm.dispatchEvent(ShopDetailEvent.CallUpdateOrderDetail(updateDetail))
                } else {

                    // Every item is sent again, not only the changed one, so N items give N cart
                    // events.
                    for (orderInfo in orderInfoList) {
                        val addShopBody = AddShopCarBody(
                            buyCount = orderInfo.count.toInt(),
                            goodsNo = orderInfo.goodsNo,
                            isAdd = false
                        )
                        vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopBody))
                    }

                }
            }

            override fun onItemClickReduceListener(position: Int, count: Int) {
                orderInfoList[position].count = count.toString()

                // A count of 0 is a request to remove the item. The stored count is reset to 1 so
                // the list still shows one until the removal is confirmed.
                if (count == 0) {
                    // Built with buyCount 0 before the reset, and handed to showDelete to be sent
                    // only if the user confirms.
                    val addShopBody = AddShopCarBody(
                        buyCount = count,
                        goodsNo = orderInfoList[position].goodsNo,
                        isAdd = false
                    )
                    orderInfoList[position].count = 1.toString()
                    shopAdapter.refresh(orderInfoList)
                    // After the reset the count check always holds, so a single-item list shows
                    // the toast and no dialog. For example, one item at 1 reduced to 0 stays at 1.
                    if (orderInfoList.size == 1 && orderInfoList[0].count == "1") {
                        FosToast.showBlue("最少选择一件商品")
                    } else {
                        showDelete(addShopBody, position)
                    }
                } else {
                    shopAdapter.refresh(orderInfoList)
                }
                // This uses the stored value, not the count argument. After a reduce to 0 it sends
                // the reset count of 1 for this sku, as the cart branch below does.
                if (orderNo.isNotEmpty()) {

                    val updateList = mutableListOf<DetailUpdate>()
                    updateList.add(
                        DetailUpdate(
                            orderInfoList[position].skuGoodNo,
                            orderInfoList[position].count.toInt()
                        )
                    )
                    val updateDetail = UpdateOrderBody(
                        addressId,
                        updateList,
                        orderNo
                    )
                    vm.dispatchEvent(ShopDetailEvent.CallUpdateOrderDetail(updateDetail))
                } else {

                    for (orderInfo in orderInfoList) {
                        val addShopBody = AddShopCarBody(
                            buyCount = orderInfo.count.toInt(),
                            goodsNo = orderInfo.goodsNo,
                            isAdd = false
                        )
                        vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopBody))
                    }

                }
                // Totals use the stored counts, so a reduce to 0 still counts the item once.
                calculateAmount()
            }

            override fun onCheckBoxClickReduceListener(
                position: Int,
                count: Int,
                status: Boolean
            ) {

            }

            override fun onItemClickListener(position: Int) {

            }

        })
        // The adapter is attached after its listener is set, so the first interactions already
        // reach the callbacks.
        bind.rvShop.adapter = shopAdapter
    }

    /**
     * Prefers the address selected earlier and saved in the pointMall store. If there is none, it
     * clears addressId, asks for the default address and hides the detail fields until
     * GetDefaultAddressApiState shows them.
     */
    private fun checkAddress() {
        //地址
        val model = FosServiceFactory.instance.store.pointMall.getSelectAddress(
            AddressDetailData::class.java
        )
        val isShow = model != null
        if (model != null) {
            bind.tvAddress.text =
                model.provinces + " " + model.city + " " + model.area + model.address
            bind.tvName.text = model.realname
            bind.tvTel.text = model.phone
            addressId = model.id
        } else {
            addressId = ""
            vm.dispatchEvent(ShopDetailEvent.CallGetDefaultAddress)
        }

        // isShow swaps the select-address placeholder with the name, phone and address fields.
        bind.tvSelectAddress.visibility = if (isShow) View.GONE else View.VISIBLE
        bind.tvAddress.visibility = if (isShow) View.VISIBLE else View.GONE
        bind.tvName.visibility = if (isShow) View.VISIBLE else View.GONE
        bind.tvTel.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Sums price times count as a Double. For example, price "12.5" with count "2" plus price "3"
     * with count "1" gives 28.0. The same total fills three views, and tvTotalMoney is later read
     * as text by showAccount and goPaySuccess, so it must be recomputed after every count change.
     */
    private fun calculateAmount() {
        var totalAmount = 0.0
        orderInfoList.forEachIndexed { position, orderInfo ->
            val price = orderInfo.price.toDouble()
            totalAmount += price * orderInfo.count.toInt()
            Log.e(TAG, "position---$position--price --${orderInfo.price}== count=${orderInfo.count}")
        }
        bind.tvShopMoney.text = " " + totalAmount.toString().toDecimal().addMoneyUnitPoint()
        bind.tvShop.text = totalAmount.toString().toDecimal().changTvSizePoint()
        bind.tvTotalMoney.text = " " + totalAmount.toString().toDecimal().addMoneyUnitPoint()
    }

    /**
     * Full-screen removal confirmation. The window is dimmed to alpha 0.4 while it is open.
     */
    private fun showDelete(addShopBody: AddShopCarBody, position: Int) {
        val pop = FosFutureMallPopDeleteRemindBinding.inflate(
            LayoutInflater.from(
                requireContext()
            ), null, false
        )
        popupWindow = PopupWindow(
            pop.root, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Touches outside do not close it; only the two buttons do.
        popupWindow?.isOutsideTouchable = false
        val layoutParams: WindowManager.LayoutParams =
            requireActivity().window.attributes
        layoutParams.alpha = 0.4f
        requireActivity().window.attributes = layoutParams
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        pop.tvCancel.setOnClickListener {
            popupWindow?.dismiss()
            // Cancel redraws the list so the count reset to 1 becomes visible.
            shopAdapter.refresh(orderInfoList)

        }

        pop.tvSure.setOnClickListener {
            // Without an order, the cart body carries buyCount 0. With an order, an order update
            // with count 0 is sent for that sku.
            if (orderNo.isEmpty()) {
                vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopBody))
                // position was captured when the dialog opened, so the list must not change while
                // the dialog is showing.
                orderInfoList.removeAt(position)
                shopAdapter.refresh(orderInfoList)
                popupWindow?.dismiss()
            } else {
                // The sku is read before removeAt, because removing the item shifts the indices of
                // the items after it.
                val updateList = mutableListOf<DetailUpdate>()
                updateList.add(
                    DetailUpdate(
                        orderInfoList[position].skuGoodNo,
                        0
                    )
                )
                orderInfoList.removeAt(position)
                shopAdapter.refresh(orderInfoList)

                val updateDetail = UpdateOrderBody(
                    addressId,
                    updateList,
                    orderNo
                )
                vm.dispatchEvent(ShopDetailEvent.CallUpdateOrderDetail(updateDetail))
                popupWindow?.dismiss()

            }
            popupWindow?.dismiss()
        }
        // Dismissal by any path restores full window alpha.
        popupWindow?.setOnDismissListener {
            val layoutParams: WindowManager.LayoutParams =
                requireActivity().window.attributes
            layoutParams.alpha = 1f
            popupWindow?.isFocusable = false
            popupWindow?.isTouchable = false
            requireActivity().window.attributes = layoutParams
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Centered on the activity's decor view.
        popupWindow?.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER, 0, 0
        )

    }

    /**
     * getUserInfo answers asynchronously, so payPwd may still be "" if the user pays at once. The
     * address is checked before the list is drawn and the totals computed.
     */
    override fun onUiReady() {
        getUserInfo()
        checkAddress()
        shopAdapter.refresh(orderInfoList)
        calculateAmount()
    }


    /**
     * A missing pay password sends the user to the setup prompt. Otherwise a bottom popup collects
     * the password and shows the amount due.
     */
    private fun showAccount() {
        FosLog.e(TAG, "pay----------------")
        if (payPwd.isNullOrEmpty()) {
            showSettingPay()
        } else {
            // Resize mode lets the keyboard push the bottom popup up instead of covering it.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val pop = FosFuturePointMallFragmentAccountPopBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                ), null, false
            )
            popAccount = PopupWindow(
                pop.root, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Focusable so the password input can receive the keyboard, and closable by touching
            // outside it.
            popAccount?.isOutsideTouchable = true
            popAccount?.isFocusable = true
            popAccount?.isFocusable = true
            popAccount?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
            popAccount?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

            val layoutParams: WindowManager.LayoutParams =
                requireActivity().window.attributes
            layoutParams.alpha = 0.4f
            requireActivity().window.attributes = layoutParams
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            pop.ivClose.setOnClickListener {
                popAccount?.dismiss()
            }
            // onComplete fires when the code input is full. A null code is ignored.
            pop.tvPwd.setOnInputListener(object : SmsCodeInputView.OnInputListener {
                override fun onComplete(code: String?) {
                    code?.let { payAccount(it) }
                }

                override fun onInput() {
                }
            })
            // Copies the displayed total text as it is, including its leading space and unit.
            pop.tvMoney.text = bind.tvTotalMoney.text.toString()

            popAccount?.setOnDismissListener {
                val layoutParams: WindowManager.LayoutParams =
                    requireActivity().window.attributes
                layoutParams.alpha = 1f
                popAccount?.isFocusable = false
                popAccount?.isTouchable = false
                requireActivity().window.attributes = layoutParams
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            }
            popAccount?.showAtLocation(
                requireActivity().window.decorView,
                Gravity.BOTTOM, 0, 0
            )

        }
    }

    /**
     * Hides the keyboard, then sends the order number and the entered password. The cast requires
     * the host to be an AppCompatActivity, and any other host throws ClassCastException.
     * popAccount stays open until AccountOrderPayApiState closes it.
     */
    private fun payAccount(code: String) {
        KeyboardHelper.hideKeyboard(requireContext() as AppCompatActivity)

        vm.dispatchEvent(ShopDetailEvent.CallPayAccount(orderNo, code))
        popupWindow?.dismiss()
    }


    /**
     * Refreshes the profile asynchronously. A failure shows the code's message. Success stores
     * payPwd, which is null when data is null.
     */
    private fun getUserInfo() {
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(code: FosCode, data: ProfileData?) {
                if (code != FosCode.SUCCESS) {
                    FosToast.showBlack(requireActivity(), code.message)
                } else {
                    Log.e(TAG, "data:::$data")
                    payPwd = data?.payPwd
                }

            }
        })
    }


    /**
     * Full-screen prompt shown when no pay password is set. Confirm opens PayPwsActivity. payPwd
     * changes only through getUserInfo, which onUiReady calls.
     */
    private fun showSettingPay() {
        val pop = FosFutureMallPopSettingPaypwdBinding.inflate(
            LayoutInflater.from(
                requireContext()
            ), null, false
        )
        val pwsPop = PopupWindow(
            pop.root,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Only the cancel and confirm buttons close it.
        pwsPop.isOutsideTouchable = false
        pwsPop.isFocusable = true
        pwsPop.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        pwsPop.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        val layoutParams: WindowManager.LayoutParams =
            requireActivity().window.attributes
        layoutParams.alpha = 0.4f
        requireActivity().window.attributes = layoutParams
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        pop.tvCancel.setOnClickListener {
            pwsPop.dismiss()
        }
        pop.tvSure.setOnClickListener {


            val intent = Intent(requireActivity(), PayPwsActivity::class.java)
            startActivity(intent)
            pwsPop.dismiss()
        }
        // Restores full alpha however the prompt closes.
        pwsPop.setOnDismissListener {
            val layoutParams: WindowManager.LayoutParams =
                requireActivity().window.attributes
            layoutParams.alpha = 1f
            pwsPop.isFocusable = false
            pwsPop.isTouchable = false
            requireActivity().window.attributes = layoutParams
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        pwsPop.showAtLocation(
            requireActivity().window.decorView,
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * Dismissing runs the popup's own dismiss listener, which restores the window alpha. The
     * reference is then dropped so a later pause does nothing.
     */
    override fun onUiPause() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Same cleanup when the view is destroyed.
     */
    override fun onUiDestroy() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Bottom popup for editing buyCaption. It uses the shared popupWindow field, so it replaces
     * any delete dialog reference.
     */
    private fun showAddRemark() {

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val pop = FosFutureMallFragmentAddremarkBinding.inflate(
            LayoutInflater.from(
                requireContext()
            ), null, false
        )
        popupWindow = PopupWindow(
            pop.root, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        val layoutParams: WindowManager.LayoutParams =
            requireActivity().window.attributes
        layoutParams.alpha = 0.4f
        requireActivity().window.attributes = layoutParams
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        popupWindow!!.isFocusable = true
        // Prefilled with the current remark, and the counter shows its length out of 200. For
        // example, "abc" shows "3/200". This code does not shorten the text.
        pop.etRemark.setText(buyCaption)
        pop.tvCount.text = buyCaption.length.toString() + "/200"
        pop.etRemark.requestFocus()
        pop.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val length = s.length
                pop.tvCount.text = "$length/200"
                // buyCaption is updated on every edit, so closing by any path keeps what was
                // typed. There is no cancel that restores the old text.
                buyCaption = s.toString()
            }
        })
        pop.tvSure.setOnClickListener {
            popupWindow?.dismiss()
        }

        pop.ivClose.setOnClickListener {
            popupWindow?.dismiss()
        }

        popupWindow?.setOnDismissListener {
            val layoutParams: WindowManager.LayoutParams =
                requireActivity().window.attributes
            layoutParams.alpha = 1f
            popupWindow?.isFocusable = false
            popupWindow?.isTouchable = false
            requireActivity().window.attributes = layoutParams
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // The dismiss listener copies the remark into the summary row.
            bind.tvJianyi.text = buyCaption
        }
        popupWindow?.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM, 0, 0
        )

    }

    /**
     * Builds the success arguments from orderNo, the displayed total and the pay type's value as a
     * string. It posts a notification, opens PointPaySuccessActivity with those arguments under
     * the extra key "bundle", and finishes this activity so Back does not return to a paid order.
     */
    private fun goPaySuccess(type: PayType) {

        val money = bind.tvTotalMoney.text.toString()
        val paySuccessArgs = OrderPaySuccessFragmentArgs(
            orderNo = orderNo,
            money = money,
            payType = type.value.toString(),
        )

        // Notification text is a fixed prefix followed by the displayed money string.
        val content = "积分支付${paySuccessArgs.money}"
        lifecycleScope.launch {
            FosServiceFactory.instance.notificationService.showOrderMessageNormal(
                "购买成功", content, paySuccessArgs.orderNo, "2"
            )

        }
        val intent = Intent(requireActivity(), PointPaySuccessActivity::class.java)
        intent.putExtra("bundle", paySuccessArgs.toBundle())

        startActivity(intent)
        requireActivity().finish()
    }

    companion object {
        /**
         * Log tag used by every Log and FosLog call in this class.
         */
        private const val TAG = "SureOrderFragment"
    }

}
