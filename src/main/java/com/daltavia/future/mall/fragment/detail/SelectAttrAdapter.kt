/*
 * Shows TextStatusData entries as tappable text items whose colour and background follow each
 * entry's status. refresh replaces the list and stores a positionType value that is passed back
 * unchanged with every click. This lets the listener tell apart lists that were filled with
 * different values. Selection state is not changed here: the caller has to update the entries and
 * call refresh again to see a new highlight.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductSelectListBinding
import com.daltavia.future.mall.fragment.classify.TextStatusData
import com.daltavia.future.resource.R

class SelectAttrAdapter : RecyclerView.Adapter<SelectAttrAdapter.ViewHolder>() {

    private val list = mutableListOf<TextStatusData>()

    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * Set only by refresh and starts at 0; every click in the current list reports this same
     * value.
     */
    private var positionType:Int=0

    inner class ViewHolder(val bind: FosFutureMallItemProductSelectListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductSelectListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position].text

        // Each tap sends both the row's position and the stored positionType to the listener.
        holder.bind.tvText.setOnClickListener {
            itemClickListener?.onItemClickListener(position,positionType)

        }

        val context=holder.bind.root.context
        // The check is against true, so a null status is styled the same as false.
        if(list[position].status==true){
            holder.bind.tvText.setTextColor(ContextCompat.getColor(  context,R.color.fos_res_mall_50acf3))
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_select)
        }else{
            holder.bind.tvText.setTextColor(ContextCompat.getColor(  context,R.color.fos_res_mall_343434))
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3)
        }
    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<TextStatusData>?,position:Int) {
        this.list.clear()
        // Stored before notifyDataSetChanged so clicks on the redrawn rows carry the new value.
        positionType=position
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int,positionType:Int)
    }

    /**
     * 將點擊事件向調用者公開
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
