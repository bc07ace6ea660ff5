/*
 * Renders a three-column benefit comparison (normal, VIP, super VIP) from a list of VipData.
 * refresh replaces the whole list and the current grade together and redraws every row. Each bind
 * first writes the row's three texts, then picks text colours by grade, and for the first row
 * swaps both value texts for icons that show which tier is highlighted. Clicks on the detail area
 * report the bound position through an optional listener, read back from the item view's tag.
 */
package com.daltavia.future.me.fragment.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.me.data.VipData
import com.daltavia.future.me.databinding.FosFutureItemVipListBinding
import com.daltavia.future.resource.R

class VipAdapter : RecyclerView.Adapter<VipAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "VipAdapter"
    }

    inner class ViewHolder(val bind: FosFutureItemVipListBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            bind.consDetail.setOnClickListener {
                // The tag holds the position written by the most recent onBindViewHolder, so the
                // click reports that position.
                val positions = itemView.tag as Int
                itemClickListener?.onItemClickListener(positions)
            }
        }
    }

    //    定义接口
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    /**
     * When no listener is set, the safe call makes clicks do nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = ArrayList<VipData>()

    /**
     * Grade 0 puts the warm colour and the "on" icon on the VIP column, while 1 and 2 put them on
     * the super-VIP column. For any other value the when matches no branch, so recycled views keep
     * the colours and icons from their last bind.
     */
    private var grade = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        FosFutureItemVipListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    )


    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Storing the position on the item view lets the click listener built in the ViewHolder's
        // init find out which row it belongs to.
        holder.itemView.tag = position
        holder.bind.title.text = list[position].normal
        holder.bind.tvVip.text = list[position].vip
        holder.bind.tvSuperVip.text=list[position].superVip

        //        设置字体色
        val context= holder.bind.root.context
        when (grade) {
            0 -> {
                holder.bind.title.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_fffffefe))
                holder.bind.tvVip.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_fadfc2))
                holder.bind.tvSuperVip.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_d0d0d0))
                // Only the first row shows icons; clearing both texts leaves the icons as that
                // row's only value content.
                if (position == 0) {
                    holder.bind.ivVip.setImageResource(R.drawable.fos_res_personal_vip_equity)
                    holder.bind.ivSuperVip.setImageResource(R.drawable.fos_res_personal_super_vip_off)
                    holder.bind.tvVip.text = ""
                    holder.bind.tvSuperVip.text = ""
                }
            }
            1 -> {
                holder.bind.title.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_fffffefe))
                holder.bind.tvVip.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_d0d0d0))
                holder.bind.tvSuperVip.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_fadfc2))
                if (position == 0) {
                    holder.bind.ivVip.setImageResource(R.drawable.fos_res_personal_vip_equity_off)
                    holder.bind.ivSuperVip.setImageResource(R.drawable.fos_res_personal_super_vip_on)
                    holder.bind.tvVip.text = ""
                    holder.bind.tvSuperVip.text = ""
                }
            }
            2 -> {
                holder.bind.title.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_fffffefe))
                holder.bind.tvVip.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_d0d0d0))
                holder.bind.tvSuperVip.setTextColor(ContextCompat.getColor(context, R.color.fos_res_personal_color_fadfc2))
                if (position == 0) {
                    holder.bind.ivVip.setImageResource(R.drawable.fos_res_personal_vip_equity_off)
                    holder.bind.ivSuperVip.setImageResource(R.drawable.fos_res_personal_super_vip_on)
                    holder.bind.tvVip.text = ""
                    holder.bind.tvSuperVip.text = ""
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Null or empty input leaves the list empty. The grade is stored before the redraw, so every
     * row rebinds with the new colours. Elements are copied into the adapter's own list, so later
     * additions to the caller's list do not appear until the next refresh.
     */
    fun refresh(dataBeans: List<VipData>?, grade: Int) {
        list.clear()
        this.grade = grade
        if (!dataBeans.isNullOrEmpty()) {
            list.addAll(dataBeans)
        }
        // A full redraw is used because a grade change affects the colours of every row, not just
        // the changed data.
        notifyDataSetChanged()
    }
}
