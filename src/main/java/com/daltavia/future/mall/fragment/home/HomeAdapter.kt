/*
 * Shows recommended products in a RecyclerView, one inflated item binding per row, filling name,
 * attribute text, formatted price and picture from the adapter's own copy of the data. Callers
 * push data through refresh and register one listener, which receives row positions for detail and
 * add taps.
 */
package com.daltavia.future.mall.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.result.mall.RecmmendData

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    private val list = mutableListOf<RecmmendData>()

    private var itemClickListener: IKotlinItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFutureMallItemProductListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both click handlers capture the position given to this bind call, and taps do nothing
        // until a listener is set.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }
        holder.bind.tvAttribute.text = list[position].attributeStr
        holder.bind.tvMoney.text = list[position].Price.toString().toDecimal().changTvSize()
        holder.bind.tvName.text = list[position].SkuGoodsName
        holder.bind.ivPhone.load(list[position].PictureUrl)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(val bind: FosFutureMallItemProductListBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * Null or empty input leaves the list cleared, so no rows show; every call redraws all rows.
     */
    fun refresh(list: List<RecmmendData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A later call replaces the earlier listener, which is read at tap time.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)

        fun onAddCarClickListener(position: Int)
    }
}
