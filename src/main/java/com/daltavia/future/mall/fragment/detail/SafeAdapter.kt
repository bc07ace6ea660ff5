/*
 * Fills product rows from OrderDetails items, showing spec, count, price, name and image. The
 * orderStatus handed to refresh applies to every row and decides whether the return button and the
 * count are shown, so it is stored before the redraw. Taps on the row body and on the return
 * button go to the two separate listener methods with the row's position.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductAfterSaleListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.data.mall.OrderDetails

class SafeAdapter : RecyclerView.Adapter<SafeAdapter.ViewHolder>() {

    private val list = mutableListOf<OrderDetails>()

    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * Compared as a string with "7" on every bind; it holds "0" until refresh sets it.
     */
    var orderStatus = "0"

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
        // The row body reports to onItemClickListener and the return button to
        // onItemClickReturnListener; both do nothing while no listener is set.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.tvReturnsAndExchanges.setOnClickListener {
            itemClickListener?.onItemClickReturnListener(position)
        }

        holder.bind.tvAttribute.text = "${list[position].sepc}"
        // A count of 2 is shown as x2.
        holder.bind.tvCount.text = "x${list[position].count}"
        holder.bind.tvMoney.text = "${list[position].price}"
        holder.bind.tvName.text = list[position].goodName
        holder.bind.ivPhone.load(list[position].imageUrl,5)
        // The price is first written as plain text, then read back, passed through changTvSize,
        // and the result replaces it.
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSize()
        // 如果跳到售后不显示退货和数量
        if(orderStatus == "7"){
            holder.bind.tvReturnsAndExchanges.visibility = View.GONE
            holder.bind.tvCount.visibility = View.GONE
        }
        else {
            // Resetting both to VISIBLE keeps a holder recycled from a status "7" bind from
            // staying hidden.
            holder.bind.tvReturnsAndExchanges.visibility = View.VISIBLE
            holder.bind.tvCount.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<OrderDetails>?,orderStatus:String) {
        this.list.clear()
        // Stored before notifyDataSetChanged so every rebound row sees the new status.
        this.orderStatus = orderStatus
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
