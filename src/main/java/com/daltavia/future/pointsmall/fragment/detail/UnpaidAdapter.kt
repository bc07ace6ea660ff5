/*
 * Shows order lines in a RecyclerView and forwards row taps, deletes and count changes to one
 * listener. refresh replaces the whole list and redraws every row. onBindViewHolder fills each row
 * and stores its position in itemView.tag, which the detail and delete clicks read back. Add and
 * reduce clicks change only the count text on screen and report layoutPosition with the new count.
 * The listener must therefore update its own data and call refresh for the change to last.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductCommonDeleteListBinding
import com.daltavia.future.resource.R
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.data.mall.OrderDetails

class UnpaidAdapter : RecyclerView.Adapter<UnpaidAdapter.ViewHolder>() {

    /**
     * Null until setOnKotlinItemClickListener is called; clicks before then are ignored through
     * the safe calls.
     */
    private var onItemClickListener: IKotlinItemClickListener? = null
    /**
     * Owned by the adapter and changed only by refresh.
     */
    private val orderDetails = mutableListOf<OrderDetails>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFuturePointMallItemProductCommonDeleteListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set on every bind so that a recycled holder reports its current position to the detail
        // and delete clicks.
        holder.itemView.tag = position
        holder.bind.tvAttribute.text = orderDetails[position].sepc.toString()
        holder.bind.tvCountValue.text = orderDetails[position].count.toString()
        holder.bind.tvMoney.text = orderDetails[position].price.toString()
        holder.bind.tvName.text = orderDetails[position].goodName
        holder.bind.ivPhone.load(orderDetails[position].imageUrl, 5)
        // Reformats the price text set three lines above, so it must come after that line.
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSizePoint()
        // Picks one colour when the count is exactly 1 and another otherwise. The colour does not
        // disable the button: with a count of 1, a reduce click still sets 0 and reports it.
        val reduceColor = ContextCompat.getColor(
            holder.itemView.context, if (orderDetails[position].count == 1) {
                R.color.fos_res_mall_e0e0e0
            } else {
                R.color.fos_res_mall_57595b
            }
        )
        holder.bind.tvReduce.setTextColor(reduceColor)
    }

    override fun getItemCount() = orderDetails.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<OrderDetails>?) {
        orderDetails.clear()
        if (!list.isNullOrEmpty()) {
            orderDetails.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(onItemClickListener: IKotlinItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(
        val bind: FosFuturePointMallItemProductCommonDeleteListBinding
    ) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Click handlers are attached once per holder and read tag or layoutPosition at click
         * time, so they follow whatever row is bound.
         */
        init {
            bind.consDetail.setOnClickListener {
                onItemClickListener?.onItemClickListener(itemView.tag as Int)
            }
            bind.slideId.setOnClickListener {
                // The type passed is always 0 from this adapter.
                onItemClickListener?.onItemClickDeleteListener(itemView.tag as Int, 0)
            }
            bind.tvAdd.setOnClickListener {
                // The new count lives only in the TextView, and orderDetails is not updated. A
                // later rebind shows the list's count again. toInt throws if the text is not an
                // integer.
                bind.tvCountValue.text = (bind.tvCountValue.text.toString().toInt() + 1).toString()
                // For example, text "3" becomes "4" and the listener gets 4. This uses
                // layoutPosition, not the tag the other clicks use.
                onItemClickListener?.onItemClickAddListener(
                    layoutPosition, bind.tvCountValue.text.toString().toInt()
                )
            }
            bind.tvReduce.setOnClickListener {
                val num = bind.tvCountValue.text.toString().toInt()
                // With a count of 0, nothing changes and no callback fires. With a count of 1, the
                // text becomes 0 and 0 is reported.
                if (num > 0) {
                    bind.tvCountValue.text = (num - 1).toString()
                    onItemClickListener?.onItemClickReduceListener(
                        layoutPosition, bind.tvCountValue.text.toString().toInt()
                    )
                }
            }
        }
    }

    /**
     * Callbacks receive the row position; the add and reduce callbacks also receive the count now
     * shown in that row.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemClickDeleteListener(position: Int, type: Int)
        fun onItemClickAddListener(position: Int, num: Int)
        fun onItemClickReduceListener(position: Int, num: Int)
    }
}
