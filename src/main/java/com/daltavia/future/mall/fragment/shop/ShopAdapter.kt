/*
 * Shows cart items that can be slid open to delete, with a checkbox and a quantity stepper that
 * appear only in edit mode. Each holder's handlers are set once. They read the row position from
 * the item view's tag, which onBindViewHolder stores, and the current quantity from the count
 * text. They report the position, count and check state to a listener. The owner supplies the rows
 * and the menu-closing flag through refresh and switches edit mode with startEdit.
 */
package com.daltavia.future.mall.fragment.shop

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductCommonDeleteListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.result.mall.DetailData

class ShopAdapter : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {

    private val list = mutableListOf<DetailData>()
    private var itemClickListener: IKotlinItemClickListener? = null
    /**
     * Both flags are nullable; refresh always sets status, and startEdit sets isEdit.
     */
    private var isEdit: Boolean? = false
    private var status: Boolean? = false

    inner class ViewHolder(val bind: FosFutureMallItemProductCommonDeleteListBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            // Reading the tag assumes the holder has been bound, since onBindViewHolder is what
            // sets the tag. The count is parsed from the displayed text, not taken from the data
            // list.
            bind.consDetail.setOnClickListener { itemClickListener?.onItemClickListener(itemView.tag as Int,bind.tvCountValue.text.toString().toInt(),bind.checkSelect.isChecked) }
            bind.checkSelect.setOnClickListener {
                itemClickListener?.onCheckBoxClickReduceListener(itemView.tag as Int,bind.tvCountValue.text.toString().toInt(),bind.checkSelect.isChecked)
            }
            // Updates the shown count before notifying. For example, text 2 becomes 3 and the
            // listener gets 3, but the data list itself is not changed here.
            bind.tvAdd.setOnClickListener {
                val count = bind.tvCountValue.text.toString().toInt()
                val num = count + 1
                bind.tvCountValue.text = num.toString()
                itemClickListener?.onItemClickAddListener(itemView.tag as Int, num)
            }
            bind.tvReduce.setOnClickListener {
                val count = bind.tvCountValue.text.toString().toInt()
                // Stops at zero: from 1 the text becomes 0 and 0 is reported, and a further tap
                // does nothing.
                if (count > 0) {
                    val num = count - 1
                    bind.tvCountValue.text = num.toString()
                    itemClickListener?.onItemClickReduceListener(itemView.tag as Int, num)
                }
            }
            bind.tvCountValue.setOnClickListener { }

            bind.slideId.setOnClickListener {
                // Delete always reports a count of 0.
                itemClickListener?.onItemClickDeleteListener(itemView.tag as Int,0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductCommonDeleteListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
        // When the last refresh passed true, any slide menu left open on a reused holder is
        // closed.
        if (status!!) holder.bind.slideLayout.closeMenu()

        // startEdit does not redraw, so a change of mode shows only on the next bind.
        if (isEdit == true) {
            holder.bind.checkSelect.visibility = View.VISIBLE
            holder.bind.consCount.visibility = View.VISIBLE
            holder.bind.checkSelect.isChecked = list[position].status
        } else {
            holder.bind.checkSelect.visibility = View.GONE
            holder.bind.consCount.visibility = View.GONE
        }
        holder.bind.tvAttribute.text = list[position].sepc
        holder.bind.tvCountValue.text = list[position].buyCount.toString()
        holder.bind.tvMoney.text = list[position].price.toString()
        holder.bind.tvName.text = list[position].goodsTitle
        holder.bind.ivPhone.load(list[position].goodsPicUrl,10)
        // tvMoney is first set to the plain price, then replaced by changTvSize applied to that
        // text.
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSize()
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<DetailData>?,status:Boolean) {
        this.list.clear()
        this.status = status
        // A null or empty list leaves no rows.
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }


    /**
     * 编辑
     */
    fun startEdit(isEdit: Boolean){
        this.isEdit = isEdit
    }


    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickAddListener(position: Int, count: Int)
        fun onItemClickReduceListener(position: Int, count: Int)
        fun onItemClickListener(position: Int, count: Int,status:Boolean)
        fun onItemClickDeleteListener(position: Int,count: Int)
        fun onCheckBoxClickReduceListener(position: Int, count: Int, status: Boolean)
    }
}
