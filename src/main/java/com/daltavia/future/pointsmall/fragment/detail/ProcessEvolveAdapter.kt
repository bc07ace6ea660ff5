/*
 * Shows a list of progress steps, each row with a step name, a status icon and two connector
 * views, all styled from that step's State flag. Data enters only through refresh, which replaces
 * the whole backing list and redraws every row. onBindViewHolder reads that list by position. It
 * hides `view` on the first row and `view1` on the last row, so the connectors only appear between
 * steps.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallItemSaleProcessListBinding
import com.daltavia.module.api.data.mall.Progres

/**
 * @Describe：描述 进程adapter
 */

class ProcessEvolveAdapter : RecyclerView.Adapter<ProcessEvolveAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only in refresh, so the rows always reflect the last list
     * passed there.
     */
    private val list: MutableList<Progres> = mutableListOf()
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemSaleProcessListBinding) : RecyclerView.ViewHolder(bind.root)

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FosFutureMallItemSaleProcessListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position].Name
        // State picks the status icon: true uses the logistics-status drawable, false the grey
        // circle.
        if (list[position].State) {
            holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_wuliu_status_icon)
        } else {
            holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg_grey_process)
        }

        val context: Context = holder.bind.root.context
        // Both connectors of a row take the same color from that row's own State. Where a true row
        // is followed by a false row, the segment leaving one and the segment entering the next
        // can differ in color.
        if (list[position].State) {
            holder.bind.view.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_50acf3))
            holder.bind.view1.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_50acf3))
        } else {
            holder.bind.view.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_dadada))
            holder.bind.view1.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_dadada))
        }
        // Example with 3 steps: row 0 hides `view`, row 2 hides `view1`, and row 1 shows both. A
        // one-step list hides both, since 0 equals size - 1.
        if (position == 0) {
            holder.bind.view.visibility = View.INVISIBLE
        } else {
            holder.bind.view.visibility = View.VISIBLE
        }
        if (position == list.size - 1) {
            holder.bind.view1.visibility = View.INVISIBLE
        } else {
            holder.bind.view1.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * A full notifyDataSetChanged is needed because connector visibility depends on the list size.
     * When the size changes, the old first and last rows must be rebound, not just the new ones.
     */
    fun refresh(list: List<Progres>) {
        this.list.clear()
        if (list.isNotEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
