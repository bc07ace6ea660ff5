/*
 * Pop-up that collects a payment password in an SMS-code style input. Once input completes, a
 * six-character code is handed to listener, and the keyboard is hidden and the pop-up dismissed
 * whatever the code's length.
 */
package com.daltavia.future.me.fragment.setting

import com.daltavia.component.view.SmsCodeInputView
import com.daltavia.future.me.databinding.FosFutureFragmentAccountPopBinding
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.helper.app.KeyboardHelper

class AccountPop : FosPopWindow<FosFutureFragmentAccountPopBinding>() {

    /**
     * This is optional, and when it is null a completed code is discarded.
     */
    var listener: OnAccountListener? = null

    override fun onUiCreate() {

        bind.ivClose.setOnClickListener {
            dismiss()
        }
        bind.tvPwd.setOnInputListener(object : SmsCodeInputView.OnInputListener {
            override fun onComplete(smsCode: String?) {
                // A null code is ignored and leaves the pop-up open.
                smsCode?.let { payPwd(it) }
            }

            override fun onInput() {
            }
        })

    }


    private fun payPwd(code: String) {
        // A code of any other length is dropped silently, but the pop-up still closes below, so
        // the user must reopen it to retry.
        if (code.length == 6) {
            listener?.onVerifyPayPwd(code)
        }
        KeyboardHelper.hideKeyboard(requireActivity())
        dismiss()

    }

    override fun isOutsideTouchable(): Boolean = true

    override fun onUiDismiss() {
    }

    override fun onUiShow() {

    }

    interface OnAccountListener {
        fun onVerifyPayPwd(code: String)
    }

}
