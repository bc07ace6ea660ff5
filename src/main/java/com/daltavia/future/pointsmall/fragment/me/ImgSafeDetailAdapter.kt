/*
 * Shows a read-only list of AfterImg images using the same item layout as the editable image
 * adapter. No upload slot is added, so positions match the list passed to refresh one to one. Each
 * row loads afterImg into ivPhone with the delete icon hidden. A tap only calls
 * onItemClickLookListener with that position, and none of the other interface methods are called
 * here. A listener must be set before any tap because it is dereferenced with !!.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductImageDeleteListBinding
import com.daltavia.module.api.result.mall.AfterImg

class ImgSafeDetailAdapter : RecyclerView.Adapter<ImgSafeDetailAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = mutableListOf<AfterImg>()


    inner class ViewHolder(val bind: FosFutureMallItemProductImageDeleteListBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val _binding = FosFutureMallItemProductImageDeleteListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(_binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hidden on every bind because the shared layout carries a delete icon that this list
        // never offers.
        holder.bind.ivDelele.visibility=View.GONE
        holder.bind.ivPhone.load( list[position].afterImg,5)
        holder.bind.ivPhone.setOnClickListener {
            itemClickListener!!.onItemClickLookListener(position)
        }
    }

    override fun getItemCount() = list.size

    /**
     * The adapter keeps its own copy of the entries, and every row is redrawn after the swap.
     */
    fun refresh(list: List<AfterImg>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickSelectPhotoListener()
        fun onItemClickDeleteListener(position: Int)
        fun onItemClickLookListener(position:Int)
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
