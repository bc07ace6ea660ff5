/*
 * Shows another user's id and display name in a pop window, with a checkbox that mirrors whether
 * that user is blocked. Any change to the checkbox closes the pop and reports the new choice to
 * the listener, and the close icon only dismisses. The checkbox state is set before its listener
 * is attached.
 */
package com.daltavia.future.me.pop

import com.daltavia.future.me.databinding.FosFutureShieldPopBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.module.api.data.video.OtherUserInfoData

class ShieldPop(
    private val data:OtherUserInfoData,
    private val listener:OnShieldPopListener
) : FosPopWindow<FosFutureShieldPopBinding>() {

    companion object {
        private const val TAG = "ShieldPop"
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    override fun onUiShow() {

    }

    override fun onUiCreate() {
        // The id label is the resource prefix followed directly by universeName, with nothing
        // between them.
        bind.tvId.text = getString(R.string.fos_res_id)+data.universeName
        // A null or empty nickname falls back to user_name.
        if (data.nickname.isNullOrEmpty()){
            bind.tvName.text = data.user_name
        }else{
            bind.tvName.text = data.nickname
        }

        // Shorten long names to 15 characters
        if ( bind.tvName.text.toString().length>15){
            // A 20-character name keeps its first 15 characters and gains "...", so 18 characters
            // show.
            bind.tvName.text = bind.tvName.text.subSequence(0,15).toString()+"..."
        }
        // A null isblock shows as unblocked. Setting this before the listener is attached means
        // the initial state fires no callback.
        bind.checkShield.isChecked = data.isblock?:false
        // Each toggle dismisses first. Checking then calls onShield, and unchecking calls
        // cancelShield.
        bind.checkShield.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                dismiss()
                listener.onShield()
            }else{
                dismiss()
                listener.cancelShield()
            }
        }
        bind.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onUiDismiss() {

    }

    interface OnShieldPopListener{
        fun onShield()

        fun cancelShield()
    }

}
