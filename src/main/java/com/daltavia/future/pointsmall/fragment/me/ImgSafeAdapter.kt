/*
 * Shows editable image URLs followed by one extra upload slot that refresh always appends. The
 * last position shows a fixed upload drawable with the delete icon hidden, and every earlier
 * position shows its URL with the delete icon visible. Taps on the upload slot ask the listener to
 * pick a photo, taps on other images ask it to show that position, and the delete icon reports its
 * position. A listener must be registered before the user taps, because every click dereferences
 * it with !!.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.R
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductImageDeleteListBinding

class ImgSafeAdapter : RecyclerView.Adapter<ImgSafeAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = mutableListOf<String>()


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
        // After refresh(["a","b"]) the list is ["a","b",""] with size 3, so position 2 is the
        // upload slot and positions 0 and 1 show "a" and "b".
        if (position == list.size - 1) {
            holder.bind.ivPhone.load( R.drawable.fos_future_mall_upload_img_after,5)
            holder.bind.ivDelele.visibility = View.GONE
        } else {
            holder.bind.ivPhone.load(list[position],5)
            holder.bind.ivDelele.visibility = View.VISIBLE
        }
        holder.bind.ivPhone.setOnClickListener {
            // The position is captured at bind time, while list.size is read when the tap happens.
            if (position == list.size - 1) {
                itemClickListener!!.onItemClickSelectPhotoListener()
            } else {
                itemClickListener!!.onItemClickLookListener(position)
            }
        }
        holder.bind.ivDelele.setOnClickListener {
            // Because the upload slot is last, positions 0 to n-1 match the indexes of the list
            // passed to refresh.
            itemClickListener!!.onItemClickDeleteListener(position)
        }

    }

    override fun getItemCount() = list.size

    /**
     * Even an empty input yields one item, the upload slot.
     */
    fun refresh(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        // trailing empty entry is the "add photo" slot
        this.list.add("")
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
