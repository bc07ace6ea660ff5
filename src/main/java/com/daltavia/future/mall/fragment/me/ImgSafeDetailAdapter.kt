/*
 * Shows AfterImg entries as view-only images in a RecyclerView, loading each entry's afterImg into
 * the same item layout ImgSafeAdapter uses. Unlike that adapter, refresh adds no placeholder, so
 * the item count equals the input size. The only callback this adapter fires is
 * onItemClickLookListener, with the tapped position.
 */
package com.daltavia.future.mall.fragment.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductImageDeleteListBinding
import com.daltavia.module.api.result.mall.AfterImg

class ImgSafeDetailAdapter() : RecyclerView.Adapter<ImgSafeDetailAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null

    private val list: ArrayList<AfterImg> = ArrayList()

    inner class ViewHolder(val bind: FosFutureMallItemProductImageDeleteListBinding) :
        RecyclerView.ViewHolder(
            bind.root
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = FosFutureMallItemProductImageDeleteListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The shared layout carries a delete icon, so it is hidden on every row to keep entries
        // view-only.
        holder.bind.ivDelele.visibility = View.GONE
        holder.bind.ivPhone.load(list[position].afterImg, 5)
        holder.bind.ivPhone.setOnClickListener {
            // Requires a listener set via setOnKotlinItemClickListener before the first tap, since
            // it is dereferenced with !!.
            itemClickListener!!.onItemClickLookListener(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refresh(list: List<AfterImg>) {
        this.list.clear()
        this.list.addAll(list)
        // Redraws all rows; an empty input leaves no rows and so nothing to tap.
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * 監聽事件
     */
    interface IKotlinItemClickListener {
        fun onItemClickSelectPhotoListener()
        fun onItemClickLookListener(position : Int)
        fun onItemClickListener(position: Int)
        fun onItemClickDeleteListener(position: Int)
    }
}
