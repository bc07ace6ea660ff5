/*
 * Renders the local-video choices and highlights the selected row. One shared selectPosition
 * LiveData holds the chosen index. Each holder observes it while attached and restyles its text
 * when the value equals its own position.
 */
package com.daltavia.component.pop

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.daltavia.component.R
import com.daltavia.component.databinding.FosComponentHolderLocalPopBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder

class LocalVideoPopAdapter : FosAdapter() {
    companion object {
        private const val TAG = "LocalVideoPopAdapter"
    }
    /**
     * Starts at -1, which matches no row position, so every row is drawn unselected until a tap
     * sets it.
     */
    val selectPosition = MutableLiveData(-1)
    class LocalVideoPopHolder(val bind: FosComponentHolderLocalPopBinding) : FosHolder(bind) {
        lateinit var selectPosition: LiveData<Int>

        private val dataDelegate = LocalVideoDataLazy(this)
        // Example: a value of 2 gives the row at position 2 the select shape and white text, and
        // every other row the unselect shape and dark text. runCatching drops any exception thrown
        // while restyling.
        val observer = Observer<Int> {
            runCatching {
                if (it == holderPosition) {
                    bind.tvText.setBackgroundResource(R.drawable.fos_component_shape_local_video_select)
                    bind.tvText.setTextColor(ContextCompat.getColor(requestContext(), com.daltavia.future.resource.R.color.fos_res_white))
                    return@Observer
                }
                bind.tvText.setBackgroundResource(R.drawable.fos_component_shape_local_video_unselect)
                bind.tvText.setTextColor(ContextCompat.getColor(requestContext(), com.daltavia.future.resource.R.color.fos_res_future_161616))
            }
        }
        // Reads the holder's bound data as LocalVideoTypeData through LocalVideoDataLazy on every
        // access.
        val data by dataDelegate

        override fun onRenderHolder() {
            bind.tvText.text = data.title
        }

        override fun onCreate() {
        }
    }

    override fun onViewAttachedToWindow(holder: FosHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is LocalVideoPopHolder) return
        holder.selectPosition = selectPosition
        // observeForever has no lifecycle owner, and LiveData delivers its current value at once,
        // so a reattached row is repainted immediately. The matching removal on detach stops
        // detached holders from being restyled.
        holder.selectPosition.observeForever(holder.observer)
    }

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is LocalVideoPopHolder) return
        holder.selectPosition = selectPosition
    }

    override fun onViewDetachedFromWindow(holder: FosHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is LocalVideoPopHolder) return
        holder.selectPosition.removeObserver(holder.observer)
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return LocalVideoPopHolder::class.java
    }

    override fun getHolderType(
        position: Int,
        data: Any?
    ): Int {
        return 0
    }
}
