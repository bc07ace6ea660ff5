/*
 * Renders a list of orders as RecyclerView rows, each showing order number, date, item count,
 * price, a nested image strip of the order's details, and a status label with an action button.
 * The host supplies data through refresh, which replaces the whole list and redraws every row.
 * onBindViewHolder reads one DataSource per position and picks texts, colours and backgrounds from
 * its orderStatus. Each ViewHolder owns its own ImgAdapter and remembers its bound position, so
 * taps on the row or its images reach the single listener as that position.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductOrderListBinding
import com.daltavia.future.resource.R
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.data.mall.DataSource
import com.daltavia.module.api.data.mall.OrderDetail

class OrderAdapter :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * Shared by every holder; while it is null, clicks and long clicks do nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = ArrayList<DataSource>()
    private var type = "0"
    private var orderStatus = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: FosFutureMallItemProductOrderListBinding = FosFutureMallItemProductOrderListBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listeners are wired once in the holder's init, so they read this field to
        // report the row the holder currently shows; rebinding a recycled holder overwrites it.
        holder.holderPosition = position
        holder.bind.tvOrder.text = "订单号：${list[position].orderNo}"
        holder.bind.tvTimeOrder.text = list[position].orderDate
        val orderDetails = list[position].orderDetails
        holder.bind.tvCount.text = "共 ${orderDetails.size} 件 合计："
        holder.bind.tvMoney.text = list[position].payPrice.toString()
        // The price is first set as plain text from payPrice, then replaced by the result of
        // changTvSizePoint applied to that string.
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSizePoint()

        // Kept as a string so the comparisons below match codes such as "1". Because it is a
        // field, it always holds the status of the row bound last.
        orderStatus = list[position].orderStatus.toString()

        // An order with no details hides the nested list. In that case the holder keeps whatever
        // listOrderDetail it held before.
        if (list[position].orderDetails.isNotEmpty()){
            holder.bind.rvData.visibility = View.VISIBLE
            holder.listOrderDetail = list[position].orderDetails as MutableList<OrderDetail>
            holder.imgAdapter.refresh(holder.listOrderDetail!!)
        }else{
            holder.bind.rvData.visibility = View.GONE
        }

        // Status 1 uses the 合计 label and every other status uses the 实付款 label, replacing the text
        // set above.
        if(orderStatus == "1"){
            holder.bind.tvCount.text = "共 ${orderDetails.size} 件 合计："
        }else{
            holder.bind.tvCount.text = "共 ${orderDetails.size} 件 实付款："
        }

        val context = holder.bind.root.context
        // Each branch sets status text, colour, button text, background and visibility, because
        // recycled holders still carry the previous row's values. A status outside 1 to 7 matches
        // no branch and leaves those values as they were. Statuses 2 and 3 render identically, as
        // do 4 and 7 apart from where the button background comes from.
        when (orderStatus) {
            "1" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_to_be_paid)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_f70b0b))

                holder.bind.tvPay.setText(R.string.fos_res_mall_go_pay_money)
                holder.bind.tvPay.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg17_red)
                holder.bind.tvPay.visibility = View.VISIBLE
            }
            "2" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_goods_to_be_received)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_50acf3))

                holder.bind.tvPay.setText(R.string.fos_res_mall_confirm_receipt)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility = View.VISIBLE
            }
            "3" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_goods_to_be_received)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_50acf3))

                holder.bind.tvPay.setText(R.string.fos_res_mall_confirm_receipt)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility = View.VISIBLE
            }
            "4" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_completed)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_222222))

                holder.bind.tvPay.setText(R.string.fos_res_mall_look_detail)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility = View.VISIBLE
            }
            "5" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_canceled)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_222222))

                holder.bind.tvPay.setText(R.string.fos_res_mall_canceled)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                // Status 5 hides the action button, though its text and background are still set.
                holder.bind.tvPay.visibility = View.GONE
            }
            "6" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_returning)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_50acf3))

                holder.bind.tvPay.setText(R.string.fos_res_mall_view_progress)
                holder.bind.tvPay.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg17_blue)
                holder.bind.tvPay.visibility = View.VISIBLE
            }
            "7" -> {
                holder.bind.tvStatus.setText(R.string.fos_res_mall_completed)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.fos_res_mall_222222))

                holder.bind.tvPay.setText(R.string.fos_res_mall_look_detail)
                holder.bind.tvPay.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg17_blue)
                holder.bind.tvPay.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<DataSource>?, type: String) {
        this.list.clear()
        this.type = type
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
        fun orderItemLongClickListener(position: Int)
    }
    /**
     * Because the holder is an inner class, its listeners read the adapter's itemClickListener at
     * click time. This means the listener can be set after holders already exist.
     */
    inner class ViewHolder(val bind: FosFutureMallItemProductOrderListBinding) : RecyclerView.ViewHolder(bind.root) {
        var holderPosition: Int = 0
        var listOrderDetail: MutableList<OrderDetail>? = mutableListOf()
        /**
         * Each holder gets its own image adapter. It is attached to rvData once in init and
         * refilled on each bind.
         */
        var imgAdapter = ImgAdapter()
        init {
            bind.consDetail.setOnClickListener {
                itemClickListener?.onItemClickListener(holderPosition)
            }
            // Returning true consumes the long press.
            bind.consDetail.setOnLongClickListener {
                itemClickListener?.orderItemLongClickListener(holderPosition)
                true
            }
            // A tap on any image inside the row is forwarded as a tap on the whole row at
            // holderPosition.
            imgAdapter.setOnKotlinItemClickListener(object : ImgAdapter.IKotlinItemClickListener{
                override fun onItemClickListener() {
                    itemClickListener?.onItemClickListener(holderPosition)
                }
            })
            bind.rvData.adapter = imgAdapter
        }
    }
}
