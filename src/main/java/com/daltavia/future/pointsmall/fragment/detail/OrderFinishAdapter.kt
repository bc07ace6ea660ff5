/*
 * Lists the goods of an order in a RecyclerView, one row per OrderDetails entry, showing spec,
 * count, name, price and image. refresh replaces the whole backing list and redraws every row;
 * onBindViewHolder reads that list by position and forwards row taps and return-button taps to the
 * single listener stored by setOnKotlinItemClickListener. Until a listener is set, taps do
 * nothing, because each call goes through a null-safe reference.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductAfterSaleListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.data.mall.OrderDetails

class OrderFinishAdapter : RecyclerView.Adapter<OrderFinishAdapter.ViewHolder>() {
  /**
   * The adapter owns this list: refresh clears and refills it and does not keep the caller's list,
   * so the caller's later changes show only after another refresh.
   */
  private val list = mutableListOf<OrderDetails>()

  private var itemClickListener: IKotlinItemClickListener? = null

  inner class ViewHolder(val bind: FosFuturePointMallItemProductAfterSaleListBinding) :
      RecyclerView.ViewHolder(bind.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflate = ViewHolder(FosFuturePointMallItemProductAfterSaleListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
    return inflate
  }

  override fun getItemCount(): Int {
    return list.size
  }

  interface IKotlinItemClickListener {
    fun onItemClickListener(position: Int)

    fun onItemClickReturnListener(position: Int)
  }

  fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
    this.itemClickListener = itemClickListener
  }

  /**
   * A null or empty argument leaves the adapter empty; for example, refresh(null) removes all
   * rows.
   */
  fun refresh(list: List<OrderDetails>?) {
    this.list.clear()
    if (!list.isNullOrEmpty()) this.list.addAll(list)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    with(holder.bind) {
      // Both listeners capture the position of this bind and pass it to the callback, which must
      // look up its own data by that index.
      consDetail.setOnClickListener {
        itemClickListener?.onItemClickListener(position)
      }
      tvReturnsAndExchanges.visibility=View.GONE
      tvReturnsAndExchanges.setOnClickListener {
        itemClickListener?.onItemClickReturnListener(position)
      }
      tvAttribute.text = "${list[position].sepc}"
      // Prefixes the count with "x"; for example, a count of 3 is shown as "x3".
      tvCount.text = "x" + list[position].count
      tvName.text = list[position].goodName
      tvMoney.text = "${list[position].price}".changTvSizePoint()
      ivPhone.load(list[position].imageUrl, 5)
    }
  }
}
