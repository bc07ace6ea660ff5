/*
 * Shows recommended products with their name, attribute text, picture and price. It forwards two
 * kinds of tap to a listener: one on the item body and one on the add button. Rows come only from
 * refresh, which replaces the whole list and redraws every row.
 */
package com.daltavia.future.mall.fragment.shop

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.result.mall.LikeData

class LikeAdapter : RecyclerView.Adapter<LikeAdapter.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the rows, because refresh copies the caller's elements in
     * rather than keeping the caller's list.
     */
    private val list = mutableListOf<LikeData>()
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductListBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Click handlers are attached again on every bind and capture the position given to that
        // bind, which is the position the listener receives.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }

        val attributeStr = list[position].attributeStr
        holder.bind.tvAttribute.text = attributeStr
        holder.bind.tvName.text = list[position].SkuGoodsName
        holder.bind.ivPhone.load(list[position].PictureUrl)
        // Price is turned into a string before changTvSize formats it for display.
        holder.bind.tvMoney.text = list[position].Price.toString().changTvSize()
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<LikeData>?) {
        this.list.clear()
        // A null or empty argument clears every row.
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onAddCarClickListener(position: Int)
    }
}
