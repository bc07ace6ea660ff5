/*
 * Shows a list of OrderInfo rows, each with name, attribute, price, image and a count that the
 * user can raise, lower or check. refresh replaces the rows, and onBindViewHolder fills each row.
 * It also stores the row position in the item view's tag. Click handlers are attached once per
 * holder in its init block, and they read the tag to report the position. They report through the
 * single IKotlinItemClickListener set by setOnKotlinItemClickListener. Count changes are written
 * only to the displayed text, and the listener decides what to do with them.
 */
package com.daltavia.future.pointsmall.fragment.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductShopListBinding
import com.daltavia.future.pointsmall.datas.OrderInfo
import com.daltavia.future.resource.R
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.kit.helper.extends_.toDecimal

class SureOrderShopAdapter : RecyclerView.Adapter<SureOrderShopAdapter.ViewHolder>() {
    /**
     * Owned by the adapter and filled only through refresh.
     */
    private val list = mutableListOf<OrderInfo>()

    private var itemClickListener: IKotlinItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductShopListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click handlers are created once per holder, so they read the current position from
        // this tag rather than capturing it.
        holder.itemView.tag = position
        holder.bind.tvAttribute.text = list[position].attribute
        holder.bind.tvCountValue.text = list[position].count
        holder.bind.tvMoney.text =
            list[position].price.toDecimal().changTvSizePoint()
        holder.bind.tvName.text = list[position].name
        holder.bind.ivPhone.load(list[position].imgUrl, 5)
        // The count is a string parsed with toInt. A count of exactly "1" gives the reduce button
        // the fos_res_mall_e0e0e0 color, and any other value gives it fos_res_mall_57595b.
        val color = if (list[position].count.toInt() == 1) {
            R.color.fos_res_mall_e0e0e0
        } else {
            R.color.fos_res_mall_57595b
        }
        holder.bind.tvReduce.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                color
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null or empty argument leaves the adapter empty. Either way the whole list is redrawn.
     */
    fun refresh(list: List<OrderInfo>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val bind: FosFutureMallItemProductShopListBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            bind.consDetail.setOnClickListener {
                itemClickListener?.onItemClickListener(this.itemView.tag as Int)
            }
            bind.checkSelect.setOnClickListener {
                // The count comes from the text on screen, not from the backing list, so it
                // includes any unsaved add or reduce taps.
                val count = bind.tvCountValue.text.toString().toInt()
                val isSelect = bind.checkSelect.isChecked
                itemClickListener?.onCheckBoxClickReduceListener(
                    this.itemView.tag as Int,
                    count,
                    isSelect
                )
            }
            bind.tvAdd.setOnClickListener {
                val count: Int = bind.tvCountValue.text.toString().toInt()
                // Only the label changes here and the list entry stays as it was. For example, a
                // row showing 2 shows 3 after a tap, and the listener receives 3. A later rebind
                // shows the list's value again unless the listener updates it.
                bind.tvCountValue.text = (count + 1).toString()
                itemClickListener?.onItemClickAddListener(this.itemView.tag as Int, count + 1)
            }
            bind.tvReduce.setOnClickListener {
                val count: Int = bind.tvCountValue.text.toString().toInt()
                // At 0 a tap does nothing. A count of 1 can still go down to 0, and the listener
                // is then called with 0.
                if (count > 0) {
                    bind.tvCountValue.text = (count - 1).toString()
                    itemClickListener?.onItemClickReduceListener(this.itemView.tag as Int, count - 1)
                }
            }
        }
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemClickAddListener(position: Int, count: Int)
        fun onItemClickReduceListener(position: Int, count: Int)
        fun onCheckBoxClickReduceListener(position: Int, count: Int, status: Boolean)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    companion object {
        private const val TAG = "SureOrderShopAdapter"
    }
}
