/*
 * Shows the given strings as a tappable list in a popup. Tapping a choice row dismisses the popup
 * and reports that row's position, which indexes into the same list, while Cancel only dismisses.
 */
package com.daltavia.future.me.fragment.edit

import com.daltavia.future.me.databinding.FosFutureFragmentCommonPopBinding
import com.daltavia.kit.component.pop.FosPopWindow

internal class SexPop(
    private val list: List<String>,
    private val listener: OnSexPopListener
): FosPopWindow<FosFutureFragmentCommonPopBinding>() {
    companion object {
        private const val TAG = "SexPop"
    }

    interface OnSexPopListener {
        fun onSexSelect(position: Int)
    }

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    private val popAdapter = BottomListPopAdapter()

    override fun onUiCreate() {
        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        bind.rv.adapter = popAdapter
        popAdapter.refresh(list)

        popAdapter.setItemClickListener {
            // Rows that are not choice holders are ignored, so no selection is reported for them.
            if (it !is BottomListPopAdapter.ChoiceHolder) {
                return@setItemClickListener
            }

            dismiss()
            listener.onSexSelect(it.holderPosition)
        }
    }

    override fun onUiDismiss() {}

    override fun onUiShow() {}
}
