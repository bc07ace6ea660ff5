/*
 * Drives an order-confirmation screen that shows the items from the navigation arguments, a
 * delivery address and a pay-method choice, and turns a submit tap into an order request followed
 * by a payment. Submitting dispatches a create-order event to the view model. The order number
 * that comes back through onUiState is kept in orderNo and routed to WeChat, Alipay or the in-app
 * account flow, depending on vm.payType. Quantity edits change orderInfoList in place, refresh the
 * adapter and recompute the total, then either update the existing order or resend cart counts.
 * Popups dim the window while they are open, and a successful payment passes the order number and
 * shown total to PaySuccessActivity and finishes the host activity.
 */
package com.daltavia.future.mall.fragment.detail

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.component.view.SmsCodeInputView
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.mall.R
import com.daltavia.future.mall.activity.PaySuccessActivity
import com.daltavia.future.mall.activity.paypws.PayPwsActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAccountPopBinding
import com.daltavia.future.mall.databinding.FosFutureMallFragmentAddremarkBinding
import com.daltavia.future.mall.databinding.FosFutureMallFragmentSureOrdrBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopDeleteRemindBinding
import com.daltavia.future.mall.databinding.FosFutureMallPopSettingPaypwdBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.mall.fragment.address.AddressListFragmentArgs
import com.daltavia.future.mall.fragment.shop.SureOrderShopAdapter
import com.daltavia.future.resource.extends_.addMoneyUnit
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.component.toast.FosToast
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
 * State shared by the handlers below: an empty orderNo means no order has been created yet. Once
 * it is set, submit and quantity edits switch from create and cart calls to pay and update calls
 * on that order.
 */
class SureOrderFragment : FosFragment<FosFutureMallFragmentSureOrdrBinding, ShopDetailUiState, ShopViewModel>() {


    companion object {
        private const val TAG = "SureOrderFragment"
    }

    override val vm: ShopViewModel by viewModel()
    private val arg: SureOrderFragmentArgs by navArgs()
    /**
     * Empty means no address is chosen, and submit refuses with a toast. It is filled from the
     * args, the stored selection in checkAddress, or the default-address reply.
     */
    private var addressId = ""
    /**
     * Remark text typed in the remark popup. It is sent in both order bodies and copied into
     * tvJianyi when that popup closes.
     */
    private var buyCaption = ""
    /**
     * Holds the latest delete-confirm or remark popup so that onUiPause and onUiDestroy can
     * dismiss it. The account popup is kept in popAccount instead.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set from a create-order reply and never cleared afterwards, so a later submit skips creation
     * and goes straight to payment for the same order.
     */
    private var orderNo = ""
    private var popAccount: PopupWindow? = null
    /**
     * Filled by getUserInfo. A null or empty value makes showAccount open the set-password prompt
     * instead of the password entry.
     */
    private var payPwd: String? = ""
    var list: List<String> = ArrayList()
    private val shopAdapter = SureOrderShopAdapter()
    /**
     * The items being bought. The adapter, the total and every request body read from this list,
     * and the quantity callbacks edit it in place.
     */
    var orderInfoList: MutableList<OrderInfo> = ArrayList()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(
        FosUserRepository::class.java
    )


    override fun onObserverData() {


    }

