/*
 * Shows a list of text options, drawing any entry whose status is true with a highlight colour and
 * background. refresh replaces the backing list and redraws every row. A tap on an item's text
 * reports the position recorded at bind time to the listener set through
 * setOnKotlinItemClickListener. The adapter never changes a status itself, so the caller must
 * update the data and call refresh again for the highlight to move.
 */
package com.daltavia.future.pointsmall.fragment.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductSelectListBinding
import com.daltavia.future.pointsmall.fragment.classify.TextStatusData
import com.daltavia.future.resource.R

/**
 * 选择颜色
 *
 */
class SelectColorAdapter : RecyclerView.Adapter<SelectColorAdapter.ViewHolder>() {

    private val list = arrayListOf<TextStatusData>()

    //RecyclerView的条目点击接口
    private var itemClickListener: IKotlinItemClickListener? = null

    interface IKotlinItemClickListener {
        //RecyclerView的条目单击点击事件
        fun onItemClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductSelectListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener is attached only once per holder, in init, so the holder needs the
        // position of the item it currently shows.
        holder.holderPosition = position
        holder.bind.tvText.text = list[position].text
        val context = holder.bind.tvText.context
        // A null status is handled like false, so only an explicit true draws the item as
        // selected.
        if (list[position].status == true) {
            holder.bind.tvText.setTextColor(ContextCompat.getColor(context, R.color.fos_res_mall_50acf3))
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg3_select)
        }else{
            holder.bind.tvText.setTextColor(ContextCompat.getColor(context, R.color.fos_res_mall_343434))
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg3)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun refresh(list: List<TextStatusData>?) {
        this.list.clear()
        // A null or empty argument leaves the adapter with no rows instead of keeping the old
        // ones.
        if (!list.isNullOrEmpty()) this.list.addAll(list)
        notifyDataSetChanged()
    }


    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class ViewHolder(
        val bind: FosFutureMallItemProductSelectListBinding
    ) : RecyclerView.ViewHolder(bind.root) {
        var holderPosition: Int = 0

        init {
            //条目文字点击
            bind.tvText.setOnClickListener {
                itemClickListener?.onItemClickListener(holderPosition)
            }

        }

    }


}
