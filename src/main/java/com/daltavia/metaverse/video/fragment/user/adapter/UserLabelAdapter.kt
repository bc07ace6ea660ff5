/*
 * Shows a fixed row of three labels read from string resources and tracks one selected label,
 * drawn white while the others are grey. positionIndexer holds the selected position, with -1
 * meaning none is chosen; in that case only position 0 is coloured white. onBindViewHolder stores
 * each row's position in its view tag. The click handler reads that tag back to update the
 * selection, tell the itemClick listener and redraw all rows.
 */
package com.daltavia.metaverse.video.fragment.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.resource.R
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewUserLabelItemBinding

class UserLabelAdapter(context: Context) : RecyclerView.Adapter<UserLabelAdapter.UserLabelHolder>() {

    companion object {
        private const val TAG = "UserLabelAdapter"
    }

    private val list = arrayOf(
        context.getString(R.string.fos_res_video_me_1),
        context.getString(R.string.fos_res_video_me_2),
        context.getString(R.string.fos_res_video_me_3)
    )

    /**
     * It is public, so a caller can preset or read the selection; -1 means no tap or preset has
     * happened yet.
     */
    var positionIndexer = -1
    var itemClick: OnItemListener? = null

    inner class UserLabelHolder(val bind: FosMetaverseVideoViewUserLabelItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            itemView.setOnClickListener {
                val index = it.tag as Int
                // The selection is stored before the listener runs, so the listener already sees
                // the new positionIndexer.
                positionIndexer = index
                itemClick?.also {
                    it.onClickItem(index)
                }
                if (positionIndexer == index) {
                    bind.tvUserLabel.setTextColor(Color.WHITE)
                } else {
                    bind.tvUserLabel.setTextColor(Color.parseColor("#ACACAC"))
                }
                // Every row is rebound, so the row selected before turns grey again.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserLabelHolder {
        return UserLabelHolder(
            FosMetaverseVideoViewUserLabelItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserLabelHolder, position: Int) {
        holder.itemView.tag = position
        holder.bind.tvUserLabel.text = list[position]
        if(positionIndexer != -1){
            if(positionIndexer == position){
                holder.bind.tvUserLabel.setTextColor(Color.WHITE)
            }else{
                holder.bind.tvUserLabel.setTextColor(Color.parseColor("#ACACAC"))
            }
        }else{
            // With nothing selected, only the first row is set white; other rows keep whatever
            // colour their layout or an earlier bind gave them.
            if(position == 0){
                holder.bind.tvUserLabel.setTextColor(Color.WHITE)
            }
        }
    }

    interface OnItemListener {
        fun onClickItem(position: Int)
    }

}
