/*
 * Shows one row per AfterProgresse record: a header with its afterNo and a nested RecyclerView
 * listing its progress entries. Each holder keeps its own ProcessEvolveAdapter. refresh replaces
 * the whole data set. A tap on tvDetail reports the row's position, stored in the item view's tag
 * during binding, to the listener given to setOnKotlinItemClickListener.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import com.daltavia.future.mall.databinding.FosFutureMallProcessItemReturnBinding
import com.daltavia.module.api.data.mall.AfterProgresse

class ProcessAdapter :
    androidx.recyclerview.widget.RecyclerView.Adapter<ProcessAdapter.ViewHolder>() {
    private val list = mutableListOf<AfterProgresse>()
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallProcessItemReturnBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(bind.root) {
        /**
         * One nested adapter per holder, reused when RecyclerView rebinds the holder to another
         * row; onBindViewHolder refills it with that row's progress.
         */
        var processEvolveAdapter: ProcessEvolveAdapter = ProcessEvolveAdapter()

        init {
            // The listener is read at click time, so one set after holders exist still gets
            // clicks; with none set the tap is ignored.
            bind.tvDetail.setOnClickListener {
                itemClickListener?.onItemClickListener(itemView.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val binding = FosFutureMallProcessItemReturnBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click handler reads this tag as the position. Because refresh calls
        // notifyDataSetChanged, visible rows are rebound and their tags updated.
        holder.itemView.tag = position
        holder.bind.tvProcess.text = "售后进度（${list[position].afterNo})"
        holder.bind.rvProcess.adapter = holder.processEvolveAdapter
        holder.processEvolveAdapter.refresh(list[position].progress)
    }

    override fun getItemCount() = list.size


    /**
     * Null or empty input clears the rows. Otherwise the elements are copied into the adapter's
     * own list, so later edits to the caller's list show only after another refresh.
     */
    fun refresh(list: List<AfterProgresse>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
