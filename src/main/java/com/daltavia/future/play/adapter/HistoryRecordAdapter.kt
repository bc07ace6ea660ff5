/*
 * Lists saved search records as tappable text rows that show each record's searchMsg. refresh
 * replaces the whole list and redraws it. During binding, each row's position is stored in its
 * itemView tag. The click listener, attached once per holder, reads that tag to report the
 * position and the record's text to click.
 */
package com.daltavia.future.play.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.database.play.schema.SearchRecordSchema
import com.daltavia.future.play.databinding.FosFutureItemTrendingSearchLayoutBinding

class HistoryRecordAdapter : RecyclerView.Adapter<HistoryRecordAdapter.HistoryRecordHolder>() {

    private val list = mutableListOf<SearchRecordSchema>()

    var click: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: String)
    }

    override fun getItemCount() = list.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryRecordHolder(
        FosFutureItemTrendingSearchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: HistoryRecordHolder, position: Int) {

        // Storing the tag lets the listener from init find the row this holder currently shows,
        // even after the holder is recycled.
        holder.itemView.tag = position

        val schema = list[position]

        holder.bind.tvTrending.text = schema.searchMsg

    }

    fun refresh(list: List<SearchRecordSchema>?) {
        this.list.clear()

        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }

        notifyDataSetChanged()
    }

    inner class HistoryRecordHolder(val bind: FosFutureItemTrendingSearchLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

        init {
            itemView.setOnClickListener {
                // For example, a tap on a row bound at position 2 passes 2 and list[2].searchMsg.
                // When click is null, taps do nothing.
                click?.onItemClick(itemView.tag as Int, list[itemView.tag as Int].searchMsg)
            }
        }

    }
}
