/*
 * Shows a list of strings, one per row, in a single text view. refresh copies the given items into
 * the adapter's own list and redraws every row.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductEnrusListBinding

class EnsureAdapter() : RecyclerView.Adapter<EnsureAdapter.ViewHolder>() {

    /**
     * The adapter's own copy, so later changes to the caller's list do not show until refresh is
     * called again.
     */
    private val list = mutableListOf<String>()

    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemProductEnrusListBinding) :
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
            FosFutureMallItemProductEnrusListBinding.inflate(LayoutInflater.from(parent.context),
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
        holder.bind.let {
            // position always falls within list, because getItemCount reports list.size.
            it.tvText.text = list[position]
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Null and empty input both clear the rows. No diff is computed, so every visible row is
     * rebound.
     */
    fun refresh(list: List<String>?) {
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
