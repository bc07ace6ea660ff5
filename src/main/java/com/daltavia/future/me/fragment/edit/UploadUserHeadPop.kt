/*
 * Offers two choices, camera and album, in a popup and forwards the tapped one to
 * OnBottomListPopListener after dismissing; Cancel only dismisses.
 */
package com.daltavia.future.me.fragment.edit

import com.daltavia.future.me.databinding.FosFutureFragmentCommonPopBinding
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.future.resource.R as FosResR

class UploadUserHeadPop(
    private val listener: OnBottomListPopListener
): FosPopWindow<FosFutureFragmentCommonPopBinding>() {
    companion object {
        private const val TAG = "UploadUserHeadPop"
    }

    interface OnBottomListPopListener {
        fun onOpenCamera()
        fun onOpenAlbum()
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    private val popAdapter = BottomListPopAdapter()

    override fun onUiCreate() {
        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        popAdapter.setItemClickListener {
            if (it !is BottomListPopAdapter.ChoiceHolder) {
                return@setItemClickListener
            }

            dismiss()
            // Positions match the order in which the two strings are added below: 0 opens the
            // camera, 1 opens the album, and any other position does nothing.
            if (it.holderPosition == 0) {
                listener.onOpenCamera()
            } else if (it.holderPosition == 1) {
                listener.onOpenAlbum()
            }
        }

        bind.rv.adapter = popAdapter
        // The insertion order here fixes which tap maps to which callback above.
        val list = ArrayList<String>()
        list.add(getString(FosResR.string.fos_res_me_45))
        list.add(getString(FosResR.string.fos_res_me_46))
        popAdapter.refresh(list)
    }

    override fun onUiDismiss() {}

    override fun onUiShow() {}
}
