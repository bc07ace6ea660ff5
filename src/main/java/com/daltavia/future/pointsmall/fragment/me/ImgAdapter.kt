/*
 * Displays a list of order item images from OrderDetail entries. refresh replaces the adapter's
 * own copy of the entries and redraws every row. onBindViewHolder loads each entry's imageUrl into
 * ivPhone and wires a tap handler. Every image reports taps to the same registered listener
 * without a position, and taps are ignored while no listener is set.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductImageListBinding
import com.daltavia.module.api.data.mall.OrderDetail

class ImgAdapter : RecyclerView.Adapter<ImgAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = mutableListOf<OrderDetail>()


    inner class ViewHolder(val bind: FosFutureMallItemProductImageListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val _binding = FosFutureMallItemProductImageListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(_binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, which is list.size, so a bind
        // implies at least one entry.
        if (list.size > 0) {
            holder.bind.ivPhone.load(list[position].imageUrl,5)
            holder.bind.ivPhone.setOnClickListener {
                // No position or entry is passed, so the receiver cannot tell which image was
                // tapped.
                itemClickListener?.onItemClickListener()
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list show
     * only after another refresh.
     */
    fun refresh(list: List<OrderDetail>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
