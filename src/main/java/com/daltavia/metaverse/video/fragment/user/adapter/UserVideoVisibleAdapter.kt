/*
 * Lists strings in rows and reports taps. refresh replaces the held strings and redraws, and each
 * bound row passes its text and position to the itemClick listener. Taps are ignored while
 * itemClick is null.
 */
package com.daltavia.metaverse.video.fragment.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewUserVideoVisibleBinding

class UserVideoVisibleAdapter :
    RecyclerView.Adapter<UserVideoVisibleAdapter.UserVideoVisibleHolder>() {

    /**
     * This is the adapter's own copy of the rows; refresh clears it and then copies the elements,
     * so the adapter never holds the caller's list object itself.
     */
    private val dataList = mutableListOf<String>()
    var itemClick: OnItemClickListener? = null
    var isBlockConnection=false

    class UserVideoVisibleHolder(val bind: FosMetaverseVideoViewUserVideoVisibleBinding) :
        RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVideoVisibleHolder {
        return UserVideoVisibleHolder(
            FosMetaverseVideoViewUserVideoVisibleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: UserVideoVisibleHolder, position: Int) {
        holder.bind.tvUserVideoVisible.text = dataList[position]
        // A new listener is set on every bind and captures the bound position; for example,
        // tapping the second row sends dataList[1] and 1.
        holder.itemView.setOnClickListener {
            itemClick?.run {
                    if (itemClick != null) {
                        itemClick?.let {
                            it.onItemListener(dataList[position], position)
                        }
                    }
                }
        }
    }


    interface OnItemClickListener {
        fun onItemListener(data: String, position: Int)
    }

    fun refresh(list: List<String>) {
        dataList.clear()
        if (list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }
}
