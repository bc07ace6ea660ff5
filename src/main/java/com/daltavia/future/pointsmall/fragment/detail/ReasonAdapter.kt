/*
 * Shows a list of reason texts and reports taps by index. refresh replaces the contents, and
 * setOnKotlinItemClickListener stores the single callback. Tapping a row's text passes that row's
 * position to the callback.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductReasonListBinding
import com.daltavia.future.pointsmall.fragment.classify.TextStatusData

/**
 * @Describe：描述 原因
 */

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ViewHolder>() {

    private val list: MutableList<TextStatusData> = mutableListOf()

    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductReasonListBinding) : RecyclerView.ViewHolder(bind.root)

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FosFutureMallItemProductReasonListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the text is shown; any status on TextStatusData is ignored here.
        holder.bind.tvText.text = list[position].text


        // The listener is looked up when the tap happens, so one set after binding still receives
        // taps, and taps do nothing while it is null. The position is captured at bind time;
        // refresh rebinds every row, which keeps it matching the current list.
        holder.bind.tvText.setOnClickListener { itemClickListener?.onItemClickListener(position) }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Null and empty input both leave the adapter empty.
     */
    fun refresh(list: List<TextStatusData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
