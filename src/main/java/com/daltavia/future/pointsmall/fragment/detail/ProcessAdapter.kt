/*
 * Shows a list of after-sales progress records, one row each, titled with the record's afterNo and
 * holding a nested list of that record's progress steps. refresh replaces the data, and each
 * ViewHolder owns its own ProcessEvolveAdapter that is re-fed on every bind. A tap on a row's
 * detail view is reported by position through the optional click listener.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallProcessItemReturnBinding
import com.daltavia.module.api.data.mall.AfterProgresse

class ProcessAdapter : RecyclerView.Adapter<ProcessAdapter.ViewHolder>() {
    /**
     * Holds the adapter's own copy of the records. refresh copies elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private val list: MutableList<AfterProgresse> = mutableListOf()

    /**
     * A null or empty argument clears the list, leaving zero rows. notifyDataSetChanged then
     * redraws every row rather than computing a diff.
     */
    fun refresh(list: List<AfterProgresse>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFutureMallProcessItemReturnBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Stores the position on the row so the click handler set in the holder's init can read
        // it. Because the tag is rewritten on every bind, a recycled holder reports its current
        // row.
        holder.itemView.tag = position
        holder.bind.tvProcess.text = "售后进度（${list[position].afterNo})"
        // Attaches the holder's own nested adapter, then feeds it this record's progress list.
        holder.bind.rvProcess.adapter = holder.processEvolveAdapter
        holder.processEvolveAdapter.refresh(list[position].progress)
    }

    override fun getItemCount(): Int = list.size

    private var itemClickListener: IKotlinItemClickListener? = null

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class ViewHolder(val bind: FosFutureMallProcessItemReturnBinding) :
        RecyclerView.ViewHolder(bind.root) {
        /**
         * One nested adapter per holder, created once and reused when the holder is recycled, so a
         * bind only swaps its data.
         */
        var processEvolveAdapter: ProcessEvolveAdapter = ProcessEvolveAdapter()

        init {
            bind.tvDetail.setOnClickListener {
                // The listener is read at click time, so one set after rows exist still works;
                // with none set, the tap is ignored.
                itemClickListener?.onItemClickListener(itemView.tag as Int)
            }
        }

    }

    /**
     * 单击事件回调
     */
    interface IKotlinItemClickListener {
        /**
         * 单击事件
         *
         * @param position position
         */
        fun onItemClickListener(position: Int)
    }
}
