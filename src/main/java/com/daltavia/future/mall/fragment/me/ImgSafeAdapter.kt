/*
 * Shows a list of image strings in a RecyclerView, followed by one extra add-photo tile. refresh
 * copies the strings and appends an empty entry, so the item count is always one more than the
 * input. onBindViewHolder treats that last position as the tile: it loads a fixed drawable and
 * hides the delete icon. Taps go to the listener as select-photo, look or delete calls, the last
 * two carrying the tapped position.
 */
package com.daltavia.future.mall.fragment.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductImageDeleteListBinding
import com.daltavia.future.resource.R

class ImgSafeAdapter() : RecyclerView.Adapter<ImgSafeAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null

    private val list: ArrayList<String> = ArrayList()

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
        // The last item is the "add photo" placeholder appended in refresh()
        if (list.size - 1 == position) {
            holder.bind.ivPhone.load(R.drawable.fos_res_mall_upload_img_after, 5)
            holder.bind.ivDelele.visibility = View.GONE
        } else {
            holder.bind.ivPhone.load(list[position], 5)
            holder.bind.ivDelele.visibility = View.VISIBLE
        }
        // The listener is dereferenced with !!, so setOnKotlinItemClickListener must run before
        // the first tap.
        holder.bind.ivPhone.setOnClickListener {
            if (position == list.size - 1) {
                itemClickListener!!.onItemClickSelectPhotoListener()
            } else {
                itemClickListener!!.onItemClickLookListener(position)
            }
        }
        // The delete icon is GONE on the tile, so this position always indexes a caller-supplied
        // string.
        holder.bind.ivDelele.setOnClickListener {
            itemClickListener!!.onItemClickDeleteListener(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refresh(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        // Placeholder entry: input ["a","b"] becomes ["a","b",""], size 3, and position 2 becomes
        // the tile. An empty input still leaves one tile at position 0.
        this.list.add("")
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
