/*
 * Shows a list of selectable text options and draws each one as selected or unselected from its
 * status flag. The owner fills the rows with refresh and learns of taps through the listener set
 * by setOnKotlinItemClickListener, which gets only the tapped row's position. Choosing an option,
 * changing its status and refreshing again are left to that listener's owner.
 */
package com.daltavia.future.mall.fragment.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductSelectListBinding
import com.daltavia.future.mall.fragment.classify.TextStatusData
import com.daltavia.future.resource.R

class SelectColorAdapter : RecyclerView.Adapter<SelectColorAdapter.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the rows, and refresh replaces its contents.
     */
    private val list = mutableListOf<TextStatusData>()
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductSelectListBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            // The listener is looked up when the tap happens, so a listener set after the holders
            // exist still receives taps.
            bind.tvText.setOnClickListener {
                itemClickListener?.onItemClickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductSelectListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position].text

        val context = holder.bind.root.context
        // Only true gives the highlighted colour and background, while false or null both give the
        // plain style.
        if (list[position].status == true) {
            holder.bind.tvText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.fos_res_mall_50acf3
                )
            )
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3_select)
        } else {
            holder.bind.tvText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.fos_res_mall_343434
                )
            )
            holder.bind.tvText.setBackgroundResource(com.daltavia.future.mall.R.drawable.fos_future_mall_ic_common_circle_bg3)
        }
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<TextStatusData>?) {
        this.list.clear()
        // A null or empty argument leaves the list cleared, so the view shows no rows.
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }
}
