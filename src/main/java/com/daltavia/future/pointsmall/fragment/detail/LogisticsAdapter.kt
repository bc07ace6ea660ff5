/*
 * Renders express tracking entries as a timeline. Each row shows a day part and an hour:minute
 * part taken from AcceptTime, and the AcceptStation text under them. Row 0 gets the status icon
 * and dark text and hides view. Later rows get a 25-by-25 grey dot and light text. The last row
 * hides view1. refresh replaces all entries and rebinds every row.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductLogisticsListBinding
import com.daltavia.module.api.data.mall.ExpressSlip

class LogisticsAdapter() : RecyclerView.Adapter<LogisticsAdapter.ViewHolder>() {

    /**
     * Entries in display order; row 0 gets the first-entry styling.
     */
    private val list = mutableListOf<ExpressSlip>()

    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * 伴生对象（与Java中的静态对象同级）
     */
    companion object {
        private const val TAG = "LogisticsAdapter"
    }

    inner class ViewHolder(val bind: FosFutureMallItemProductLogisticsListBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            FosFutureMallItemProductLogisticsListBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(inflate)
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Splits on single spaces. Example: "A 14:32:07" puts "A" in tvType and "14:32" in
            // tvTime. Any parts after the second are ignored. The second part must have at least
            // five characters, or substring throws StringIndexOutOfBoundsException.
            var strings = list[position].AcceptTime.split(" ");
            // A value with no space fills both fields with blanks, so text left by an earlier bind
            // of this holder does not stay.
            if (strings.size > 1) {
                holder.bind.tvType.text = strings[0]
                holder.bind.tvTime.text = strings[1].substring(0, 5)
            } else {
                holder.bind.tvType.text = ""
                holder.bind.tvTime.text = ""
            }
            holder.bind.tvStatus.text = list[position].AcceptStation

            val context = holder.bind.root.context
            // Both branches set visibility, icon and all three colours, because a recycled holder
            // may arrive from a row of the other kind.
            if (position == 0) {
                holder.bind.view.visibility = View.GONE
                holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_wuliu_status_icon)
                holder.bind.tvTime.setTextColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_222222))
                holder.bind.tvType.setTextColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_222222))
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_222222))
            } else {
                holder.bind.view.visibility = View.VISIBLE
                var layoutParams = holder.bind.ivStatus.layoutParams;
                // LayoutParams sizes are in pixels. Assigning the params back to the view makes
                // the new size take effect on the next layout.
                layoutParams.width = 25
                layoutParams.height = 25
                holder.bind.ivStatus.layoutParams = layoutParams
                holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg_grey_process)
                holder.bind.tvTime.setTextColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_cbcbcb))
                holder.bind.tvType.setTextColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_cbcbcb))
                holder.bind.tvStatus.setTextColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_cbcbcb))
            }

            // With a single entry, row 0 is also the last row, so both view and view1 are hidden.
            if (position == list.size - 1) {
                holder.bind.view1.visibility = View.GONE
            } else {
                holder.bind.view1.visibility = View.VISIBLE
            }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Null or empty input clears the timeline. Items are copied, not referenced, and every row is
     * rebound, so the row 0 and last-row styling is applied again.
     */
    fun refresh(list: List<ExpressSlip>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 接口回调
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    /**
     * 传递一个IKotlinItemClickListener类型的参数
     *
     * @param itemClickListener
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        /**
         *为adapter中的方法添加引用
         */
        this.itemClickListener = itemClickListener
    }

}