    /**
     * Both create-order replies run the same routing: keep the returned order number, then start
     * the chosen payment. WeChat and Alipay each need a second request, whose reply comes back
     * here as its own state.
     */
    override fun onUiState(state: ShopDetailUiState) {
        when (state) {
            is ShopDetailUiState.SetAddBuyNowUserOrderApiState -> {
                Log.e(TAG, "state" + state.data.data)
                // The string template turns the returned data into text. From here on orderNo is
                // non-empty, which submit, quantity edits and showDelete all check.
                orderNo = "${state.data.data}"
                // The method is read at reply time, so a choice changed while the create request
                // was in flight is the one that gets used.
                when (vm.payType.value) {
                    PayType.WX_PAY -> {
                        vm.dispatchEvent(ShopDetailEvent.CallUserOrderWXPay(orderNo))
                    }

                    PayType.ALI_PAY -> {
                        vm.dispatchEvent(ShopDetailEvent.CallAliOrderPay(orderNo))
                    }

                    PayType.FOS_PAY -> {
                        // Account payment needs no extra request here. showAccount asks for the
                        // pay password, and payAccount sends it along with orderNo.
                        showAccount()
                    }

                    else -> {
                        Log.e(TAG, "onUiState: 无选择付款方式")
                    }
                }

            }


            is ShopDetailUiState.UserOrderWXPayApiState -> {
                Log.e(TAG, "state 支付成功" + state.data.data)
                // A null pay payload ends handling without a toast, and the user stays on this
                // screen.
                val payData = state.data.data ?: return
                val wxData = WxPayData(
                    payData.partnerid,
                    payData.prepayid,
                    payData.packages,
                    payData.noncestr,
                    payData.timestamp,
                    payData.sign
                )
                // The install check runs before wxPay, so a missing client shows a toast and no
                // payment is started.
                if (!FosServiceFactory.getInstance().payService
                        .isWeixinAvilible(requireContext())
                ) {
                    FosToast.showBlack(requireContext(), "请先安装微信")
                    return
                }

                FosServiceFactory.getInstance().payService
                    .wxPay(requireContext(), wxData, object : OnFosPayListener {
                        override fun onPayResult(result: Int) {
                            // Only a result of 0 leads to the success screen. Any other result
                            // leaves the user here with orderNo kept, so the next submit retries
                            // payment for the same order.
                            if (result == 0)
                                goPaySuccess(PayType.WX_PAY)
                        }

                    })
            }

            is ShopDetailUiState.AliOrderPayApiState -> {
                val info = state.data.data ?: return

                if (!FosServiceFactory.getInstance().payService
                        .checkAliPayInstalled(requireActivity())
                ) {
                    FosToast.showBlack(requireContext(), "请先安装支付宝")
                    return
                }
                FosServiceFactory.getInstance().payService
                    .ali(requireActivity(), info, object : OnFosPayListener {
                        override fun onPayResult(result: Int) {
                            // Only 9000 leads to the success screen. Any other result is ignored
                            // and the order stays open for another try.
                            if (result == 9000) {
                                goPaySuccess(PayType.ALI_PAY)
                            }
                        }

                    })
                // Closes whichever popup is held in popupWindow, after the Alipay call has been
                // started.
                popupWindow?.dismiss()
            }

            is ShopDetailUiState.AccountOrderPayApiState -> {
                // The reply content is not checked. Reaching this state closes the password popup
                // and counts as a successful account payment.
                popAccount?.dismiss()
                goPaySuccess(PayType.FOS_PAY)
            }

            is ShopDetailUiState.GetSetAddShopCartUserOrderApiState -> {
                Log.e(TAG, "state" + state.data.data)
                orderNo = "${state.data.data}"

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
                // addressId is replaced only when data is present, but the address views are
                // switched to visible either way.
                val detailData = state.data.data
                bind.tvAddress.text =
                    detailData?.provinces + " " + detailData?.city + " " + detailData?.area + detailData?.address

                bind.tvName.text = detailData?.realname
                bind.tvTel.text = detailData?.phone

                if (detailData != null) {
                    addressId = detailData.id
                }


                bind.tvSelectAddress.visibility = View.GONE
                bind.tvAddress.visibility = View.VISIBLE
                bind.tvName.visibility = View.VISIBLE
                bind.tvTel.visibility =
                    View.VISIBLE


            }


            else -> {
            }
        }

    }


