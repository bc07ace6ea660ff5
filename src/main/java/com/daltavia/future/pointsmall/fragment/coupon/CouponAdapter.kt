/*
 * Shows a list of strings as coupon rows in a RecyclerView; the owner calls refresh to replace the
 * rows and can register a click listener through setOnKotlinItemClickListener, while each
 * ViewHolder keeps its own inflated row binding.
 */
package com.daltavia.future.pointsmall.fragment.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemCouponListBinding

class CouponAdapter: RecyclerView.Adapter<CouponAdapter.ViewHolder>() {
    private val list = mutableListOf<String>()
    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemCouponListBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself, and the parent
         * is passed only so the row's layout params resolve.
         */
        val binding = FosFutureMallItemCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = list.size

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after another refresh; null or empty input leaves zero rows.
     */
    fun refresh(list: List<String>?) {
        this.list.clear()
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
