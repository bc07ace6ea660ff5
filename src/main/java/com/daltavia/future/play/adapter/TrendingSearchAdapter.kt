/*
 * Shows trending searches as tappable text rows, using each item's hotSearchTitle. refresh swaps
 * in a new list and redraws every row. During binding, the row position is stored in the itemView
 * tag. The click listener, attached once per holder, reads that tag to pass the position and the
 * whole TrendingSearchData item to click.
 */
package com.daltavia.future.play.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.play.databinding.FosFutureItemTrendingSearchLayoutBinding
import com.daltavia.module.api.data.play.TrendingSearchData

class TrendingSearchAdapter : RecyclerView.Adapter<TrendingSearchAdapter.TrendingSearchViewHolder>() {

    companion object {
        private const val TAG = "TrendingSearchAdapter"
    }

    private val list = mutableListOf<TrendingSearchData>()

    /**
     * This listener is optional; while it is null, taps on rows are ignored.
     */
    var click: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: TrendingSearchData)
    }

    override fun getItemCount() = list.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrendingSearchViewHolder(
        FosFutureItemTrendingSearchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TrendingSearchViewHolder, position: Int) {

        holder.itemView.tag = position

        val data = list[position]

        holder.bind.tvTrending.text = data.hotSearchTitle

    }

    /**
     * A null or empty argument leaves the adapter with zero rows.
     */
    fun refresh(list: List<TrendingSearchData>?) {
        this.list.clear()

        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }

        notifyDataSetChanged()
    }

    inner class TrendingSearchViewHolder(val bind: FosFutureItemTrendingSearchLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

        init {
            itemView.setOnClickListener {
                // Because the holder is an inner class, it can read the adapter's list. The tag is
                // read at tap time, so it reflects the most recent bind.
                click?.onItemClick(itemView.tag as Int, list[itemView.tag as Int])
            }
        }

    }
}
