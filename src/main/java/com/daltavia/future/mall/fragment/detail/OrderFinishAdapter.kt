/*
 * Shows a list of ordered products, with one row each for spec, quantity, name, price and image,
 * and reports taps to a single listener. Callers replace the whole list through refresh and
 * register the listener with setOnKotlinItemClickListener. Taps made while no listener is set are
 * ignored. Each tap reports only an adapter position, not the item itself.
 */
package com.daltavia.future.mall.fragment.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductAfterSaleListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.data.mall.OrderDetails

class OrderFinishAdapter(
) : RecyclerView.Adapter<OrderFinishAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows, and refresh clears and refills it instead of
     * keeping the caller's list.
     */
    private val list = mutableListOf<OrderDetails>()
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductAfterSaleListBinding) :
        RecyclerView.ViewHolder(bind.root)

    interface IKotlinItemClickListener {
        // item点击
        fun onItemClickListener(position: Int)

        // 退货退款item 的按钮点击
        fun onItemClickReturnListener(position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<OrderDetails>?) {
        this.list.clear()
        // A null or empty input leaves the list empty, so no rows show. The full notify redraws
        // everything because any number of rows may have changed.
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFutureMallItemProductAfterSaleListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // item点击事件
        holder.bind.consDetail.setOnClickListener {
            // Sends the position bound in this call, so the listener receives an index into this
            // adapter's list rather than the data.
            itemClickListener?.onItemClickListener(position)
        }

        // 退货退款按钮点击事件（按钮当前隐藏）
        holder.bind.tvReturnsAndExchanges.setVisibility(View.GONE)
        holder.bind.tvReturnsAndExchanges.setOnClickListener {

            itemClickListener?.onItemClickReturnListener(position)
        }

        holder.bind.tvAttribute.text = list[position].sepc.toString()
        // The quantity gets an x prefix, so a count of 3 shows as x3.
        holder.bind.tvCount.text = "x" + list[position].count.toString()
        holder.bind.tvName.text = list[position].goodName
        holder.bind.tvMoney.text = list[position].price.toString().changTvSize()

        holder.bind.ivPhone.load(list[position].imageUrl,5)

    }

    /**
     * The row count follows the list held here, so it changes only after refresh.
     */
    override fun getItemCount() = list.size


}
