/*
 * Base for paged lists: builds the DiffUtil callback from an ItemComparison and leaves binding
 * inflation and holder construction to subclasses. onCreateViewHolder inflates through
 * createItemView and wraps the result with createViewHolder. onBindViewHolder then passes each
 * loaded item to the holder's bind.
 */
package com.daltavia.kit.component.recycler_view

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class FosPagingDataAdapter<T : Any, VB : ViewBinding>(
    private val comparison: ItemComparison<T>,
) : PagingDataAdapter<T, FosPagingDataAdapter.AbstractViewHolder<T, VB>>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return comparison.areItemsTheSame(oldItem, newItem)
        }
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return comparison.areContentsTheSame(oldItem, newItem)
        }
    }
){
    override fun onBindViewHolder(holder: AbstractViewHolder<T, VB>, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder that is not loaded yet. In that case bind is
        // skipped, so the holder keeps its previous content.
        item?.let {
            holder.bind(item)
        }
    }

    // viewType is ignored, so every row uses the same binding and holder type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<T, VB> {
        return createViewHolder(
            createItemView(parent)
        )
    }


    protected abstract fun createItemView(parent: ViewGroup): VB

    protected abstract fun createViewHolder(binding: VB): AbstractViewHolder<T, VB>



    abstract class AbstractViewHolder<ItemType, Binding: ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(data: ItemType)

    }


}
