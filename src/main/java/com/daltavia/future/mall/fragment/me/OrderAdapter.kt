/*
 * Binds mall orders to RecyclerView rows. refresh replaces the backing list and redraws every row,
 * and onBindViewHolder fills each row with the order number, date, item count and pay price, plus
 * a status label and action button chosen by the order's status code. Each ViewHolder owns an
 * ImgAdapter that shows the order's detail lines in a nested list. Taps and long presses on a row,
 * and taps inside its nested list, go to the one listener set through
 * setOnKotlinItemClickListener, with the position last bound to that holder.
 */
package com.daltavia.future.mall.fragment.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductOrderListBinding
import com.daltavia.future.resource.R
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.data.mall.DataSource
import com.daltavia.module.api.data.mall.OrderDetail

class OrderAdapter : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    /**
     * Backing store for getItemCount and binding; only refresh changes it, so the adapter starts
     * empty.
     */
    private val list = arrayListOf<DataSource>()
    /**
     * Stays null until setOnKotlinItemClickListener is called, and the safe calls in ViewHolder
     * drop clicks until then.
     */
    private var itemClickListener: IKotlinItemClickListener? = null
    private var type = "0"
    /**
     * Shared by all rows and overwritten on every bind, so it holds the status of whichever row
     * was bound last.
     */
    private var orderStatus=""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    FosFutureMallItemProductOrderListBinding.inflate(
                            LayoutInflater.from(
                                    parent.context
                            ), parent, false
                    )
            )

    /**
     * Sets holderPosition first so the click handlers wired in ViewHolder init report this row.
     * The status is turned into a string with toString, so it is matched as text such as "1", not
     * as a number.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.holderPosition = position
        holder.bind.tvOrder.text = "订单号：${list[position].orderNo}"
        holder.bind.tvTimeOrder.text = list[position].orderDate
        val orderDetails = list[position].orderDetails
        holder.bind.tvCount.text = "共 ${orderDetails.size} 件 合计："
        holder.bind.tvMoney.text = list[position].payPrice.toString()
        // The price is first written as plain text, then read back and replaced by what
        // changTvSize returns for that text.
        holder.bind.tvMoney.text=holder.bind.tvMoney.text.toString().changTvSize()
        orderStatus = list[position].orderStatus.toString()
        // An order with no detail lines hides the nested list; otherwise its details go to this
        // holder's own ImgAdapter.
        if(list[position].orderDetails.isNotEmpty()){
            holder.bind.rvData.visibility=View.VISIBLE
            holder.listOrderDetail=list[position].orderDetails as MutableList<OrderDetail>
            holder.imgAdapter.refresh(holder.listOrderDetail!!)
        }else{
            holder.bind.rvData.visibility=View.GONE
        }
        // Status "1" labels the total as the amount due and every other status as the amount paid,
        // so 3 items in status "4" read 共 3 件 实付款：.
        if (orderStatus=="1") {
            holder.bind.tvCount.text = "共 ${orderDetails.size} 件 合计："
        } else {
            holder.bind.tvCount.text = "共 ${orderDetails.size} 件 实付款："
        }
        // Every branch sets the label text and color and the button text, background and
        // visibility, because a recycled holder still carries the last order's settings. Statuses
        // "2" and "3" look the same, as do "4" and "7", and only "5" hides the button.
        when (orderStatus) {
            "1" ->{
                //待付款
                holder.bind.tvStatus.setText(R.string.fos_res_mall_to_be_paid)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_f70b0b))
                holder.bind.tvPay.setText(R.string.fos_res_mall_go_pay_money)
                holder.bind.tvPay.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg17_red)
                holder.bind.tvPay.visibility=View.VISIBLE
            }

            "2" ->{
                //待领取
                holder.bind.tvStatus.setText(R.string.fos_res_mall_goods_to_be_received)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_50acf3))
                holder.bind.tvPay.setText(R.string.fos_res_mall_confirm_receipt)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility=View.VISIBLE
            }
            "3" ->{
                holder.bind.tvStatus.setText(R.string.fos_res_mall_goods_to_be_received)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_50acf3))
                holder.bind.tvPay.setText(R.string.fos_res_mall_confirm_receipt)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility=View.VISIBLE
            }
            "4" ->{
                //已完成
                holder.bind.tvStatus.setText(R.string.fos_res_mall_completed)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_222222))
                holder.bind.tvPay.setText(R.string.fos_res_mall_look_detail)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility=View.VISIBLE
            }
            "5" ->{
                //已取消
                holder.bind.tvStatus.setText(R.string.fos_res_mall_canceled)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_222222))
                holder.bind.tvPay.setText(R.string.fos_res_mall_canceled)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility=View.GONE
            }
            "6" ->{
                //退货中
                holder.bind.tvStatus.setText(R.string.fos_res_mall_returning)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_50acf3))
                holder.bind.tvPay.setText(R.string.fos_res_mall_view_progress)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility=View.VISIBLE
            }
            "7" ->{
                //已完成
                holder.bind.tvStatus.setText(R.string.fos_res_mall_completed)
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(holder.bind.root.context,R.color.fos_res_mall_222222))
                holder.bind.tvPay.setText(R.string.fos_res_mall_look_detail)
                holder.bind.tvPay.setBackgroundResource(R.drawable.fos_res_bk_common_circle_bg17_blue)
                holder.bind.tvPay.visibility=View.VISIBLE
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears before adding, so a null or empty list leaves the adapter empty, and then redraws all
     * rows.
     */
    fun refresh(list: List<DataSource>?, type: String) {
        this.list.clear()
        this.type = type
        if (!list.isNullOrEmpty()) this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Being inner lets the handlers read itemClickListener at click time, so a listener set after
     * this holder was made is still used.
     */
    inner class ViewHolder(val bind: FosFutureMallItemProductOrderListBinding) : RecyclerView.ViewHolder(bind.root) {

        var holderPosition=0
        var listOrderDetail: MutableList<OrderDetail>? = arrayListOf()
        /**
         * Made once per holder and attached to rvData in init, so a rebind only refreshes its
         * data.
         */
        var imgAdapter= ImgAdapter()
        init {
            bind.consDetail.setOnClickListener {
                itemClickListener?.onItemClickListener(holderPosition)
            }
            // Returning true consumes the long press, so no normal click follows it.
            bind.consDetail.setOnLongClickListener(View.OnLongClickListener {
                itemClickListener?.orderItemLongListener(holderPosition)
                return@OnLongClickListener true
            })
            // A tap on an item in the nested list counts as a tap on the whole order row.
            imgAdapter.setOnKotlinItemClickListener(object : ImgAdapter.IKotlinItemClickListener {
                override fun onItemClickListener() {
                    itemClickListener?.onItemClickListener(holderPosition)
                }
            })
            bind.rvData.adapter=imgAdapter

        }


    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun orderItemLongListener(position: Int)
    }


}
