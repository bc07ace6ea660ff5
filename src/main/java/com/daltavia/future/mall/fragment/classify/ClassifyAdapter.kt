/*
 * Shows commodity items in a RecyclerView, one row per item with name, attribute text, guarantee,
 * image, current price and struck-through original price. The adapter keeps its own backing list,
 * which refresh replaces in full. Taps on a row or its add button are passed by position to the
 * single listener set through setOnKotlinItemClickListener.
 */
package com.daltavia.future.mall.fragment.classify

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductClassifyListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.data.mall.CommodityClassIdData

class ClassifyAdapter : RecyclerView.Adapter<ClassifyAdapter.ViewHolder>() {

    /**
     * Stays null until a listener is registered, and the safe calls in onBindViewHolder drop any
     * taps made before then.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * refresh fills this list with the caller's element references, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val list: MutableList<CommodityClassIdData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FosFutureMallItemProductClassifyListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind hides the add button, so its click listener set below is only reached if the
        // button is shown again.
        holder.bind.ivAdd.isVisible = false
        holder.bind.consDetail.setOnClickListener {
            // The position is captured when the row is bound, so the listener gets the index the
            // row had at that time.
            itemClickListener?.onItemClickListener(position)
        }
        holder.bind.ivAdd.setOnClickListener {
            itemClickListener?.onAddCarClickListener(position)
        }
        holder.bind.tvName.text = list[position].SkuName
        holder.bind.tvStroge.text = list[position].attributeStr
        holder.bind.tvGuarantee.text = list[position].Guarantee
        holder.bind.ivPhone.load(list[position].ImgUrl, 5)
        holder.bind.tvMoney.text = "${list[position].SkuPrice}".changTvSize()
        holder.bind.tvMoneyOrigin.text = "${list[position].OriginalPrice}".changTvSize()
        // Assigning the flags replaces any paint flags already set, keeping anti-aliasing and
        // adding the strike-through.
        holder.bind.tvMoneyOrigin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * With null or an empty list the adapter ends up empty. notifyDataSetChanged then redraws
     * every row, since no finer change is reported.
     */
    fun refresh(list: List<CommodityClassIdData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) this.list.addAll(list)
        notifyDataSetChanged()

    }

    inner class ViewHolder(val bind: FosFutureMallItemProductClassifyListBinding) :
        RecyclerView.ViewHolder(bind.root)


    /**
     * 公开 接口
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onAddCarClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
