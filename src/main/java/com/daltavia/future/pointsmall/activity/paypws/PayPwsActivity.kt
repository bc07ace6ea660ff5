/*
 * Screen where the user sets a payment password by typing it twice. Tapping confirm checks that
 * the entries match and that the first has six characters, then sends CallSetPayPwd to the view
 * model. The view model answers with a SetPayPwdApiState, which closes the screen, or with
 * messages shown as black toasts. Losing the network opens NetErrorActivity.
 */
package com.daltavia.future.pointsmall.activity.paypws

import android.content.Intent
import android.view.View
import com.daltavia.component.FosActivity
import com.daltavia.future.pointmall.databinding.FosFutureMallActivityPayPwdBinding
import com.daltavia.future.pointsmall.activity.NetErrorActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.toast.FosToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayPwsActivity :
    FosActivity<FosFutureMallActivityPayPwdBinding, PayPwsUiState, PayPwsViewModel>() {

    override val vm: PayPwsViewModel by viewModel()

    override fun handleBackPressed() {
        finish()
    }

    override fun onUiCreate() {
        bind.ivBack.setOnClickListener {
            finish()
        }

        bind.tvSure.setOnClickListener {
            // The hint is shown while the two entered passwords differ
            val hasHint = bind.etPwd.text.toString().trim() != bind.etPwdReset.text.toString().trim()
            // INVISIBLE rather than GONE keeps the hint's layout space, so the fields do not move
            // when it toggles.
            bind.etPwdHint.visibility = if (hasHint) View.VISIBLE else View.INVISIBLE
            // Only the first field's untrimmed length is checked. With six characters and a
            // mismatch, the hint shows, no toast appears and nothing is sent.
            if (bind.etPwd.text?.length == 6) {
                if (!hasHint) {
                    vm.dispatchEvent(PayPwsEvent.CallSetPayPwd(bind.etPwd.text.toString().trim()))
                }
            } else {
                FosToast.showBlack(this, "请输入六位数密码")
            }
        }
    }

    /**
     * No loading indicator is drawn while the request runs.
     */
    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlack(this, effect.getString())
    }

    override fun onObserverData() {
    }

    override fun onUiState(state: PayPwsUiState) {
        // Any SetPayPwdApiState closes the screen. The view model emits it only when the reply
        // code is 200.
        when (state) {
            is PayPwsUiState.SetPayPwdApiState -> finish()
        }
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    /**
     * Called on network changes. Each change to no network starts a new NetErrorActivity, and this
     * screen stays underneath it.
     */
    override fun onNetworkChange(networkType: NetworkState) {
        if (!networkType.hasNetwork()) {
            startActivity(Intent(this, NetErrorActivity::class.java))
        }
    }

    companion object {
        private const val TAG = "PayPwsActivity"
    }
}
