/*
 * Lists after-sale goods from AfterDetail records, showing spec, count, price, name and image on
 * each row. refresh replaces the data and rebinds all rows. One listener of the interface below
 * receives two kinds of taps: a tap on the row's detail area and a tap on the return/exchange
 * text.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductAfterSaleListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.result.mall.AfterDetail

/**
 * @Describe：描述 售后列表adapter
 */

class SafeDetailAdapter : RecyclerView.Adapter<SafeDetailAdapter.ViewHolder>() {

    private val list: MutableList<AfterDetail> = mutableListOf()

    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFuturePointMallItemProductAfterSaleListBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Both callbacks receive the adapter position the row was bound with, so the caller indexes
     * the same list it passed to refresh.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)

        fun onItemClickReturnListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FosFuturePointMallItemProductAfterSaleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The listener is read at tap time, so a missing listener just makes taps a no-op.
        holder.bind.consDetail.setOnClickListener { itemClickListener?.onItemClickListener(position) }

        holder.bind.tvReturnsAndExchanges.setOnClickListener { itemClickListener?.onItemClickReturnListener(position) }

        holder.bind.tvAttribute.text = "${list[position].sepc}"
        // The count gets an "x" prefix, so a count of 2 shows "x2".
        holder.bind.tvCount.text = "x${list[position].count}"
        // The price is first turned into a string so the String extension toDecimal can format it
        // before changTvSizePoint styles it.
        holder.bind.tvMoney.text = "${list[position].price}".toDecimal().changTvSizePoint()
        holder.bind.tvName.text = list[position].goodName
        holder.bind.ivPhone.load(list[position].imageUrl, 5)
        // The return/exchange text is hidden on every bind, whatever the item data holds.
        holder.bind.tvReturnsAndExchanges.visibility = View.GONE
    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<AfterDetail>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
