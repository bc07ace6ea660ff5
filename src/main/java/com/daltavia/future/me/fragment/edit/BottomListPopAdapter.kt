/*
 * Renders a list of strings as rows using a single ChoiceHolder type bound to
 * FosFuturePopItemBinding. Every row shows its string and a divider view, except the last row,
 * which hides the divider.
 */
package com.daltavia.future.me.fragment.edit

import android.view.View
import com.daltavia.future.me.databinding.FosFuturePopItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder

class BottomListPopAdapter : FosAdapter() {

    companion object {
        private const val TAG = "PopAdapter"
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return ChoiceHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {

    }

    class ChoiceHolder(val bind: FosFuturePopItemBinding) : FosHolder(bind) {
        // Read from the holder's current data on every access
        val data: String
            get() = _data as String

        override fun onRenderHolder() {
            bind.tvText.text = data
            // Only the final position hides the separator. In a three-row list, positions 0 and 1
            // show it and position 2 hides it.
            val showLine = holderPosition != getAdapterSize() - 1
            bind.view.visibility = if (showLine) View.VISIBLE else View.GONE
        }

        override fun onCreate() {

        }

    }
}
