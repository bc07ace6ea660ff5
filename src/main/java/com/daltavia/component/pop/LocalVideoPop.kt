/*
 * Shows a popup list of three local-video choices and reports the tapped one to a listener before
 * closing. The adapter renders the rows, and its selectPosition LiveData drives the highlight.
 */
package com.daltavia.component.pop

import com.daltavia.component.databinding.FosComponentPopLocalVideoBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.module.api.data.video.LocalVideoTypeData

class LocalVideoPop : FosPopWindow<FosComponentPopLocalVideoBinding>() {
    companion object{
        private const val TAG = "LocalVideoPop"
    }
    private val adapter = LocalVideoPopAdapter()
    private val list = mutableListOf<LocalVideoTypeData>()
    /**
     * Cleared in onUiDismiss, so after each dismiss it must be set again for later taps to be
     * reported.
     */
    var listener: OnLocalPopListener? = null

    override fun onUiCreate() {
        bind.ivClose.setOnClickListener { dismiss() }
        bind.rv.adapter = adapter
        list.add(LocalVideoTypeData(getString(R.string.fos_future_local_video_1), 1))
        list.add(LocalVideoTypeData(getString(R.string.fos_future_local_video_2), 2))
        list.add(LocalVideoTypeData(getString(R.string.fos_future_local_video_3), 3))
        adapter.refresh(list)
        // On a tap, the row's position goes into selectPosition so the adapter repaints the
        // highlight. The listener then gets the row's data and the popup closes.
        adapter.itemClickListener = {holder ->
            if (holder is LocalVideoPopAdapter.LocalVideoPopHolder) {
                adapter.selectPosition.value = holder.holderPosition
                listener?.select(holder.data)
                dismiss()
            }
        }
    }

    override fun onUiDismiss() {
        listener = null
    }

    override fun onUiShow() {
    }

    override fun isOutsideTouchable(): Boolean = false

    interface OnLocalPopListener {
        fun select(data: LocalVideoTypeData)
    }
}
