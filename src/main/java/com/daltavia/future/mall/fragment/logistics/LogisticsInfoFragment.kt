/*
 * Lets the user enter a shipping company and a tracking number for an after-sales case, then
 * submit them. onUiReady reads the after-sales number from the arguments. The confirm button
 * checks both fields, shows a toast for the first one that is empty, and otherwise sends
 * CallAfterLgistics to the MeOrderViewModel. When the view model reports AfterLgisticsApiState,
 * the fragment shows the message it returned, if there is one, and goes back.
 */
package com.daltavia.future.mall.fragment.logistics

import androidx.navigation.fragment.findNavController
import com.daltavia.component.FosFragment
import com.daltavia.future.mall.databinding.FosFutureMallFragmentLogisticsAddressBinding
import com.daltavia.future.mall.fragment.me.MeOrderEvent
import com.daltavia.future.mall.fragment.me.MeOrderUiState
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogisticsInfoFragment: FosFragment<
        FosFutureMallFragmentLogisticsAddressBinding,
        MeOrderUiState,
        MeOrderViewModel
        >() {
    // Set in onUiReady; if the argument is missing, toString on the null result stores the text
    // "null".
    private var afterSalesNo: String = ""
    private var stampNumber: String = ""
    private var abbreviation: String = ""
    override val vm: MeOrderViewModel by viewModel()

    override fun onUiCreate() {
        //返回
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        //确认
        bind.tvSure.setOnClickListener {
            // Both fields are read when the button is tapped, so the checks use the text as it is
            // at that moment.
            abbreviation = bind.etCompany.text.toString()
            stampNumber = bind.etStampNumber.text.toString()
            // Only empty text is refused, so a value made only of spaces passes. The company is
            // checked first, so when both fields are empty only its toast shows.
            if (abbreviation.isEmpty()) {
                FosToast.showBlack(requireContext(), requireContext().getString(com.daltavia.future.resource.R.string.fos_res_mall_logistics_4))
                return@setOnClickListener
            }
            if (stampNumber.isEmpty()) {
                FosToast.showBlack(requireContext(), requireContext().getString(com.daltavia.future.resource.R.string.fos_res_mall_logistics_5))
                return@setOnClickListener
            }
            // The body takes the after-sales number, the tracking number and the company name, in
            // that order.
            vm.dispatchEvent(MeOrderEvent.CallAfterLgistics(LogisticsAddressBody(afterSalesNo, stampNumber, abbreviation)))
        }

    }

    override fun onObserverData() {


    }

    override fun onUiReady() {
        afterSalesNo = arguments?.getString("afterSalesNo").toString()

    }

    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.AfterLgisticsApiState -> {
                // A null message skips the toast, but the screen still goes back.
                state.data.message?.let {
                    FosToast.showBlack(requireContext(), it)
                }
                findNavController().navigateUp()
            }
            else -> {}
        }
    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    companion object {
        private const val TAG = "LogisticsInfoFragment"
    }
}
