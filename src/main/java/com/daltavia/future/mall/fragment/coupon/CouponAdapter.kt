/*
 * Supplies a RecyclerView with rows backed by a list of strings. refresh replaces that list and
 * redraws every row, onCreateViewHolder inflates one item binding per holder, and getItemCount
 * reports the list size. Callers can store a click listener through setOnKotlinItemClickListener.
 */
package com.daltavia.future.mall.fragment.coupon

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.mall.databinding.FosFutureMallItemCouponListBinding

class CouponAdapter : RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    private val list= mutableListOf<String>()
    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's
     * reference, so later edits to the caller's list appear only after another refresh; a null or
     * empty argument leaves the adapter with zero rows.
     */
    fun refresh(list: List<String>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        // A full-dataset notification, because any row may have changed and no per-item diff is
        // computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = FosFutureMallItemCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind: FosFutureMallItemCouponListBinding) : RecyclerView.ViewHolder(bind.root)

    override fun getItemCount() =list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    private var itemClickListener: IKotlinItemClickListener? = null
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
