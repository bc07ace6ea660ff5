/*
 * Drives the cart list. Each row shows a product's spec, name, picture, price and buy count, with
 * a checkbox and count controls that are visible only in edit mode. Binding stores the row's
 * position in its itemView tag. Click handlers, created once per holder, read that tag back to
 * report the position, the displayed count and the checkbox state to the registered listener.
 * Count changes update the row's text at once but not the backing list.
 */
package com.daltavia.future.pointsmall.fragment.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductCommonDeleteListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.result.mall.DetailData

/**
 * 购物车
 */
class ShopAdapter : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {

    private val list = arrayListOf<DetailData>()

    /**
     * Controls whether the checkbox and count controls are shown. startEdit only sets this field,
     * so rows change only after something triggers a rebind.
     */
    private var isEdit: Boolean? = false

    /**
     * Set by each refresh; when it is true, every row bound afterwards has closeMenu called on its
     * slide layout.
     */
    private var status: Boolean? = false

    //RecyclerView的条目点击接口
    private var itemClickListener: IKotlinItemClickListener? = null

    interface IKotlinItemClickListener {
        //RecyclerView的条目加号单击点击事件
        fun onItemClickAddListener(position: Int, count: Int)
        //RecyclerView的条目删除点击事件
        fun onItemClickDeleteListener(position: Int, count: Int)
        //RecyclerView的条目减号单击点击事件
        fun onItemClickReduceListener(position: Int, count: Int)
        //RecyclerView的条目复选框点击事件
        fun onCheckBoxClickReduceListener(position: Int, count: Int, status: Boolean)
        //RecyclerView的条目整个单击事件
        fun onItemClickListener(position: Int, count: Int, status:Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FosFuturePointMallItemProductCommonDeleteListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
        if (status!!) {
            holder.bind.slideLayout.closeMenu()
        }
        if (isEdit == true) {
            holder.bind.checkSelect.visibility = View.VISIBLE
            holder.bind.consCount.visibility = View.VISIBLE
            // The checkbox takes the item's status only in edit mode; outside edit mode it is
            // hidden and keeps whatever state it had.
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
        // The price text set above is passed through changTvSizePoint and written back, so this
        // assignment is what the row finally shows.
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSizePoint()

    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun refresh(list: List<DetailData>?, status: Boolean) {
        this.list.clear()
        this.status = status
        if (!list.isNullOrEmpty()) this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun startEdit( isEdit: Boolean){
        this.isEdit = isEdit
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class ViewHolder(
        val bind: FosFuturePointMallItemProductCommonDeleteListBinding
    ) : RecyclerView.ViewHolder(bind.root) {

        init {
            bind.consDetail.setOnClickListener {
                // The count is read from the displayed text, so it includes any add or reduce taps
                // made in this row since it was bound.
                val count = bind.tvCountValue.text.toString().toInt()
                val status = bind.checkSelect.isChecked
                itemClickListener?.onItemClickListener(itemView.tag as Int, count, status)
            }

            bind.checkSelect.setOnClickListener {
                val count = bind.tvCountValue.text.toString().toInt()
                val status = bind.checkSelect.isChecked
                itemClickListener?.onCheckBoxClickReduceListener(
                    itemView.tag as Int,
                    count,
                    status
                )
            }

            bind.tvAdd.setOnClickListener {
                var count = bind.tvCountValue.text.toString().toInt()
                // For example, a row showing 3 changes to 4 on screen and the listener receives 4;
                // no upper limit is applied.
                count += 1
                bind.tvCountValue.text = count.toString()
                itemClickListener?.onItemClickAddListener(
                    itemView.tag as Int,
                    count
                )
            }

            bind.tvReduce.setOnClickListener {
                var count = bind.tvCountValue.text.toString().toInt()
                // At 0 the tap does nothing and no callback fires, so this button never takes the
                // count below zero.
                if(count > 0){
                    count -= 1
                    bind.tvCountValue.text = count.toString()
                    itemClickListener?.onItemClickReduceListener(
                        itemView.tag as Int,
                        count
                    )
                }

            }

            bind.tvCountValue.setOnClickListener {

            }


            bind.slideId.setOnClickListener {
                // Deletion always reports a count of 0 together with the row position.
                itemClickListener?.onItemClickDeleteListener(itemView.tag as Int, 0)
            }

        }

    }


}
