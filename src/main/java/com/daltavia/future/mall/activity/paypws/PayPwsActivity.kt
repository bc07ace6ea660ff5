/*
 * Screen for setting a payment password. The confirm button compares the two input fields,
 * requires six characters, and only then sends a CallSetPayPwd event to the view model. A
 * SetPayPwdApiState from the view model closes the screen, and failure messages come back as
 * effects shown as toasts. Losing network opens the mall service's network error screen.
 */
package com.daltavia.future.mall.activity.paypws

import android.view.View
import com.daltavia.component.FosActivity
import com.daltavia.future.mall.databinding.FosFutureMallActivityPayPwdBinding
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayPwsActivity : FosActivity<FosFutureMallActivityPayPwdBinding, PayPwsUiState, PayPwsViewModel>() {
    companion object {
        private const val TAG = "PayPwsActivity"
    }

    override val vm: PayPwsViewModel by viewModel()

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener { finish() }
        bind.tvSure.setOnClickListener {
            // Both texts are trimmed before comparing, so " 123456" and "123456" count as
            // matching.
            val hasHint = bind.etPwd.text.toString().trim() != bind.etPwdReset.text.toString().trim()
            // The hint is updated before the length check, so a mismatch is shown even when the
            // length toast also fires; INVISIBLE keeps the hint's layout space.
            bind.etPwdHint.visibility = if (hasHint) View.VISIBLE else View.INVISIBLE
            // Length is taken from the untrimmed text, so six characters that include spaces pass
            // this check.
            if (bind.etPwd.text?.length != 6) {
                FosToast.showBlack(this, "请输入六位数密码")
                return@setOnClickListener
            }
            // Only matching input reaches the view model, which makes the network call.
            if (!hasHint) {
                vm.dispatchEvent(PayPwsEvent.CallSetPayPwd(bind.etPwd.text.toString().trim()))
            }
        }
    }

    override fun onUiReady() {}

    override fun onUiPause() {}

    override fun onUiDestroy() {}

    override fun onUiState(state: PayPwsUiState) {
        when (state) {
            is PayPwsUiState.SetPayPwdApiState -> {
                // The view model emits this state only for a response code of 200, so finishing
                // here means the password was set.
                finish()
            }
        }
    }

    override fun onHandleEffect(effect: UiEffect) {}

    override fun onNetworkChange(networkType: NetworkState) {
        // Only the loss of connectivity is handled; regaining it does nothing.
        if (networkType.hasNetwork()) return
        FosServiceFactory.getInstance().mallService.intentNetworkError(this)
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun showLoading(effect: LoadingEffect) {}

    /**
     * Carries the server message that the view model sends for non-200 responses.
     */
    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun onObserverData() {}
}
