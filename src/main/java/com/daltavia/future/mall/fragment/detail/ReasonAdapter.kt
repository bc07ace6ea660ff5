/*
 * Lists TextStatusData entries as text rows and reports a tap on a row's text to the registered
 * listener with that row's position. Contents change only through refresh, which replaces the
 * whole list and redraws every row.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductReasonListBinding
import com.daltavia.future.mall.fragment.classify.TextStatusData

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ViewHolder>() {

    private val list = mutableListOf<TextStatusData>()

    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductReasonListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductReasonListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position].text

        // The lambda reads itemClickListener at click time, so a listener registered after binding
        // still receives taps, and taps before any registration do nothing.
        holder.bind.tvText.setOnClickListener {
            itemClickListener?.onItemClickListener(position)

        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * A null or empty argument leaves the adapter empty, since the clear runs before the check.
     */
    fun refresh(list: List<TextStatusData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    /**
     * 將點擊事件向調用者公開
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
