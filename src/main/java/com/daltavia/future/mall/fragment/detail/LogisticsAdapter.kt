/*
 * Draws a logistics timeline from a list of ExpressSlip entries, one row each, in the order
 * refresh received them. Each row splits AcceptTime into two texts and shows AcceptStation. The
 * row at index 0 gets the dark colors and its own status icon, and the rest get grey colors and a
 * smaller grey circle. The view named view is hidden on the first row and view1 on the last row,
 * and both are shown elsewhere.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallItemProductLogisticsListBinding
import com.daltavia.module.api.data.mall.ExpressSlip

class LogisticsAdapter : RecyclerView.Adapter<LogisticsAdapter.ViewHolder>() {

    inner class ViewHolder(val bind: FosFutureMallItemProductLogisticsListBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * 条目的点击回调
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    private var itemClickListener: IKotlinItemClickListener? = null


    private val list = mutableListOf<ExpressSlip>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductLogisticsListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // AcceptTime is split on single spaces: the first part goes to tvType and the first five
        // characters of the second part to tvTime, so "12:34:56" shows "12:34". A second part
        // shorter than five characters makes substring throw StringIndexOutOfBoundsException.
        val timeParts = this.list[position].AcceptTime.split(" ")
        if (timeParts.size > 1) {
            holder.bind.tvType.text = timeParts[0]
            holder.bind.tvTime.text = timeParts[1].substring(0, 5)
        } else {
            holder.bind.tvType.text = ""
            holder.bind.tvTime.text = ""
        }
        holder.bind.tvStatus.text = this.list[position].AcceptStation
        val context = holder.bind.root.context
        if (position == 0) {
            holder.bind.view.visibility = View.GONE
            holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_wuliu_status_icon)
            holder.bind.tvTime.setTextColor(ContextCompat.getColor(context,  com.daltavia.future.resource.R.color.fos_res_mall_222222))
            holder.bind.tvType.setTextColor(ContextCompat.getColor(context,  com.daltavia.future.resource.R.color.fos_res_mall_222222))
            holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,  com.daltavia.future.resource.R.color.fos_res_mall_222222))
        } else {
            holder.bind.view.visibility = View.VISIBLE
            // The size is set in pixels, 25 by 25, on the icon's existing layout params, which are
            // then assigned back so the view picks up the change.
            val param = holder.bind.ivStatus.layoutParams
            param.width = 25
            param.height = 25
            holder.bind.ivStatus.layoutParams = param
            holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg_grey_process)
            holder.bind.tvTime.setTextColor(ContextCompat.getColor(context,  com.daltavia.future.resource.R.color.fos_res_mall_cbcbcb))
            holder.bind.tvType.setTextColor(ContextCompat.getColor(context,  com.daltavia.future.resource.R.color.fos_res_mall_cbcbcb))
            holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context,  com.daltavia.future.resource.R.color.fos_res_mall_cbcbcb))
        }
        // For a single entry, index 0 is also the last index, so that row hides both view and
        // view1.
        if (position == this.list.size - 1) {
            holder.bind.view1.visibility = View.GONE
        } else {
            holder.bind.view1.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun refresh(list: MutableList<ExpressSlip>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 列表的点击事件
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }


}
