/*
 * Fills product rows from AfterDetail items, showing spec, count, price, name and image, and hides
 * the return button on every row. Contents change only through refresh, which replaces the list
 * and redraws all rows. Taps on the row body and on the return button are forwarded to the two
 * listener methods with the row's position.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductAfterSaleListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.helper.extends_.toDecimal
import com.daltavia.module.api.result.mall.AfterDetail

class SafeDetailAdapter : RecyclerView.Adapter<SafeDetailAdapter.ViewHolder>() {

    private val list = mutableListOf<AfterDetail>()

    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductAfterSaleListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductAfterSaleListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is read at click time, so one set after binding still receives taps.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.tvReturnsAndExchanges.setOnClickListener {
            itemClickListener?.onItemClickReturnListener(position)
        }
        holder.bind.tvAttribute.text = list[position].sepc
        // The inner template only inserts the literal x, so a count of 3 reads x3.
        holder.bind.tvCount.text = "${"x"}${list[position].count}"
        // The price is turned into a string, passed through toDecimal, and that result through
        // changTvSize, in that order, before it is shown.
        holder.bind.tvMoney.text = "${list[position].price}".toDecimal().changTvSize()

        holder.bind.tvName.text = list[position].goodName
        holder.bind.ivPhone.load(list[position].imageUrl,5)
        // Hidden on every bind regardless of the item, even though its click handler above is
        // still set.
        holder.bind.tvReturnsAndExchanges.visibility = View.GONE
    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<AfterDetail>?) {
        this.list.clear()
        // Null or empty input leaves the adapter with no rows.
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemClickReturnListener(position: Int)
    }

    /**
     * 將點擊事件向調用者公開
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
