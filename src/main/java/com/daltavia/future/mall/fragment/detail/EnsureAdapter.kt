/*
 * Shows a list of strings, one per row in tvText, from a private copy that refresh fills. Each
 * refresh redraws the whole list.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductEnrusListBinding

class EnsureAdapter : RecyclerView.Adapter<EnsureAdapter.ViewHolder>() {

    inner class ViewHolder(val bind: FosFutureMallItemProductEnrusListBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * 条目的点击回调
     */
    interface IKotlinItemClickListener {
        /**
         * Callback that takes a row index.
         */
        fun onItemClickListener(position: Int)
    }

    private var itemClickListener: IKotlinItemClickListener? = null


    /**
     * The adapter's own copy, so later changes to the caller's list do not alter the rows until
     * refresh is called again.
     */
    private val list = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnsureAdapter.ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductEnrusListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: EnsureAdapter.ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Clears before copying, so a null or empty argument leaves zero rows instead of keeping the
     * old ones.
     */
    fun refresh(list: MutableList<String>?) {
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
