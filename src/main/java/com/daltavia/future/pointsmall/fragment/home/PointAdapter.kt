/*
 * Shows one FosFuturePointItemBinding row per string in its list. onBindViewHolder writes nothing
 * into the row, so the strings set only how many rows appear. refresh replaces the list, and a
 * null or empty argument leaves zero rows.
 */
package com.daltavia.future.pointsmall.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFuturePointItemBinding

class PointAdapter : RecyclerView.Adapter<PointAdapter.ViewHolder>() {
    private val list = mutableListOf<String>()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears before copying, so repeated calls never add up. For example, two refreshes with six
     * entries give six rows, not twelve.
     */
    fun refresh(list: List<String>?) {
        this.list.clear()
        if (list?.isEmpty() == false) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val bind: FosFuturePointItemBinding) : RecyclerView.ViewHolder(bind.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFuturePointItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
