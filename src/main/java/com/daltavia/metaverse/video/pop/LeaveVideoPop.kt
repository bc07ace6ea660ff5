/*
 * Works the same way as LeavePop but inflates its own binding: save dismisses the popup and then
 * calls onSure, and cancel and the close icon only dismiss it.
 */
package com.daltavia.metaverse.video.pop

import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.metaverse.video.databinding.FosFutureLeaveVideoPopBinding

class LeaveVideoPop(private val listener: OnLeaveVideoPopListener) : FosPopWindow<FosFutureLeaveVideoPopBinding>() {

    companion object {
        private const val TAG = "LeaveVideoPop"
    }

    interface OnLeaveVideoPopListener {
        fun onSure()
    }

    override fun onUiCreate() {
        bind.tvSave.setOnClickListener {
            dismiss()
            listener.onSure()
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        bind.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onUiShow() {
    }

    override fun onUiDismiss() {
    }

    /**
     * Always true, so this popup enables outside touches in the same way as the other popups in
     * this package.
     */
    override fun isOutsideTouchable(): Boolean {
        return true
    }
}
