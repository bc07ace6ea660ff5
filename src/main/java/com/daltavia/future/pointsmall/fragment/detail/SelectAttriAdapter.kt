/*
 * Shows attribute options as tappable text chips. A status of true gets the selected text color
 * and background; anything else gets the plain style. Each adapter keeps a positionType set by
 * refresh, which is sent back with the tapped index. That lets a shared listener tell which
 * adapter a tap came from. The click handler is attached once per holder and reads the holder's
 * current position, so recycled rows report the row they now show.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductSelectListBinding
import com.daltavia.future.pointsmall.fragment.classify.TextStatusData
import com.daltavia.future.resource.R

/**
 * @Describe：描述 选择属性
 */

class SelectAttriAdapter : RecyclerView.Adapter<SelectAttriAdapter.ViewHolder>() {
    private val list: MutableList<TextStatusData> = mutableListOf()

    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * Default 0 until refresh is called; it is the same for every row of this adapter.
     */
    private var positionType = 0

    inner class ViewHolder(val bind: FosFutureMallItemProductSelectListBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Rewritten on every bind, because the click handler in init is created only once per
         * holder.
         */
        var holderPosition = 0

        init {
            // Both values are read at tap time, so a tap reports the current row and the
            // positionType from the latest refresh.
            bind.tvText.setOnClickListener { itemClickListener?.onItemClickListener(holderPosition, positionType) }
        }
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int, positionType: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FosFutureMallItemProductSelectListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.holderPosition = position
        holder.bind.tvText.text = list[position].text
        val context = holder.bind.tvText.context
        // Only a status equal to true selects the chip; any other value falls through to the
        // unselected colors.
        if (list[position].status == true) {
            holder.bind.tvText.setTextColor(ContextCompat.getColor(context, R.color.fos_res_mall_50acf3))
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg3_select)
        } else {
            holder.bind.tvText.setTextColor(ContextCompat.getColor(context, R.color.fos_res_mall_343434))
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.pointmall.R.drawable.fos_future_mall_ic_common_circle_bg3)
        }
    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<TextStatusData>?, position: Int) {
        this.list.clear()
        // Stored even when the list is null or empty. For example, refresh(options, 2) makes a tap
        // on the third chip report (2, 2).
        this.positionType = position
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
