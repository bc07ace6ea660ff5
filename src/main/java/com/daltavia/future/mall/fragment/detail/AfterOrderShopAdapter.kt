/*
 * Renders OrderInfo items as product rows in a RecyclerView. refresh copies the orders into the
 * adapter's own list and redraws every row. onBindViewHolder fills each row with the item's
 * attribute, count, formatted price, name and image, and hides the returns-and-exchanges view. It
 * also wires a tap on the row's consDetail view to the registered IKotlinItemClickListener, which
 * receives the row position.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductAfterSaleListBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.helper.extends_.toDecimal

class AfterOrderShopAdapter : RecyclerView.Adapter<AfterOrderShopAdapter.ViewHolder>() {

    private val list= mutableListOf<OrderInfo>()
    /**
     * Copies the orders rather than keeping the caller's list, so null or empty input leaves zero
     * rows and caller edits need another refresh.
     */
    fun refresh(list: List<OrderInfo>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FosFutureMallItemProductAfterSaleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind: FosFutureMallItemProductAfterSaleListBinding) : RecyclerView.ViewHolder(bind.root)

    override fun getItemCount() =list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The lambda captures the position at bind time, so the index sent to the listener is the
        // one the row had when last bound; nothing fires while no listener is set.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.tvAttribute.text = list[position].attribute
        // The quantity is shown with an x prefix, for example count 3 displays as x3.
        holder.bind.tvCount.text =  "x${list[position].count}"
        holder.bind.tvMoney.text =
            list[position].price.toDecimal().changTvSize()
        holder.bind.tvName.text = list[position].name
        // Hidden on every row this adapter binds, so the view never appears in this list.
        holder.bind.tvReturnsAndExchanges.visibility = View.GONE
        holder.bind.ivPhone.load(list[position].imgUrl,5)
    }

    /**
     * Stays null until setOnKotlinItemClickListener is called, and the safe call in the click
     * handler relies on that.
     */
    private var itemClickListener: IKotlinItemClickListener? = null
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
