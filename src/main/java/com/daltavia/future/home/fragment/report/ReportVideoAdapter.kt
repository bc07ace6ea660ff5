/*
 * Shows a list of report reasons, each row with the reason text and a selected or unselected icon
 * set from the item's status flag. The adapter passes its reportVideoClick callback to each holder
 * in setupHolderParameter, and tapping a row calls it with that row's item and position.
 * reportVideoClick is lateinit, so it must be assigned before any holder is set up, or reading it
 * throws.
 */
package com.daltavia.future.home.fragment.report

import com.daltavia.future.home.databinding.FosFutureReportReasonListBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.ReportVideoData

class ReportVideoAdapter : FosAdapter() {
    companion object {
        private const val TAG = "ReportVideoAdapter"
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return ReportViewHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is ReportViewHolder) {
            holder.reportVideoClick = reportVideoClick
        }
    }

    lateinit var reportVideoClick: (ReportVideoData, Int) -> Unit

    class ReportViewHolder(val bind: FosFutureReportReasonListBinding) : FosHolder(bind) {
        // Reads the currently bound item on every access, so recycled holders see fresh data.
        val data: ReportVideoData by object : Lazy<ReportVideoData> {
            override val value: ReportVideoData
                get() = runCatching { _data as ReportVideoData }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }
        lateinit var reportVideoClick: (ReportVideoData, Int) -> Unit

        override fun onCreate() {
            bind.conSelect.setOnClickListener {
                reportVideoClick.invoke(data, holderPosition)
            }
        }

        override fun onRenderHolder() {
            bind.tvText.text = data.reason
            // The selected flag and the drawable both follow status, so a status of true gives a
            // selected view showing the select icon.
            bind.ivSelect.isSelected = data.status
            if (data.status) bind.ivSelect.setImageResource(R.drawable.fos_future_select_report) else
                bind.ivSelect.setImageResource(R.drawable.fos_future_unselect_report)
        }
    }
}
