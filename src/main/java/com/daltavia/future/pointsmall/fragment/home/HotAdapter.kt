/*
 * Lists hot search terms, one text item per MallHotSearch, showing its content. A tap reports the
 * row position to one optional listener. refresh swaps in a whole new list, and null or empty
 * input clears it.
 */
package com.daltavia.future.pointsmall.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductHotListBinding
import com.daltavia.module.api.data.mall.MallHotSearch

/**
 * des:搜索热门词
 */
class HotAdapter : RecyclerView.Adapter<HotAdapter.ViewHolder>() {
    /**
     * Private copy filled only by refresh. Item count and binding both read it.
     */
    private val list = mutableListOf<MallHotSearch>()
    private var itemClickListener: IKotlinItemClickListener? = null

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }


    inner class ViewHolder(val bind: FosFutureMallItemProductHotListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HotAdapter.ViewHolder {
        val bind = FosFutureMallItemProductHotListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind)
    }

    /**
     * The click listener is set on tvText only, so taps elsewhere in the row report nothing. The
     * lambda captures the position as bound.
     */
    override fun onBindViewHolder(holder: HotAdapter.ViewHolder, position: Int) {

        holder.bind.tvText.text = list[position].content
        holder.bind.tvText.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears, copies the entries only when the list is non-null and non-empty, then rebinds
     * everything. For example, refresh(emptyList()) leaves 0 items.
     */
    fun refresh(list: List<MallHotSearch>?) {
        this.list.clear()
        if (list?.isEmpty() == false) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Holds one listener, so a later call replaces the earlier one.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
