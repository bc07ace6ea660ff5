/*
 * Shows OrderInfo rows (name, attribute, price, image, count) in a RecyclerView and reports user
 * actions to one registered listener. Data enters only through refresh, which replaces the whole
 * list and rebinds every row. Binding writes each row's position into its item view's tag, and all
 * click handlers read that tag back to tell the listener which row was touched. The add and reduce
 * buttons change only the displayed count text before calling back; the adapter's own list keeps
 * the old count until refresh is called again.
 */
package com.daltavia.future.mall.fragment.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductShopListBinding
import com.daltavia.future.mall.datas.OrderInfo
import com.daltavia.future.resource.R
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.kit.helper.extends_.toDecimal

class SureOrderShopAdapter : RecyclerView.Adapter<SureOrderShopAdapter.ViewHolder>() {

    /**
     * Holds copies of the refreshed items; cleared and refilled in refresh.
     */
    private val list: MutableList<OrderInfo> = mutableListOf()
    /**
     * Stays null until setOnKotlinItemClickListener is called; the safe calls make clicks before
     * then do nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductShopListBinding) : RecyclerView.ViewHolder(bind.root) {

        init {
            // The adapter position is stored as the tag of the item view in onBindViewHolder
            bind.consDetail.setOnClickListener {
                this@SureOrderShopAdapter.itemClickListener?.onItemClickListener(itemView.tag as Int)
            }

            bind.checkSelect.setOnClickListener {
                // The count is read back from the on-screen text, so that text must parse as an
                // Int.
                val count = bind.tvCountValue.text.toString().toInt()
                val isCheck = bind.checkSelect.isChecked
                itemClickListener?.onCheckBoxClickReduceListener(itemView.tag as Int, count, isCheck)
            }

            bind.tvAdd.setOnClickListener {
                var count = bind.tvCountValue.text.toString().toInt()
                count++
                bind.tvCountValue.text = "$count"
                this@SureOrderShopAdapter.itemClickListener?.onItemClickAddListener(itemView.tag as Int, count)
            }
            bind.tvReduce.setOnClickListener {
                var count = bind.tvCountValue.text.toString().toInt()
                // The count never goes below zero: 1 becomes 0 and a callback fires, but a count
                // of 0 stays and no callback is sent.
                if (count > 0) {
                    count -= 1
                    bind.tvCountValue.text = "$count"
                    itemClickListener?.onItemClickReduceListener(itemView.tag as Int, count)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            bind =
            FosFutureMallItemProductShopListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rebinding rewrites this tag, keeping click positions in step with the current list
        // order.
        holder.itemView.tag = position
        holder.bind.tvAttribute.text = list[position].attribute
        // OrderInfo.count is a string here and is parsed to Int just below.
        holder.bind.tvCountValue.text = list[position].count
        holder.bind.tvMoney.text =
            list[position].price.toDecimal().changTvSize()
        holder.bind.tvName.text = list[position].name
        holder.bind.ivPhone.load(list[position].imgUrl, 5)
        var count = list[position].count.toInt()
        // The reduce button is greyed only when the count is exactly 1; a count of 2 or 0 gets the
        // darker colour.
        val drawableColor: Int = if (count == 1) {
            R.color.fos_res_mall_e0e0e0
        } else {
            R.color.fos_res_mall_57595b

        }
        holder.bind.tvReduce.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                drawableColor
            )
        )

    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<OrderInfo>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        // Every row is rebound, which also refreshes the position tags.
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Every position passed here comes from the item view's tag, i.e. the position at the last
     * bind.
     */
    public interface IKotlinItemClickListener {
        fun onCheckBoxClickReduceListener(position: Int, count: Int, status: Boolean)
        fun onItemClickListener(position: Int)
        fun onItemClickAddListener(position: Int, count: Int)
        fun onItemClickReduceListener(position: Int, count: Int)
    }
}
