/*
 * Renders DetialData coin records as rows of a paged list. The comparator treats two items with
 * the same id as one row and compares them with equals to detect content changes. createItemView
 * inflates a row binding, createViewHolder wraps it in SpecificViewHolder, and bind fills in the
 * row's views.
 */
package com.daltavia.future.me.fragment.coin

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.future.me.databinding.FosFutureCoinItemBinding
import com.daltavia.kit.component.recycler_view.FosPagingDataAdapter
import com.daltavia.kit.component.recycler_view.ItemComparison
import com.daltavia.kit.helper.extends_.timestampToStr
import com.daltavia.module.api.data.me.DetialData

internal class MeCoinPagingAdapter :
    FosPagingDataAdapter<DetialData, FosFutureCoinItemBinding>(object : ItemComparison<DetialData> {
        override fun areItemsTheSame(oldItem: DetialData, newItem: DetialData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DetialData, newItem: DetialData): Boolean {
            return oldItem == newItem
        }

    }) {

    class SpecificViewHolder(binding: FosFutureCoinItemBinding) :
        AbstractViewHolder<DetialData, FosFutureCoinItemBinding>(binding) {
        override fun bind(data: DetialData) {
            // The amount always gets a plus prefix, so an amount of 50 shows as "+50".
            binding.tvCount.text = "+" + data.amount
            binding.tvTitle.text = data.reason
            // Only the date part of createtime_ts is shown, so the time of day is dropped.
            binding.tvTime.text = data.createtime_ts.timestampToStr("yyyy-MM-dd")
        }
    }

    override fun createItemView(parent: ViewGroup): FosFutureCoinItemBinding =
        FosFutureCoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun createViewHolder(binding: FosFutureCoinItemBinding): AbstractViewHolder<DetialData, FosFutureCoinItemBinding> {
        return SpecificViewHolder(binding)
    }
}
