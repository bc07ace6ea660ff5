/*
 * Shows search results as product rows in a RecyclerView, each with attribute text, a formatted
 * price, a name and an image. refresh replaces the adapter's private copy of the data and rebinds
 * every row. Taps on the detail area and on ivAdd go to the one registered listener as the row
 * position, so the caller looks the item up in its own data.
 */
package com.daltavia.future.pointsmall.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFuturePointMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.data.mall.CommodityClassIdData

/**
 * des: 搜索结果
 */
class HomeSearchAdapter : RecyclerView.Adapter<HomeSearchAdapter.ViewHolder>() {
    /**
     * The adapter's own copy of the data. getItemCount and onBindViewHolder read only this list,
     * so the positions sent to the listener refer to it as of the last refresh.
     */
    private val list = mutableListOf<CommodityClassIdData>()
    /**
     * Stays null until setOnKotlinItemClickListener is called. The safe calls in onBindViewHolder
     * make taps do nothing until then.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * 商品点击回调
     */
    interface IKotlinItemClickListener {

        /**
         * 商品点击
         * @param position Int
         */
        fun onItemClickListener(position: Int)

        /**
         * 加入购物车点击
         * @param position Int
         */
        fun onAddCarClickListener(position: Int)
    }


    /**
     * ViewHolder
     * @property bind FosFuturePointMallItemProductListBinding
     * @constructor
     */
    inner class ViewHolder(val bind: FosFuturePointMallItemProductListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HomeSearchAdapter.ViewHolder {
        /**
         * Passing false for attach lets RecyclerView add the row itself, while the parent still
         * supplies layout params for the item layout.
         */
        val bind = FosFuturePointMallItemProductListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(
        holder: HomeSearchAdapter.ViewHolder,
        position: Int,
    ) {
        // Each setOnClickListener replaces the view's earlier listener, so a recycled holder keeps
        // only the lambdas from its latest bind, each capturing that bind's position.
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)

        }
        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }
        holder.bind.consDetail.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }
        holder.bind.tvAttribute.setText(list[position].attributeStr)
        // The price's toString() text goes through the changTvSizePoint extension before display.
        holder.bind.tvMoney.setText(list[position].SkuPrice.toString().changTvSizePoint())
        holder.bind.tvName.text = list[position].SkuName
        holder.bind.ivPhone.load(list[position].ImgUrl)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 刷新数据
     * @param list List<CommodityClassIdData>?
     */
    fun refresh(list: List<CommodityClassIdData>?) {
        // Clearing first means a null or empty argument empties the adapter instead of keeping old
        // rows. For example, refresh(null) leaves getItemCount() at 0.
        this.list.clear()
        if (list?.isEmpty() == false) {
            this.list.addAll(list)
        }
        // Notifies a full data change, so every visible row is rebound with its current position.
        notifyDataSetChanged()
    }

    /**
     * 商品点击监听
     * @param itemClickListener IKotlinItemClickListener
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        // Only one listener is kept, so a second call replaces the first.
        this.itemClickListener = itemClickListener
    }
}
