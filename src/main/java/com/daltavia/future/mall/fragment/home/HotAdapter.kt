/*
 * Shows hot-search entries as one text row per MallHotSearch and passes taps, by position, to one
 * listener set with setOnKotlinItemClickListener. The rows change only through refresh, which
 * swaps in the new entries and redraws every row.
 */
package com.daltavia.future.mall.fragment.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductHotListBinding
import com.daltavia.module.api.data.mall.MallHotSearch

class HotAdapter: RecyclerView.Adapter<HotAdapter.ViewHolder>() {

    /**
     * Filled only by refresh, which copies in the caller's entries.
     */
    private val list: ArrayList<MallHotSearch> = arrayListOf()
    private var itemClickListener: IKotlinItemClickListener? = null

    interface IKotlinItemClickListener {
        //点击
        fun onItemClickListener(position: Int)
    }
    inner class ViewHolder(val bind: FosFutureMallItemProductHotListBinding) : RecyclerView.ViewHolder(bind.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = FosFutureMallItemProductHotListBinding.inflate(inflater, parent, false)
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder
        with(viewHolder) {
            // The row shows only the content text, and the same view also takes the tap below.
            bind.tvText.text = list[position].content
            //点击
            bind.tvText.setOnClickListener {
                // The safe call drops taps made before a listener is set; the callback gets the
                // position and not the entry.
                itemClickListener?.onItemClickListener(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 点击事件加入
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * A null or empty list clears all rows, and any other list replaces them in full before every
     * row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<MallHotSearch>?) {
        this.list.clear()
        if (list != null && !list.isEmpty())
            this.list.addAll(list)
        notifyDataSetChanged()
    }
}
