/*
 * Shows commodity items in a RecyclerView, with one row per CommodityClassIdData giving attribute
 * text, price, name and image. Rows change only through refresh, which replaces the whole backing
 * list and redraws every row. Taps on a row's detail area or its add button go to one listener,
 * set with setOnKotlinItemClickListener, along with the row position.
 */
package com.daltavia.future.mall.fragment.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.data.mall.CommodityClassIdData

class HomeSearchAdapter: RecyclerView.Adapter<HomeSearchAdapter.ViewHolder>() {

    /**
     * refresh copies the caller's entries into this list, so later changes to the caller's list
     * show up only after refresh is called again.
     */
    private val list: ArrayList<CommodityClassIdData> = arrayListOf()
    /**
     * Null until a listener is set, so the safe calls in the click handlers drop any tap made
     * before then.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * Both callbacks get only the adapter position, so the caller must look the item up in its own
     * copy of the same data.
     */
    interface IKotlinItemClickListener {
        //跳转详情
        fun onItemClickListener(position: Int)
        //添加购物车
        fun onAddCarClickListener(position: Int)
    }
    inner class ViewHolder(val bind: FosFutureMallItemProductListBinding) : RecyclerView.ViewHolder(bind.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = FosFutureMallItemProductListBinding.inflate(inflater, parent, false)
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder
        holder.bind.consDetail.setOnClickListener {
            this.itemClickListener?.onItemClickListener(position)
        }
        holder.bind.ivAdd.setOnClickListener {
            this.itemClickListener?.onAddCarClickListener(position)
        }
        with(viewHolder) {
            //点击详情
            bind.consDetail.setOnClickListener {
                itemClickListener?.onItemClickListener(position)
            }
            //添加购物车
            bind.ivAdd.setOnClickListener {
                itemClickListener?.onAddCarClickListener(position)
            }
            // Every field is read from the entry at the bound position, which stays valid because
            // the list changes only in refresh, and refresh then notifies the adapter.
            bind.tvAttribute.text = list[position].attributeStr
            // The price is turned into its string form first, so changTvSize is applied to text
            // and not to the number.
            bind.tvMoney.text = list[position].SkuPrice.toString().changTvSize()
            bind.tvName.text = list[position].SkuName
            bind.ivPhone.load(list[position].ImgUrl)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 点击事件加入
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Clearing first means a null or empty argument leaves no rows; notifyDataSetChanged then
     * rebinds every row, which is the lint warning suppressed here.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<CommodityClassIdData>?) {
        this.list.clear()
        if (list != null && !list.isEmpty())
            this.list.addAll(list)
        notifyDataSetChanged()
    }
}
