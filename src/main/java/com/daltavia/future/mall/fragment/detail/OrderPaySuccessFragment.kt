/*
 * Shows the payment-success screen, labelling how and how much was paid from its navigation
 * arguments, and offers three exits. Back restarts MallActivity and closes the current activity.
 * The look button opens OrderDetailActivity for the paid order, and the home button only closes
 * the activity. A system back press instead navigates up within the navigation graph.
 */
package com.daltavia.future.mall.fragment.detail

import android.content.Intent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltavia.component.FosFragment
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.future.mall.activity.OrderDetailActivity
import com.daltavia.future.mall.databinding.FosFutureMallFragmentPaySuccessBinding
import com.daltavia.future.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderPaySuccessFragment :
    FosFragment<FosFutureMallFragmentPaySuccessBinding, ShopDetailUiState, ShopViewModel>() {

    private val arg by navArgs<OrderPaySuccessFragmentArgs>()
    override val vm by viewModel<ShopViewModel>()

    companion object {

        private const val TAG = "AfterSalesFragment"
    }

    var list = mutableListOf<String>()


    override fun onUiState(state: ShopDetailUiState) {


    }


    override fun onObserverData() {
    }


    override fun onUiCreate() {
        // 后退
        bind.ivBack.setOnClickListener {
            startActivity(Intent(requireActivity(), MallActivity::class.java))
            requireActivity().finish()
        }

        bind.tvLook.setOnClickListener {
            val intent =
                Intent(requireActivity(), OrderDetailActivity::class.java)
            // OrderDetailActivity receives its arguments as a Bundle under the extra key "bundle",
            // built from this order number with the fixed status "2".
            intent.putExtra(
                "bundle",
                OrderDetailFragmentArgs(arg.orderNo, "2")
                    .toBundle()
                // 传递订单号
            )

            startActivity(intent)
            requireActivity().finish()
        }

        bind.tvBackHome.setOnClickListener {

            requireActivity().finish()


        }
    }

    override fun onUiReady() {
        // 支付 支付方式 1：微信 2：支付宝 3：账户余额

        var text = getString(R.string.fos_res_mall_wx_pay)
        // Codes 1, 2 and 3 choose the WeChat, Alipay and account-balance labels. Any other code
        // keeps the WeChat label set above as the default.
        when (arg.payType) {
            "1" -> {
                text = getString(R.string.fos_res_mall_wx_pay)
            }

            "2" -> {
                text = getString(R.string.fos_res_mall_ali_pay)
            }

            "3" -> {
                text = getString(R.string.fos_res_mall_system_account)
            }

            else -> {

            }

        }
        // The label, the word 付款 and the money argument are joined as they are, with no spaces or
        // number formatting.
        bind.tvText.text = text + "付款" + arg.money


    }


    override fun handleBackPress(): Boolean {
        // Returning true marks the back press as handled after navigating up.
        findNavController().navigateUp()
        return true
    }



    override fun onUiPause() {


    }

    override fun onUiDestroy() {


    }

}
