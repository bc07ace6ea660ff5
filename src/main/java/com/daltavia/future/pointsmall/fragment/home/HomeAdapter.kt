/*
 * Shows a list of RecmmendData products as rows, filling the name, attribute, formatted price and
 * picture for each. The list is replaced only through refresh, and row taps go to a single
 * listener set from outside.
 */
package com.daltavia.future.pointsmall.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.result.mall.RecmmendData

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {
    /**
     * Holds the adapter's own copy of the rows. refresh fills it, so later changes to the caller's
     * list do not show up here.
     */
    private val list: MutableList<RecmmendData> = mutableListOf()
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onAddCarClickListener(position: Int);
    }

    inner class ViewHolder(val bind: FosFuturePointMallItemProductListBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Stays null until setOnKotlinItemClickListener is called, and until then row and add taps do
     * nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FosFuturePointMallItemProductListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row reports only its bound position, and the listener looks the item up in its own
        // list.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }
        holder.bind.tvAttribute.text = list[position].attributeStr
        holder.bind.tvMoney.text = list[position].Price.toString().toDecimal().changTvSizePoint()
        holder.bind.tvName.text = list[position].SkuGoodsName
        holder.bind.ivPhone.load(list[position].PictureUrl)

    }


    /**
     * A null or empty input leaves the adapter empty. Otherwise the elements are copied in, and
     * every row is redrawn.
     */
    fun refresh(list: List<RecmmendData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list += list
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
