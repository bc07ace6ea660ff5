/*
 * Shows a list of user videos in a RecyclerView, followed by one footer row whose binding fires
 * the load callback to ask for more items. Callers fill the list with refresh, which replaces it,
 * or refreshAdd, which appends to it, and each call redraws every row. collectionType picks which
 * action panel each video row shows, and isAuditState turns on an audit label built from isPublic,
 * approveStatus and isReport. Taps on those panels hand the item and its position to the click or
 * reportClick listener.
 */
package com.daltavia.metaverse.video.activity.collection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.component.glide.loadWithError3d
import com.daltavia.metaverse.video.R
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewLoadBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewVideoItemBinding
import com.daltavia.module.api.data.video.UserVideo

class CollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ILoadCallback {
        fun onLoad()
    }

    /**
     * Read on every bind, and tvAudit is only touched by the bind when this is true.
     */
    var isAuditState: Boolean = false
    /**
     * A value of 1 shows the report panel and 2 shows the user-set panel; any other value,
     * including the default -1, hides both.
     */
    var collectionType:Int = -1


    /**
     * The footer sits at the index equal to this list's size.
     */
    private val list = mutableListOf<UserVideo>()
    /**
     * Fires each time the footer row is bound, including rebinds after a notifyDataSetChanged, so
     * it can be called more than once for the same page.
     */
    var load: ILoadCallback? = null

    var click: OnClickItemListener? = null

    var reportClick: OnClickItemReportListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are layout ids, as returned by getItemViewType.
        return if (viewType == R.layout.fos_metaverse_video_view_load) {
            val bind = FosMetaverseVideoViewLoadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LoadHolder(bind)
        } else {
            val bind = FosMetaverseVideoViewVideoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CollectionHolder(bind)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is CollectionHolder) {
            holder.bind.llReport.visibility = if (collectionType == 1) View.VISIBLE else View.GONE
            holder.bind.llUserSet.visibility = if (collectionType == 2) View.VISIBLE else View.GONE
            holder.bind.tvVideoTitle.text = list[position].title
            holder.bind.tvUpvoteNum.text = list[position].likes.toString()
            holder.bind.tvUserName.text = list[position].nickName
            holder.bind.ivUserIcon.load(
                list[position].userHeadimg, 23
            )
            holder.bind.ivVideoBg.loadWithError3d(
                list[position].videoCoverImg,
                com.daltavia.future.resource.R.drawable.fos_res_video_ico_video_error_icon, 8
            )

            // For public videos, approveStatus 0 shows the auditing_1 text, 1 hides the label and
            // 2 shows the auditing_2 text; any other value keeps whatever text the label already
            // had.
            if (this.isAuditState){
                holder.bind.tvAudit.visibility = if (this.isAuditState) View.VISIBLE else View.GONE
                if ((list[position].isPublic)){
                    when (list[position].approveStatus) {
                        0 ->holder.bind.tvAudit.text =
                            context.getString(com.daltavia.future.resource.R.string.fos_res_video_auditing_1)

                        1 -> holder.bind.tvAudit.visibility = View.GONE

                        2 ->holder.bind.tvAudit.text =
                            context.getString(com.daltavia.future.resource.R.string.fos_res_video_auditing_2)
                    }
                } else{
                    // For non-public videos the label stays visible for all three statuses, and
                    // status 1 shows the user7 text instead of hiding the label.
                    when (list[position].approveStatus) {
                        0 ->{
                            holder.bind.tvAudit.visibility = View.VISIBLE
                            holder.bind.tvAudit.text =
                                context.getString(com.daltavia.future.resource.R.string.fos_res_video_auditing_1)
                        }

                        1 -> {
                            holder.bind.tvAudit.visibility = View.VISIBLE
                            holder.bind.tvAudit.text =
                                context.getString(com.daltavia.future.resource.R.string.fos_res_video_user7)
                        }

                        2 ->{
                            holder.bind.tvAudit.visibility = View.VISIBLE
                            holder.bind.tvAudit.text =
                                context.getString(com.daltavia.future.resource.R.string.fos_res_video_auditing_2)
                        }
                    }
                    // A report state of 2 replaces any status text with the off-shelf text, but
                    // only for non-public videos.
                    if (list[position].isReport == 2){
                        holder.bind.tvAudit.text =
                            context.getString(com.daltavia.future.resource.R.string.fos_res_video_off_shelf)
                    }
                }
            }
            // The list is indexed when the tap happens, using the position captured at bind time.
            holder.bind.llUserSet.setOnClickListener {
                click?.apply {
                    this.onItemClick(list[position], position, holder.bind.llUserSet)
                }
            }
            holder.bind.llReport.setOnClickListener {
                reportClick?.apply {
                    this.onItemReportClick(list[position], position, holder.bind.llReport)
                }
            }
        } else if (holder is LoadHolder) {
            // Binding the footer row asks for the next page
            load?.apply {
                this.onLoad()
            }
        }
    }

    // One extra row for the load footer
    override fun getItemCount() = list.size + 1

    /**
     * With an empty list, the only row is the footer at position 0.
     */
    override fun getItemViewType(position: Int) = if (position == list.size) {
        R.layout.fos_metaverse_video_view_load
    } else {
        R.layout.fos_metaverse_video_view_video_item
    }

    inner class LoadHolder(val bind: FosMetaverseVideoViewLoadBinding) :
        RecyclerView.ViewHolder(bind.root)

    class CollectionHolder(val bind: FosMetaverseVideoViewVideoItemBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * An empty input clears the list, leaving only the footer.
     */
    fun refresh(list: List<UserVideo>) {
        this.list.clear()
        if (list.isNotEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * An empty input still redraws every row and so rebinds the footer.
     */
    fun refreshAdd(list: List<UserVideo>) {
        if (list.isNotEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface OnClickItemListener {
        fun onItemClick(data: UserVideo, position: Int, view: View)
    }

    /**
     * removeAt throws IndexOutOfBoundsException for positions outside 0 until size, and that range
     * includes the footer's position.
     */
    fun remove(position: Int) {
        list.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to data, and does nothing if there is none, but it still
     * redraws every row.
     */
    fun remove(data: UserVideo) {
        list.remove(data)
        notifyDataSetChanged()
    }

    interface OnClickItemReportListener {
        fun onItemReportClick(data: UserVideo, position: Int, view: View)
    }
}
