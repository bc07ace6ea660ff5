/*
 * Lists the products of an order as RecyclerView rows: refresh replaces the OrderInfo items, and
 * onBindViewHolder copies each item's name, attribute, count, price and image into its row. A tap
 * on a row's consDetail area reports that row's position to the listener set through
 * setOnKotlinItemClickListener.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductAfterSaleListBinding
import com.daltavia.future.pointsmall.datas.OrderInfo
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.helper.extends_.toDecimal

class AfterOrderShopAdapter: RecyclerView.Adapter<AfterOrderShopAdapter.ViewHolder>() {
    private val list = mutableListOf<OrderInfo>()
    private var itemClickListener: IKotlinItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FosFuturePointMallItemProductAfterSaleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is read at tap time, so a listener set after binding still receives clicks,
        // and taps do nothing while none is set.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }

        holder.bind.tvAttribute.text = list[position].attribute
        // A count of 3 is shown as "x3".
        holder.bind.tvCount.text = "x${list[position].count}"
        holder.bind.tvMoney.text = list[position].price.toDecimal().changTvSizePoint()
        holder.bind.tvName.text = list[position].name
        // The returns and exchanges view is hidden on every row.
        holder.bind.tvReturnsAndExchanges.visibility = View.GONE

        holder.bind.ivPhone.load(list[position].imgUrl, 5)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Copies the items into the adapter's own list, so null or empty input leaves no rows;
     * notifyDataSetChanged then redraws every visible row.
     */
    fun refresh(list: List<OrderInfo>?) {
        this.list.clear()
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
    }

    inner class ViewHolder(val bind: FosFuturePointMallItemProductAfterSaleListBinding) : RecyclerView.ViewHolder(bind.root)
}
