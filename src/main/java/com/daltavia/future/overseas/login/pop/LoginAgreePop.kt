/*
 * Popup window with a mask color of 0 and outside touches enabled; tapping its root view dismisses
 * it.
 */
package com.daltavia.future.overseas.login.pop

import android.graphics.drawable.ColorDrawable
import com.daltavia.future.overseas.login.databinding.FosFutureLoginPopAlertBinding
import com.daltavia.kit.component.pop.FosPopWindow

class LoginAgreePop : FosPopWindow<FosFutureLoginPopAlertBinding>() {

    override fun getMaskColor(): Int {
        return 0
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    override fun onUiCreate() {
        bind.root.setOnClickListener {
            dismiss()
        }
        // Sets a plain ColorDrawable as the popup's window background.
        setBackgroundDrawable(ColorDrawable())
    }

    override fun onUiShow() {
    }

    override fun onUiDismiss() {
    }

}
