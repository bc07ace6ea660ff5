/*
 * Renders the class names in the left pane from the adapter's own copy of ClassifyStatusData and
 * reports taps to a single listener by adapter position. The fragment owns the selection state;
 * after changing it, the fragment calls refresh, which copies the list and redraws every row. A
 * row whose status is true is highlighted, shows ivSelect and gets a white background.
 */
package com.daltavia.future.mall.fragment.classify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.mall.databinding.FosFutureMallItemProductOrderSearchListBinding
import com.daltavia.future.resource.R

class ClassifyLeftAdapter : RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder>() {

    /**
     * The adapter's own copy, filled only through refresh.
     */
    private val list = mutableListOf<ClassifyStatusData>()

    /**
     * Only one listener is kept; setting another replaces it, and while it is null, taps do
     * nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductOrderSearchListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFutureMallItemProductOrderSearchListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position].text

        // Only the text view is clickable, not the whole row.
        holder.bind.tvText.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        val context = holder.bind.root.context
        // Comparing with true makes a null status draw as unselected.
        if (list[position].status == true) {
            holder.bind.tvText.setTextColor(ContextCompat.getColor(context, R.color.fos_res_mall_50acf3))
            holder.bind.ivSelect.visibility = View.VISIBLE
            holder.bind.itemSelectType.setBackgroundResource(R.color.fos_res_white)
        } else {
            holder.bind.tvText.setTextColor(ContextCompat.getColor(context, R.color.fos_res_mall_343434))
            // INVISIBLE keeps the icon's space, so the text does not shift between states.
            holder.bind.ivSelect.visibility = View.INVISIBLE
            holder.bind.itemSelectType.setBackgroundResource(R.color.fos_res_mall_f3f4f6)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null or empty argument leaves the adapter empty.
     */
    fun refresh(list: MutableList<ClassifyStatusData>?) {
        this.list.clear()
        if (list?.isNotEmpty() == true) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
