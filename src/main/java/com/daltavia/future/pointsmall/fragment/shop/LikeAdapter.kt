/*
 * Displays product entries, binding each row's attribute text, name, picture and price. refresh
 * swaps in a new list and redraws all rows. Taps on the detail area and on the add button go to
 * the listener registered with setOnKotlinItemClickListener. That listener receives only a
 * position and must look the item up itself.
 */
package com.daltavia.future.pointsmall.fragment.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.result.mall.LikeData

/**
 * 商品列表（LikeData）
 */
class LikeAdapter : RecyclerView.Adapter<LikeAdapter.ViewHolder>() {

    private val list = arrayListOf<LikeData>()

    //RecyclerView的条目点击接口
    private var itemClickListener: IKotlinItemClickListener? = null

    interface IKotlinItemClickListener {
        //RecyclerView的条目单击点击事件
        fun onItemClickListener(position: Int)
        /**
         * Fired from the add button, separately from a tap on the item's detail area.
         */
        fun onAddCarClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FosFuturePointMallItemProductListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // These listeners are attached again on every bind, so each one captures the position of
        // the row being bound.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }

        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }

        holder.bind.tvAttribute.text = list[position].attributeStr
        holder.bind.tvName.text =  list[position].SkuGoodsName.toString()
        holder.bind.ivPhone.load(list[position].PictureUrl)
        // Price is first converted to a string, then formatted by changTvSizePoint for display.
        holder.bind.tvMoney.text = list[position].Price.toString().changTvSizePoint()


    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun refresh(list: List<LikeData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) this.list.addAll(list)
        notifyDataSetChanged()
    }


    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class ViewHolder(
        val bind: FosFuturePointMallItemProductListBinding
    ) : RecyclerView.ViewHolder(bind.root) {

    }


}
