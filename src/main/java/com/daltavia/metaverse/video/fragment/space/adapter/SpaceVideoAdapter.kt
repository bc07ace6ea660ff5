/*
 * Shows a paged list of video entries in a RecyclerView and ends it with a footer row whose
 * binding asks the owner to load more. The owner fills the private list through refresh,
 * refreshAdd and the remove methods, and each of them redraws every row. renderVideoItem picks the
 * title, cover, label and audit text from the entry's type, approveStatus, isPublic and
 * collectionId. Each row stores its position in its view tag, and the click listeners set up once
 * per holder read that tag to pick the entry to pass to the owner's callbacks.
 */
package com.daltavia.metaverse.video.fragment.space.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.daltavia.component.glide.load
import com.daltavia.component.glide.loadWithError3d
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewLoadBinding
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewVideoItemBinding
import com.daltavia.module.api.data.video.FutureVideoData

import org.koin.java.KoinJavaComponent

class SpaceVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * KoinJavaComponent.inject returns a Lazy, so the service is looked up on first use, here on
     * the first string lookup during bind or click.
     */
    private val componentService: ComponentService by KoinJavaComponent.inject(
        ComponentService::class.java
    )

    /**
     * Backing data for the item rows only; the footer is not stored here, so adapter positions 0
     * until size minus one map straight onto this list.
     */
    private val list: MutableList<FutureVideoData> = mutableListOf()
    var load: ILoadCallback? = null
    var onclick: OnClickSpaceItemListener? = null
    var onClickCollection: OnClickItemCollectionListener? = null
    var iKotlinItemClickListener: IKotlinItemClickListener? = null

    var isBrowseView = false
    var isUserVideo = false
    private var isVideoType = false
    private var isAudit: Boolean = false
    /**
     * Passed as the third argument to every loadWithError3d call for the cover image.
     */
    private var raidus = 8
    /**
     * Read when a cover or title is clicked rather than when a row is bound, so changing it needs
     * no rebind.
     */
    var tabPos = 0

    companion object {
        private const val TAG = "SpaceVideoAdapter"
        private const val HOLDER_TYPE_LOAD = 0
        private const val HOLDER_TYPE_ITEM = 1
    }

    /**
     * The one position past the data is the footer; with an empty list, position 0 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) {
            HOLDER_TYPE_LOAD
        } else {
            HOLDER_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HOLDER_TYPE_LOAD) {
            val bind = FosMetaverseVideoViewLoadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LoadHolder(bind)
        } else {
            val bind = FosMetaverseVideoViewVideoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SpaceVideoHolder(bind)
        }
    }

    /**
     * A footer bind calls load, and an item bind fills the row from the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadHolder) {
            renderLoaderHolder(holder, position)
        } else if (holder is SpaceVideoHolder) {
            renderVideoItem(holder, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<FutureVideoData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)

        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTabPosition(tabPosition: Int) {
        this.tabPos = tabPosition

    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdd(list: List<FutureVideoData>?) {
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(data: FutureVideoData) {
        this.list.remove(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(position: Int) {
        this.list.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * One extra slot for the load footer, so the count is never zero.
     */
    override fun getItemCount(): Int {
        return list.size + 1
    }

    private fun renderVideoItem(holder: SpaceVideoHolder, position: Int) {
        val current = list[position]
        // Click listeners read this tag instead of asking the holder for its position, so every
        // change to the list must be followed by a full rebind, as each mutator here does, or
        // clicks hit the wrong entry.
        holder.itemView.tag = position
        holder.bind.tvUpvoteNum.text = current.likes.toString()
        holder.bind.tvUserName.text = current.nickname
        holder.bind.ivUserIcon.load(current.userHeadimg, 23)
        holder.bind.tvUpvoteNumColleciont.text = current.likes.toString()
        holder.bind.tvVideoType.isVisible = true
        holder.bind.llUserSet.isVisible = isVideoType
        holder.bind.llReport.isVisible = !isVideoType
        // Needs tvVideoType's background to be a StateListDrawable whose current state is a
        // GradientDrawable; any other drawable throws a ClassCastException here.
        val drawable = holder.bind.tvVideoType.background as StateListDrawable
        val gradientDrawable = drawable.current as GradientDrawable
        // Only type 1 entries show the audit text; later branches may hide it again or change its
        // wording.
        if (list[position].type == 1) {
            holder.bind.tvAudit.isVisible = true
        } else {
            holder.bind.tvAudit.isGone = true
        }

        if (list[position].type == 2) {
            // 合集

            holder.bind.ivVideoBg.loadWithError3d(
                list[position].videoCoverImg,
                R.drawable.fos_res_video_ico_video_error_icon,
                raidus
            )

        }

        // Type 1 is a single work, type 2 a collection, type 0 chooses its label from
        // collectionId; any other type keeps whatever text and image the recycled view last
        // showed.
        when (list[position].type) {
            // 作品
            1 -> {
                holder.bind.tvVideoTitle.text = current.title
                holder.bind.ivVideoBg.loadWithError3d(
                    list[position].coverImg,
                    R.drawable.fos_res_video_ico_video_error_icon,
                    raidus
                )
                holder.bind.tvVideoType.text =
                    componentService.getString(R.string.fos_res_video_user4)
                // Stroke and fill are set only for type 1, so other types keep the colours this
                // drawable had before.
                gradientDrawable.setStroke(
                    1, holder.itemView.context.getColor(
                        R.color.fos_res_video_color_ff018f9
                    )
                )
                gradientDrawable.setColor(
                    holder.itemView.context.getColor(
                        R.color.fos_res_video_color_ff018f9
                    )
                )
                // A work outside a collection shows idSet; one inside a collection shows the
                // collection like count instead.
                holder.bind.idSet.isVisible =
                    list[position].collectionId.isEmpty()
                holder.bind.llUpvoteCollection.isVisible = list[position].collectionId.isNullOrEmpty() == false
                // Public works: approveStatus 0 or 2 shows an auditing message and 1 hides the
                // label. Any other value leaves the text from an earlier bind.
                if (list[position].isPublic) {
                    when (list[position].approveStatus) {
                        0 -> holder.bind.tvAudit.text =
                            componentService.getString(R.string.fos_res_video_auditing_1)

                        1 -> {
                            holder.bind.tvAudit.isGone = true
                        }

                        2 -> holder.bind.tvAudit.text =
                            componentService.getString(R.string.fos_res_video_auditing_2)
                    }
                } else {
                    // Private works always show the label, and a report status of 2 then overrides
                    // the approval text with the off-shelf message.
                    when (list[position].approveStatus) {

                        0 -> {
                            holder.bind.tvAudit.isVisible = true
                            holder.bind.tvAudit.text =
                                componentService.getString(R.string.fos_res_video_auditing_1)
                        }

                        1 -> {
                            holder.bind.tvAudit.isVisible = true
                            holder.bind.tvAudit.text =
                                componentService.getString(R.string.fos_res_video_user7)
                        }

                        2 -> {
                            holder.bind.tvAudit.isVisible = true
                            holder.bind.tvAudit.text =
                                componentService.getString(R.string.fos_res_video_auditing_2)
                        }
                    }
                    if (list[position].isReport == 2) {
                        holder.bind.tvAudit.text =
                            componentService.getString(R.string.fos_res_video_off_shelf)
                    }
                }
            }
            // 集合
            2 -> {
                holder.bind.tvVideoTitle.text = list[position].collectionName
                holder.bind.ivVideoBg.loadWithError3d(
                    list[position].coverImg,
                    R.drawable.fos_res_video_ico_video_error_icon,
                    raidus
                )
                holder.bind.tvVideoType.text =
                    componentService.getString(R.string.fos_res_video_collection4)
                holder.bind.idSet.isGone = true
                holder.bind.llUpvoteCollection.isVisible = true
            }

            0 -> {
                holder.bind.tvVideoTitle.text = list[position].title
                holder.bind.ivVideoBg.loadWithError3d(
                    list[position].videoCoverImg,
                    R.drawable.fos_res_video_ico_video_error_icon,
                    raidus
                )
                // An empty collectionId gives the single-work label, and anything else the
                // collection label; the click handlers below depend on this text.
                holder.bind.tvVideoType.text = if (list[position].collectionId.isEmpty()) {
                    componentService.getString(R.string.fos_res_video_user4)
                } else {
                    componentService.getString(R.string.fos_res_video_collection4)
                }
            }
        }
    }

    /**
     * Binding the footer is the load-more trigger, so it fires each time the footer scrolls into
     * view or every row is rebound.
     */
    private fun renderLoaderHolder(
        holder: LoadHolder,
        position: Int
    ) {
        load?.onLoad()
    }

    inner class SpaceVideoHolder constructor(val bind: FosMetaverseVideoViewVideoItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        /**
         * Listeners are attached once per holder and read itemView.tag at click time, so a
         * recycled holder acts on the entry it last showed.
         */
        init {
            bind.llReport.setOnClickListener {
                val tag = itemView.tag
                val pos = tag as Int
                onclick?.onClickReport(list[pos], pos)
            }
            bind.llUserSet.setOnClickListener {
                val tag = itemView.tag
                val pos = tag as Int
                onclick?.onClickUserVisible(list[pos], pos, bind.llUserSet)
            }
            bind.tvVideoType.setOnClickListener {
                val pos = itemView.tag as Int
                onClickCollection?.onClickCollection(list[pos], pos)
            }
            // Ignored on tab 0; on other tabs it forwards only when the row's label equals the
            // collection string, that is type 2 rows and type 0 rows with a collectionId.
            bind.ivVideoBg.setOnClickListener {
                if (tabPos == 0) {
                    return@setOnClickListener
                }
                val pos = itemView.tag as Int
                if (bind.tvVideoType.text == componentService.getString(R.string.fos_res_video_collection4)) {
                    onClickCollection?.onClickCollection(list[pos], pos)
                }
            }
            bind.tvVideoTitle.setOnClickListener {
                if (tabPos == 0) {
                    return@setOnClickListener
                }
                val pos = itemView.tag as Int
                if (bind.tvVideoType.text == componentService.getString(R.string.fos_res_video_collection4)) {
                    onClickCollection?.onClickCollection(list[pos], pos)
                }
            }
            // Returns true even with no listener set, so a long press never falls through to the
            // short click.
            bind.ivVideoBg.setOnLongClickListener {
                val pos = itemView.tag as Int
                iKotlinItemClickListener?.onItemLongClickListener(list[pos], pos)
                return@setOnLongClickListener true

            }
            bind.tvVideoTitle.setOnLongClickListener {
                val pos = itemView.tag as Int
                iKotlinItemClickListener?.onItemLongClickListener(list[pos], pos)
                return@setOnLongClickListener true
            }
        }
    }

    inner class LoadHolder(val bind: FosMetaverseVideoViewLoadBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * Called from the footer bind with no arguments, so the owner must track its own paging state.
     */
    interface ILoadCallback {
        fun onLoad()
    }

    /**
     * Each callback gets the entry and its list position as read from the row's tag.
     */
    interface OnClickSpaceItemListener {
        fun onClickReport(data: FutureVideoData, position: Int)

        /**
         * Also gets the llUserSet view that was tapped.
         */
        fun onClickUserVisible(
            data: FutureVideoData, position: Int, view: View
        )
    }

    interface IKotlinItemClickListener {
        fun onItemLongClickListener(data: FutureVideoData, position: Int)
    }

    interface OnClickItemCollectionListener {
        fun onClickCollection(data: FutureVideoData, position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun isAudit(isAudit: Boolean) {
        this.isAudit = isAudit
        notifyDataSetChanged()
    }

    /**
     * Chooses between llUserSet and llReport on the next bind; there is no notify, so rows already
     * shown keep their old buttons until redrawn.
     */
    fun isUpVideoType(isVideoType: Boolean) {
        this.isVideoType = isVideoType
    }
}
