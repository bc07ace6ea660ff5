/*
 * Collects a courier company and a tracking number for an after-sales order and sends them to the
 * shared order view model. On confirm, both fields are read and checked for emptiness, then
 * combined with the stored after-sales number into a logistics event. The after-sales number comes
 * from the fragment arguments in onUiReady. When the view model emits the logistics API state, any
 * returned message is toasted and the screen goes back, while all other states are ignored.
 */
package com.daltavia.future.pointsmall.fragment.logistics

import androidx.navigation.fragment.findNavController
import com.daltavia.component.FosFragment
import com.daltavia.future.pointmall.databinding.FosFutureMallFragmentLogisticsAddressBinding
import com.daltavia.future.pointsmall.fragment.me.MeOrderEvent
import com.daltavia.future.pointsmall.fragment.me.MeOrderUiState
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.data.mall.LogisticsAddressBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginsticsInfoFragment :
    FosFragment<FosFutureMallFragmentLogisticsAddressBinding, MeOrderUiState, PointMeOrderViewModel>() {

    companion object {
        private const val TAG = "LoginsticsInfoFragment"
    }


    override val vm: PointMeOrderViewModel by viewModel()
    /**
     * Stays empty until onUiReady copies it from the arguments, so a confirm before that sends an
     * empty number.
     */
    private var afterSalesNo: String = ""
    private var stampNumber: String = ""
    private var abbreviation: String = ""

    override fun onUiCreate() {
        with(bind) {
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
            tvSure.setOnClickListener {
                // Both fields are re-read on every tap, so the latest text is always what gets
                // validated and sent.
                abbreviation = etCompany.text.toString()
                stampNumber = etStampNumber.text.toString()
                // The company is checked first, so when both fields are empty only the company
                // prompt appears.
                if (abbreviation.isEmpty()) {
                    FosToast.showBlack(
                        requireContext(),
                        requireContext().getString(com.daltavia.future.resource.R.string.fos_res_mall_logistics_4)
                    )
                    return@setOnClickListener
                } else if (stampNumber.isEmpty()) {
                    FosToast.showBlack(
                        requireContext(),
                        requireContext().getString(com.daltavia.future.resource.R.string.fos_res_mall_logistics_5)
                    )
                    return@setOnClickListener
                }
                // LogisticsAddressBody takes its values by position in the order after-sales
                // number, tracking number, company.
                vm.dispatchEvent(
                    MeOrderEvent.CallAfterLgistics(
                        LogisticsAddressBody(
                            afterSalesNo,
                            stampNumber,
                            abbreviation
                        )
                    )
                )
            }
        }
    }

    override fun onObserverData() {

    }

    override fun onUiPause() {
    }

    override fun onUiReady() {
        // If the arguments or the key are absent, calling toString on the nullable result yields
        // the text "null" rather than an empty string.
        afterSalesNo = arguments?.getString("afterSalesNo").toString()
    }

    override fun onUiDestroy() {
    }

    override fun onUiState(state: MeOrderUiState) {
        when (state) {
            is MeOrderUiState.AfterLgisticsApiState -> {
                // A toast appears only when the response carries a non-null message.
                state.data.message?.let {
                    FosToast.showBlack(requireContext(), it)
                }
                // Navigation back happens whether or not a message was shown, ending the screen
                // after any logistics response.
                findNavController().navigateUp()
            }

            else -> {

            }

        }
    }

}
