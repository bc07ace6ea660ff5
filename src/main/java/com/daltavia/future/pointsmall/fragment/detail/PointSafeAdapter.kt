/*
 * Lists an order's OrderDetails items in a RecyclerView, using one inflated item binding per row.
 * refresh replaces the whole contents and records orderStatus. onBindViewHolder then fills each
 * row from the list and sends taps on consDetail to the listener registered through
 * setOnKotlinItemClickListener.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductAfterSaleListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.data.mall.OrderDetails

class PointSafeAdapter : RecyclerView.Adapter<PointSafeAdapter.ViewHolder>() {

  /**
   * The adapter owns this list. refresh copies the caller's elements into it, so later changes to
   * the caller's list show up only after the next refresh.
   */
  private val list = mutableListOf<OrderDetails>()
  private var itemClickListener: IKotlinItemClickListener? = null
  var orderStatus = "0"

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = FosFuturePointMallItemProductAfterSaleListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // If no listener has been set, the tap does nothing. Otherwise the listener receives the
    // position this row was bound at.
    holder.bind.consDetail.setOnClickListener {
      itemClickListener?.onItemClickListener(position)
    }
    holder.bind.tvAttribute.text = list[position].sepc.toString()
    holder.bind.tvCount.text ="x${ list[position].count }"
    holder.bind.tvMoney.text = list[position].price.toString()
    holder.bind.tvName.text=list[position].goodName
    holder.bind.ivPhone.load(list[position].imageUrl, 5)

    // This line has to come after the price is assigned above, because it reads that text back and
    // replaces it with the changTvSizePoint result.
    holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSizePoint()

  }

  override fun getItemCount() = list.size

  @SuppressLint("NotifyDataSetChanged")
  fun refresh(list: List<OrderDetails>?, orderStatus: String) {
    this.list.clear()
    this.orderStatus = orderStatus
    // A null or empty list leaves the adapter empty. It still notifies, so any old rows disappear.
    if (!list.isNullOrEmpty()) {
      this.list.addAll(list)
    }
    notifyDataSetChanged()
  }


  inner class ViewHolder(val bind: FosFuturePointMallItemProductAfterSaleListBinding) :
      RecyclerView.ViewHolder(bind.root)


  fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
    this.itemClickListener = itemClickListener
  }
  /**
   * Within this adapter, only onItemClickListener is called, from the consDetail tap.
   */
  interface IKotlinItemClickListener {

    /**
     * item点击事件
     * @param position
     */
    fun onItemClickListener(position: Int)

    /**
     * 申请售后 点击事件
     * @param position
     */
    fun onItemClickReturnListener(position: Int)


  }
}