    /**
     * Wires every listener. The payType observer keeps the three check icons in step: the selected
     * method gets the selected drawable and the others get the off icon, and all three are off
     * while the value is null.
     */
    override fun onUiCreate() {

        vm.payType.observe(this) {
            bind.checkWx.setBackgroundResource(if (it == PayType.WX_PAY) R.drawable.fos_future_mall_pay_select else R.drawable.fos_future_mall_select_off_icon)
            bind.checkZfb.setBackgroundResource(if (it == PayType.ALI_PAY) R.drawable.fos_future_mall_pay_select else R.drawable.fos_future_mall_select_off_icon)
            bind.checkAccount.setBackgroundResource(if (it == PayType.FOS_PAY) R.drawable.fos_future_mall_pay_select else R.drawable.fos_future_mall_select_off_icon)
        }
        // The navigation argument gives the first address. checkAddress in onUiReady then
        // overrides it with the stored selection or clears it.
        addressId = arg.addressId ?: ""
        // The args array is copied into the mutable list, so quantity edits and removals never
        // touch the arguments.
        orderInfoList.addAll(arg.orderInfo.toMutableList())

        bind.tvJianyi.setOnClickListener {
            showAddRemark()
        }

        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        //提交订单
        bind.tvSubmit.setOnClickListener {
            // Checks run in this order: a pay method must be chosen, then an address, and only
            // then does the code pick between buy-now and cart checkout.
            val payTypeVal = vm.payType.value
            if (payTypeVal == null) {
                FosToast.showBlack(requireContext(), "请选择支付方式")
                return@setOnClickListener
            } else if (addressId.isNotEmpty()) {
                if (arg.buyNowUserOrder) {
                    //立即购买
                    val goodNum = orderInfoList[0].count
                    var list: MutableList<BuyGood> = mutableListOf()
                    list.add(BuyGood(goodNum.toInt(), arg.skuGoodNo))

                    var nowBuyBody = NowBuyBody(
                        addressId,
                        buyCaption,
                        list,
                        "",
                        payTypeVal.value
                    )
                    Log.e(TAG, "nowBuyBody===============" + nowBuyBody)
                    // Without an order number a create request goes out, and its reply triggers
                    // payment. With one, the existing order is paid again using the method
                    // selected now.
                    if (orderNo.isEmpty()) {
                        vm.dispatchEvent(ShopDetailEvent.CallSetAddBuyNowUserOrder(nowBuyBody))
                    } else {
                        when (payTypeVal) {
                            PayType.WX_PAY -> vm.dispatchEvent(ShopDetailEvent.CallUserOrderWXPay(orderNo))
                            PayType.ALI_PAY -> vm.dispatchEvent(ShopDetailEvent.CallAliOrderPay(orderNo))
                            PayType.FOS_PAY -> showAccount()
                            else -> Log.e(TAG, "onUiState: 无选择付款方式")
                        }
                    }
                } else {
                    Log.e(TAG, "购物车购买===============")
                    // Builds a comma-separated list of skuGoodNo values with no trailing comma.
                    // For example, items A, B and C give "A,B,C", and an empty list gives an empty
                    // string.
                    var shopCartIds = ""
                    orderInfoList.forEachIndexed { position, info ->
                        shopCartIds += if (position == orderInfoList.size - 1) {
                            info.skuGoodNo
                        } else {
                            info.skuGoodNo + ","
                        }

                        Log.e(TAG, "position---" + position + "--price --" + info.price + "== count=" + info.count)
                        Log.e(TAG, "addCarBody-----" + shopCartIds)
                    }

                    val addCarBody = AddCarBody(
                        addressId,
                        buyCaption,
                        "",
                        payTypeVal.value,
                        shopCartIds
                    )
                    // Same split as buy-now: create the cart order once, and on later taps pay the
                    // order already stored in orderNo.
                    if (orderNo.isEmpty()) {
                        vm.dispatchEvent(
                            ShopDetailEvent.CallSetAddShopCartUserOrder(addCarBody)
                        )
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

        // Opens the address list with false as its argument. addressId here is changed only
        // through checkAddress or the default-address reply.
        bind.incAdd.setOnClickListener {
            val bundle = AddressListFragmentArgs(false).toBundle()
            findNavController().navigate(
                R.id.fos_metaverse_mall_nav_address, bundle
            )

        }

        // Each pay option has an icon and a label that both set payType. The observer in
        // onUiCreate redraws the icons, and submit reads the value.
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


        // Only the add and reduce callbacks do any work. The checkbox and item-click callbacks are
        // left empty.
        shopAdapter.setOnKotlinItemClickListener(object : SureOrderShopAdapter.IKotlinItemClickListener {
            override fun onCheckBoxClickReduceListener(
                position: Int,
                count: Int,
                isChecked: Boolean
            ) {
            }

            override fun onItemClickListener(position: Int) {
            }

            // An increase stores the new count as text, redraws and re-totals. With an order, only
            // the changed line is sent as a DetailUpdate keyed by skuGoodNo. Without one, every
            // item's current count is resent to the cart.
            override fun onItemClickAddListener(position: Int, count: Int) {
                orderInfoList[position].count = count.toString()
                shopAdapter.refresh(orderInfoList)
                calculateAmount()
                if (orderNo.isNotEmpty()) {
                    val detailUpdate = mutableListOf<DetailUpdate>()
                    detailUpdate.add(
                        DetailUpdate(
                            orderInfoList[position].skuGoodNo,
                            count
                        )
                    )
                    val updateOrderBody = UpdateOrderBody(addressId, detailUpdate, orderNo)
                    vm.dispatchEvent(
                        ShopDetailEvent.CallUpdateOrderDetail(
                            updateOrderBody
                        )
                    )
                } else {
                    orderInfoList.forEach {
                        // Cart bodies are keyed by goodsNo, while order updates are keyed by
                        // skuGoodNo, so both fields must be filled in each OrderInfo.
                        var addShopCarBody = AddShopCarBody(it.count.toInt(), it.goodsNo, false)
                        vm.dispatchEvent(
                            ShopDetailEvent.CallsetAddShopCart(
                                addShopCarBody
                            )

                        )
                    }
                }


            }

            override fun onItemClickReduceListener(position: Int, count: Int) {
                // A value of 0 in count means the item was reduced below one. The count is put
                // back to "1" so the row never shows zero, and removal only happens through the
                // confirm dialog. The body keeps the 0 because it is built before the reset.
                orderInfoList[position].count = count.toString()

                // Example: in a two-item list, the second item goes from 1 to 0. The body is built
                // with count 0, the row is reset to "1", and the delete dialog opens for position
                // 1.
                if (count == 0) {
                    var addShopCarBody =
                        AddShopCarBody(count, orderInfoList[position].goodsNo, false)
                    orderInfoList[position].count = "1"
                    shopAdapter.refresh(orderInfoList)
                    // Because this check runs after the reset to "1", a one-item list that reaches
                    // zero always gets the toast, never the dialog.
                    if (orderInfoList.size == 1 && orderInfoList[0].count == "1") {
                        FosToast.showBlue("最少选择一件商品")
                    } else {
                        showDelete(addShopCarBody, position)
                    }

                } else {
                    shopAdapter.refresh(orderInfoList)
                }

                // With an order, a reduction to zero is left to the delete dialog. When there is no
                // order yet, the cart is sent every item's count, with the reduced item still at
                // "1" until removal is confirmed.
                if (orderNo.isNotEmpty()) {
                    if (count == 0) return
                    val detailUpdate = mutableListOf<DetailUpdate>()
                    detailUpdate.add(
                        DetailUpdate(
                            orderInfoList[position].skuGoodNo,
                            count
                        )
                    )
                    val updateOrderBody = UpdateOrderBody(addressId, detailUpdate, orderNo)
                    vm.dispatchEvent(
                        ShopDetailEvent.CallUpdateOrderDetail(
                            updateOrderBody
                        )
                    )
                } else {
                    orderInfoList.forEach {
                        var addShopCarBody = AddShopCarBody(it.count.toInt(), it.goodsNo, false)
                        vm.dispatchEvent(
                            ShopDetailEvent.CallsetAddShopCart(
                                addShopCarBody
                            )

                        )
                    }
                }

                // The total is computed after the reset, so an item reduced to zero still counts
                // once until deletion is confirmed.
                calculateAmount()


            }

        })


        bind.rvShop.adapter = shopAdapter


    }

    /**
     * The profile fetch is asynchronous, so payPwd may still be empty if the user pays right away.
     * The address, list and total are drawn synchronously.
     */
    override fun onUiReady() {
        getUserInfo()
        checkAddress()
        shopAdapter.refresh(orderInfoList)
        calculateAmount()

    }

    /**
     * Only popupWindow is closed on pause. The account popup stays open until destroy or its own
     * reply.
     */
    override fun onUiPause() {
        popupWindow?.dismiss()
    }

    override fun onUiDestroy() {
        popupWindow?.dismiss()
        popAccount?.dismiss()

    }

    /**
     * A stored address selection wins over the navigation argument. When there is none, addressId
     * is cleared, the address views are hidden and the default address is requested. Its reply
     * shows the views again.
     */
    private fun checkAddress() {
        val address =
            FosServiceFactory.getInstance().store.mall.getSelectAddress(AddressDetailData::class.java)
        var hasAddress = address != null
        if (address != null) {
            bind.tvAddress.text =
                address.provinces + " " + address.city + " " + address.area + address.address

            bind.tvName.text = address.realname

            bind.tvTel.text = address.phone
            addressId = address.id
        } else {
            addressId = ""
            vm.dispatchEvent(ShopDetailEvent.CallGetDefaultAddress)
        }
        bind.tvSelectAddress.visibility = if (hasAddress) View.GONE else View.VISIBLE
        bind.tvAddress.visibility = if (hasAddress) View.VISIBLE else View.GONE
        bind.tvName.visibility = if (hasAddress) View.VISIBLE else View.GONE
        bind.tvTel.visibility = if (hasAddress) View.VISIBLE else View.GONE


    }

    /**
     * Sums price times count over all items. For example, prices 12.5 and 3 with counts 2 and 1
     * give 28.0. A price or count that is not numeric throws while parsing.
     */
    private fun calculateAmount() {
        var money = 0.0
        orderInfoList.forEachIndexed { position, info ->
            money += info.price.toDouble() * (info.count.toInt())
            Log.e(TAG, "position---" + position + "--price --" + info.price + "== count=" + info.count)
        }

        // The same amount fills three views. tvTotalMoney is later read as text by showAccount and
        // goPaySuccess, so this must run after every list change.
        bind.tvShopMoney.text =
            " " + money.toString().toDecimal().addMoneyUnit();
        bind.tvShop.text = money.toString().toDecimal().changTvSize()
        bind.tvTotalMoney.text =
            money.toString().toDecimal().addMoneyUnit().toString()
    }

    /**
     * Asks the user to confirm removing the item at position. The popup fills the screen and is
     * not closed by outside touches.
     */
    private fun showDelete(addShopCarBody: AddShopCarBody, position: Int) {

        val itemBinding = FosFutureMallPopDeleteRemindBinding
            .inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
        val popupWindow = PopupWindow(
            itemBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        popupWindow.isOutsideTouchable = false

        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )

        itemBinding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
            // The refresh redraws the "1" that onItemClickReduceListener put back, so cancelling
            // leaves the item in the list.
            shopAdapter.refresh(orderInfoList)
        }

        itemBinding.tvSure.setOnClickListener {
            // Without an order, the zero-count body goes to the cart and the row is dropped. With
            // an order, the DetailUpdate is built before removeAt because it reads skuGoodNo at
            // that position.
            if (orderNo.isEmpty()) {
                vm.dispatchEvent(ShopDetailEvent.CallsetAddShopCart(addShopCarBody))
                orderInfoList.removeAt(position)
            } else {
                val detailUpdate = mutableListOf<DetailUpdate>()
                detailUpdate.add(
                    DetailUpdate(
                        orderInfoList[position].skuGoodNo,
                        0
                    )
                )
                orderInfoList.removeAt(position)
                val updateOrderBody = UpdateOrderBody(addressId, detailUpdate, orderNo)
                vm.dispatchEvent(
                    ShopDetailEvent.CallUpdateOrderDetail(
                        updateOrderBody
                    )
                )
            }

            shopAdapter.refresh(orderInfoList)
            calculateAmount()
            popupWindow.dismiss()
        }

        // On dismiss, the window alpha goes back to 1 and the closed popup stops taking focus and
        // touches.
        popupWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow.setFocusable(false)
            popupWindow.setTouchable(false)
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }

        popupWindow.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        // Stored so that onUiPause and onUiDestroy can close the dialog.
        this.popupWindow = popupWindow
    }

    /**
     * Depends on payPwd from getUserInfo. If the profile has not arrived yet or has no password,
     * the set-password prompt opens instead.
     */
    private fun showAccount() {
        Log.e(TAG, "pay----------------" + !payPwd.isNullOrEmpty())
        if (payPwd.isNullOrEmpty()) {
            showSettingPay()
            return
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        var itemBinding = FosFutureMallFragmentAccountPopBinding


            .inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
        val popupWindow = PopupWindow(
            itemBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        itemBinding.ivClose.setOnClickListener {
            popupWindow.dismiss()
        }
        // When the code view reports a full entry, a non-null code goes to payAccount. Partial
        // input does nothing.
        itemBinding.tvPwd.setOnInputListener(object : SmsCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                code?.let { payAccount(it) }
            }

            override fun onInput() {
            }
        })

        // The amount shown is copied from tvTotalMoney text, not recalculated.
        itemBinding.tvMoney.text = bind.tvTotalMoney.text.toString()


        popupWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow.setFocusable(false)
            popupWindow.setTouchable(false)
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

        }


        // Kept in popAccount, which the account-payment reply and onUiDestroy dismiss.
        popupWindow.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
        popAccount = popupWindow
    }

    /**
     * Hides the keyboard, then sends the typed code with orderNo. The cast throws
     * ClassCastException if the host is not an AppCompatActivity.
     */
    private fun payAccount(code: String) {
        KeyboardHelper.hideKeyboard(requireContext() as AppCompatActivity)
        vm.dispatchEvent(ShopDetailEvent.CallPayAccount(orderNo, code))
        popupWindow?.dismiss()
    }

    /**
     * The request is asynchronous. On success payPwd takes the profile value, which may be null.
     * On failure the code's message is shown as a toast and payPwd is left unchanged.
     */
    private fun getUserInfo() {
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(code: FosCode, profile: ProfileData?) {
                if (code == FosCode.SUCCESS) {
                    Log.e(TAG, "data:::" + profile)
                    payPwd = profile?.payPwd

                } else {
                    FosToast.showBlack(requireActivity(), code.message)
                }
            }
        })

    }

    /**
     * Prompts the user to set a pay password. This popup is not stored in a field, so pause and
     * destroy do not close it. Confirm opens PayPwsActivity, and payPwd is refreshed only by
     * getUserInfo.
     */
    private fun showSettingPay() {
        var itemBinding = FosFutureMallPopSettingPaypwdBinding
            .inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
        val popupWindow = PopupWindow(
            itemBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )


        itemBinding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        itemBinding.tvSure.setOnClickListener {
            var intent = Intent(requireActivity(), PayPwsActivity::class.java)
            startActivity(intent)
            popupWindow.dismiss()
        }


        popupWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow.setFocusable(false)
            popupWindow.setTouchable(false)
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

        }

        popupWindow.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)

    }


    /**
     * Replaces the popupWindow field with the remark editor, pre-filled with buyCaption and its
     * length as "n/200". The counter is display only, and this code does not enforce a limit.
     */
    private fun showAddRemark() {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        var itemBinding = FosFutureMallFragmentAddremarkBinding
            .inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
        this.popupWindow = PopupWindow(
            itemBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true

        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.4f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        popupWindow!!.isFocusable = true

        popupWindow!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        // This second call sets the mode again, so ADJUST_RESIZE is what applies to the popup.
        popupWindow!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        itemBinding.etRemark.setText(buyCaption)
        itemBinding.tvCount.text = buyCaption.length.toString() + "/" + "200"



        itemBinding.etRemark.requestFocus()
        itemBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // buyCaption updates on every edit, so closing by any route keeps the typed text.
            override fun afterTextChanged(s: Editable) {
                val etLength = s.length
                itemBinding.tvCount.text = "$etLength/200"
                buyCaption = s.toString()
            }

        })


        itemBinding.tvSure.setOnClickListener {
            popupWindow!!.dismiss()
        }
        itemBinding.ivClose.setOnClickListener {
            popupWindow!!.dismiss()
        }


        popupWindow?.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow!!.setFocusable(false)
            popupWindow!!.setTouchable(false)
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            // The remark label is refreshed only on dismiss, from the latest buyCaption.
            bind.tvJianyi.text = buyCaption
        }

        popupWindow!!.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)

    }


    /**
     * Reads the total from its text view, posts a purchase notification in a lifecycle coroutine,
     * starts PaySuccessActivity with the args bundled under "bundle", and finishes the host
     * activity.
     */
    private fun goPaySuccess(type: PayType) {
        val money = bind.tvTotalMoney.text.toString()
        val paySuccessArgs = OrderPaySuccessFragmentArgs(orderNo, money, type.value.toString())
        val message = "消费金额" + paySuccessArgs.money
        lifecycleScope.launch {
            FosServiceFactory.getInstance().notificationService
                .showOrderMessageNormal("购买成功", message, paySuccessArgs.orderNo, "2")
        }
        val intent = Intent(requireActivity(), PaySuccessActivity::class.java)
        intent.putExtra("bundle", paySuccessArgs.toBundle())
        startActivity(intent)
        requireActivity().finish()
    }

}
