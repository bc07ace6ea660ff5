/*
 * Shows the images of a list of OrderDetail entries in a RecyclerView, one row per entry, loading
 * each imageUrl into the row's ivPhone view. refresh replaces the whole backing list and redraws
 * every row. A listener set through setOnKotlinItemClickListener is told of any image tap.
 */
package com.daltavia.future.mall.fragment.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductImageListBinding
import com.daltavia.module.api.data.mall.OrderDetail

class ImgAdapter : RecyclerView.Adapter<ImgAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * Adapter-owned copy; refresh clears and refills it, so later changes to the caller's list are
     * not seen here.
     */
    private val list: ArrayList<OrderDetail> = ArrayList()

    inner class ViewHolder(val bind: FosFutureMallItemProductImageListBinding) :
        RecyclerView.ViewHolder(
            bind.root
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFutureMallItemProductImageListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (list.isNotEmpty()) {
            holder.bind.ivPhone.load(list[position].imageUrl, 5)
            // Every row fires the same argument-free callback, so the listener cannot tell which
            // image was tapped; with no listener set the tap does nothing.
            holder.bind.ivPhone.setOnClickListener {
                itemClickListener?.onItemClickListener()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refresh(list: List<OrderDetail>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * 監聽事件
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener()
    }
}
