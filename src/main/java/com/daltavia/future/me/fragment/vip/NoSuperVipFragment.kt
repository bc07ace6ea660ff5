/*
 * Shows a three-row comparison list and a bottom popup for choosing WeChat, Alipay or account
 * payment. Confirming in the popup dispatches a pay event to the view model. The UI state that
 * comes back carries order data, which onUiState passes to the pay service. The chosen method
 * lives in vm.payType, which the popup observes to repaint each option's check drawable. A success
 * callback dismisses the popup and navigates to nav_superVipFragment.
 */
package com.daltavia.future.me.fragment.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.daltavia.future.me.R
import com.daltavia.future.me.data.VipData
import com.daltavia.future.me.databinding.FosFutureActivityNoSuperVipBinding
import com.daltavia.future.me.databinding.FosFutureFragmentVipPopBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.pay.data.PayType
import com.daltavia.pay.data.WxPayData
import com.daltavia.pay.listener.OnFosPayListener
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoSuperVipFragment :
    FosDelegateFlowFragment<FosFutureActivityNoSuperVipBinding, VipUiState, VipFlowViewModel>() {

    companion object {
        private const val TAG = "NoSuperVipFragment"
    }

    /**
     * Supplied by Koin; its observable payType is the single record of the selected payment
     * method.
     */
    override val vm: VipFlowViewModel by viewModel()

    private val adapter: VipAdapter = VipAdapter()

    /**
     * Stays null until onUiCreate fills it with the three fixed rows.
     */
    var list: MutableList<VipData>? = null
    
    /**
     * Holds the popup most recently built by showPay; each call replaces it, and goPaySuccess and
     * the close button dismiss whichever one is current.
     */
    private var popupWindow: PopupWindow? = null

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onObserver() {
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    override fun onUiReady() {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            // Closes the whole activity instead of popping the navigation back stack.
            requireActivity().finish()
        }

        bind.consOpen.setOnClickListener {
            showPay()
        }

        bind.rvData.adapter = adapter

        list = mutableListOf()

        list!!.add(VipData("专属权益", "会员VIP", "超级会员"))
        list!!.add(VipData("消费送积分", "积分", "积分x2"))
        list!!.add(VipData("3D空间", "200M", "1G"))

        adapter.refresh(list, 1)
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: VipUiState) {
        when (state) {
            is VipUiState.WXPayTimeApiState -> {
                // A missing payload ends handling silently, with no toast and no pay call.
                if (state.data.data == null) return

                val wxPayData = WxPayData(
                    state.data.data!!.partnerid,
                    state.data.data!!.prepayid,
                    state.data.data!!.packages,
                    state.data.data!!.noncestr,
                    state.data.data!!.timestamp,
                    state.data.data!!.sign,
                )

                // The WeChat install check runs after the pay data is built; if WeChat is absent,
                // only a toast is shown.
                if (!FosServiceFactory.getInstance()
                        .payService.isWeixinAvilible(requireContext())
                ) {
                    FosToast.showBlue("请先安装微信")
                    return
                }
                FosServiceFactory.getInstance().payService.wxPay(requireActivity(), wxPayData, object : OnFosPayListener {
                    override fun onPayResult(result: Int) {
                        // Only result 0 leads to success; any other result leaves the popup open
                        // with no message.
                        if (result == 0) {
                            goPaySuccess()
                        }
                    }
                })
            }

            is VipUiState.AliPayTimeApiState -> {
                if (state.data.data == null) return

                // Unlike the WeChat branch, the Alipay payload goes to the pay service whole
                // rather than being unpacked field by field.
                if (!FosServiceFactory.getInstance().payService.checkAliPayInstalled(requireContext())) {
                    FosToast.showBlue("请先安装支付宝")
                    return
                }

                FosServiceFactory.getInstance().payService.ali(requireActivity(), state.data.data!!, object : OnFosPayListener {
                    override fun onPayResult(result: Int) {
                        if (result == 9000) {
                            goPaySuccess()
                        }
                    }
                })
            }
        }
    }

    private fun showPay() {
        val binding = FosFutureFragmentVipPopBinding
            .inflate(LayoutInflater.from(requireContext()), null, false)

        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = false

        // Each opening resets the selection to WeChat, whatever was chosen the last time the popup
        // was open.
        vm.payType.value = PayType.WX_PAY
        // The text box shows the same literal amount that the confirm button sends in both pay
        // events, after changTvSize reformats it.
        binding.tvMoney.text = (0.01).toString()
        binding.tvMoney.text = binding.tvMoney.text.toString().changTvSize()

        binding.checkWx.setBackgroundResource(R.drawable.fos_future_person_pay_select)

        binding.tvSure.setOnClickListener {
            // Only WeChat and Alipay reach the view model; account pay just closes the popup, and
            // a null value does nothing.
            when (vm.payType.value) {
                PayType.WX_PAY -> vm.dispatchEvent(VipEvent.CallWXPayTime((0.01).toString()))
                PayType.ALI_PAY -> vm.dispatchEvent(VipEvent.CallAliPayTime((0.01).toString()))
                PayType.FOS_PAY -> popupWindow?.dismiss()
                else -> {}
            }
        }

        binding.checkAccount.setBackgroundResource(R.drawable.fos_future_person_pay_select)

        // Registered against the fragment's lifecycle on every showPay call, so the dismiss
        // listener must remove it to avoid stacking observers.
        vm.payType.observe(this) {
            binding.checkWx.setBackgroundResource(
                if (it == PayType.WX_PAY) R.drawable.fos_future_person_pay_select else R.drawable.fos_future_person_select_off_icon
            )

            binding.checkZfb.setBackgroundResource(
                if (it == PayType.ALI_PAY) R.drawable.fos_future_person_pay_select else R.drawable.fos_future_person_select_off_icon
            )

            binding.checkAccount.setBackgroundResource(
                if (it == PayType.FOS_PAY) R.drawable.fos_future_person_pay_select else R.drawable.fos_future_person_select_off_icon
            )
        }

        // The icon and the label of each option set the same pay type, so either one can be
        // tapped.
        binding.checkWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }

        binding.tvWx.setOnClickListener {
            vm.payType.value = PayType.WX_PAY
        }

        binding.checkZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }

        binding.tvZfb.setOnClickListener {
            vm.payType.value = PayType.ALI_PAY
        }

        binding.checkAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }

        binding.tvAccount.setOnClickListener {
            vm.payType.value = PayType.FOS_PAY
        }

        binding.ivClose.setOnClickListener {
            popupWindow?.dismiss()
        }

        // Restores full window alpha and drops this popup's payType observers once the popup
        // closes by any route.
        popupWindow?.setOnDismissListener {
            vm.payType.removeObservers(this)
            val lp = requireActivity().window.attributes
            lp.alpha = 1f
            popupWindow!!.isFocusable = false
            popupWindow!!.isTouchable = false
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Anchored to the activity's decor view, so the popup sits at the bottom of the full
        // window.
        popupWindow!!.showAtLocation(
            requireActivity().window.decorView, Gravity.BOTTOM,
            0, 0
        )
    }

    /**
     * Reached only from the pay callbacks, so popupWindow has already been set by showPay.
     */
    private fun goPaySuccess() {
        popupWindow?.dismiss()
        findNavController().navigate(R.id.nav_superVipFragment)
    }
}
