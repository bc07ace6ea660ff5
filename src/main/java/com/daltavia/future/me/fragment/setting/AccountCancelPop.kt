/*
 * Pop-up that confirms account cancellation: the close and cancel buttons just dismiss it, while
 * the save button asks the user repository to cancel the account. When the callback reports true,
 * notifications are cleared, the current activity is finished, the home activity is started and a
 * toast confirms the cancellation. Touches outside the pop-up do not close it.
 */
package com.daltavia.future.me.fragment.setting

import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.databinding.FosFutureMeAccountCancelPopBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.callback.OnFosBooleanCallback

import org.koin.java.KoinJavaComponent.inject

class AccountCancelPop : FosPopWindow<FosFutureMeAccountCancelPopBinding>() {

    companion object {
        private const val TAG = "AccountCancelPop"
    }

    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)

    override fun onUiCreate() {
        bind.ivClose.setOnClickListener {
            dismiss()
        }

        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        bind.tvSave.setOnClickListener {

            fosUserRepository.cancelAccount(object : OnFosBooleanCallback {
                // fosCode and data are logged, and the steps below run only when data is true.
                override fun onResult(fosCode: FosCode, data: Boolean) {
                    FosLog.e(TAG, "fosCode--$fosCode --data $data")
                    if (!data) return
                    FosServiceFactory.getInstance().notificationService.clearAllNotification()
                    // The activity is finished first and then still used as the context for
                    // starting home and showing the toast, so those two steps depend on the
                    // fragment staying attached after finish is called.
                    requireActivity().finish()
                    FosServiceFactory.getInstance().futureService.intentHomeActivity(requireActivity())
                    FosToast.showBlack(requireActivity(), getString(R.string.fos_res_account_cancel_3))
                }

            })

        }
    }

    override fun isOutsideTouchable(): Boolean = false

    override fun onUiDismiss() {
    }

    override fun onUiShow() {
    }
}
