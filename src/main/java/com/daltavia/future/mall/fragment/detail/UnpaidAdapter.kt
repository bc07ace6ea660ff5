/*
 * Shows OrderDetails rows in a RecyclerView and forwards row taps, delete taps and count changes
 * to one optional listener. refresh replaces the whole backing list and redraws every row.
 * onBindViewHolder fills each row and stores its position in the item view's tag, which the detail
 * and delete handlers read back. The add and reduce buttons change only the count text on screen
 * and report the new value; the stored OrderDetails stay unchanged, so the next bind rewrites the
 * count from the list.
 */
package com.daltavia.future.mall.fragment.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductCommonDeleteListBinding
import com.daltavia.future.resource.R
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.data.mall.OrderDetails

class UnpaidAdapter : RecyclerView.Adapter<UnpaidAdapter.ViewHolder>() {

    /**
     * Private copy of the rows; refresh copies the elements in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val list = mutableListOf<OrderDetails>()

    inner class ViewHolder(val bind: FosFutureMallItemProductCommonDeleteListBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            bind.consDetail.setOnClickListener {
                // The tag holds the position set in onBindViewHolder, so this cast relies on the
                // row having been bound.
                itemClickListener?.onItemClickListener(itemView.tag as Int)
            }
            bind.slideId.setOnClickListener {
                // The delete callback always reports a count of 0.
                itemClickListener?.onItemClickDeleteListener(itemView.tag as Int, 0)
            }
            bind.tvAdd.setOnClickListener {
                // The new count comes from the displayed text, for example "2" becomes 3, and it
                // is written back before the listener hears of it; text that is not an integer
                // makes toInt throw.
                val count = bind.tvCountValue.text.toString().toInt() + 1
                bind.tvCountValue.text = "$count"
                // Add and reduce report ViewHolder.position, while the detail and delete handlers
                // report the tag.
                itemClickListener?.onItemClickAddListener(position, count)
            }

            bind.tvReduce.setOnClickListener {
                val count = bind.tvCountValue.text.toString().toInt()
                // The count never goes below 0: "1" becomes "0", and at "0" nothing changes and no
                // callback fires.
                if (count > 0) {
                    val countReduce = count - 1
                    bind.tvCountValue.text = "$countReduce"
                    itemClickListener?.onItemClickReduceListener(position, countReduce)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FosFutureMallItemProductCommonDeleteListBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.bind.tvAttribute.text = "${list[position].sepc}"
        holder.bind.tvCountValue.text = "${list[position].count}"
        holder.bind.tvMoney.text = "${list[position].price}"
        holder.bind.tvName.text = list[position].goodName
        holder.bind.ivPhone.load(list[position].imageUrl,5)

        // This replaces the plain price set just above with the result of changTvSize.
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSize()
        //减法是否可用
        val reduceColor = if (list[position].count == 1) {
            R.color.fos_res_mall_e0e0e0
        } else
            R.color.fos_res_mall_57595b

        holder.bind.tvReduce.setTextColor(
            ContextCompat.getColor(holder.itemView.context,
                reduceColor))

    }

    override fun getItemCount(): Int = list.size

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemClickDeleteListener(position: Int, count: Int)
        fun onItemClickAddListener(position: Int, count: Int)
        fun onItemClickReduceListener(position: Int, count: Int)
    }

    /**
     * Stays null until set; every callback uses a safe call, so clicks are ignored until a
     * listener is set.
     */
    private var itemClickListener: IKotlinItemClickListener? = null
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: MutableList<OrderDetails>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

}
