/*
 * Shows top-level comments with author info, like state, time and address, and a nested list of
 * child comments that can be expanded. The adapter keeps each position's expanded flag and loaded
 * children in two SparseArrays. It hands every CommentHolder lambdas to read and write them, so
 * that state outlives any one holder. Row actions go to OnCommentListener. Expanding calls
 * onExpandChildComment, children come back through setExpandList, and refresh wipes both maps
 * before new data is shown.
 */
package com.daltavia.future.home.pop.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureHomeCommentItemFirstBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getDp
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.module.api.data.video.CommentData

class CommentAdapter(context: Context) :
    FosAdapter() {
    companion object {
        private const val TAG = "CommentSheet"
    }

    /**
     * Both listeners are lateinit and are read in setupHolderParameter, so they must be assigned
     * before any holder is set up, or that call throws.
     */
    lateinit var listener: OnCommentListener
    lateinit var childListener: CommentChildAdapter.OnCommentChildListener
    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the 15 by 15 bounds are set
     * once here. The same instance is then shared by every holder and, through getReplyDrawable,
     * every child adapter.
     */
    private val replyDrawable: Drawable? = ContextCompat.getDrawable(context, com.daltavia.future.resource.R.drawable.fos_res_comment_reply)?.apply {
        setBounds(0, 0, getDp(15), getDp(15))
    }

    /**
     * Both maps are keyed by adapter position, so their entries match the right comment only while
     * row positions stay the same; refresh clears them.
     */
    private val expendState = SparseArray<Boolean>()
    private val expendList = SparseArray<List<CommentData>>()

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return CommentHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is CommentHolder) return
        // The holder gets closures over the adapter's maps rather than copies of them. A holder
        // rebound to position 5 reads whatever was last stored for 5, and a missing entry reads as
        // false or as an empty list.
        holder.setExpendState = { position, status ->
            expendState.put(position, status)
        }
        holder.getExpendList = {
            expendList[it] ?: mutableListOf()
        }
        holder.getExpendState = {
            expendState[it] ?: false
        }
        holder.getReplyDrawable = { replyDrawable }
        holder.listener = listener
        holder.childListener = childListener
    }

    /**
     * Positions in the new list belong to other comments, so both maps are cleared first.
     * Otherwise a row could open already expanded, showing another comment's children.
     */
    override fun <DATA> refresh(list: List<DATA>?) {
        expendList.clear()
        expendState.clear()
        super.refresh(list)
    }

    fun setExpandList(position: Int, list: List<CommentData>) {
        expendList.put(position, list)
        // The row is rebound, and its render step pushes the stored list into that row's child
        // adapter and updates the expand text.
        notifyItemChanged(position)
    }

    class CommentHolder(val bind: FosFutureHomeCommentItemFirstBinding) : FosHolder(bind) {
        //每次读取都取当前绑定的数据，数据为空或类型不符时抛出 NullPointerException
        val data: CommentData by object : Lazy<CommentData> {
            override val value: CommentData
                get() = runCatching { _data as CommentData }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }
        /**
         * These four lambdas are assigned in setupHolderParameter and are used by onCreate and
         * onRenderHolder.
         */
        lateinit var getReplyDrawable: () -> Drawable?
        lateinit var getExpendList: (Int) -> List<CommentData>
        lateinit var getExpendState: (Int) -> Boolean
        lateinit var setExpendState: (Int, Boolean) -> Unit

        lateinit var listener: OnCommentListener
        lateinit var childListener: CommentChildAdapter.OnCommentChildListener
        /**
         * Each holder owns one child adapter for its whole life, and onRenderHolder refills it
         * with the children stored for whatever position is currently bound.
         */
        val expandAdapter = CommentChildAdapter()
        /**
         * This is handed to onCommentLike so the listener can pass back an updated CommentData,
         * which is stored at the holder's current bindingAdapterPosition.
         */
        private val refreshFun: (CommentData) -> Unit = {
            setData(bindingAdapterPosition, it)
        }

        override fun onCreate() {
            this.run {
                bind.tvRepy.setCompoundDrawables(
                    getReplyDrawable(),
                    null,
                    null,
                    null
                )
                // With a zero change duration and no view animation, child rows are swapped in
                // place rather than animated when the row is rebound after setExpandList.
                bind.rvSecond.itemAnimator?.changeDuration = 0
                bind.rvSecond.animation = null
                expandAdapter.setCommentChildListener(childListener)
                bind.rvSecond.adapter = expandAdapter
                bind.iv.setOnClickListener {
                    listener.onProfileClick(data.userId)
                }
                bind.ivLove.setOnClickListener {
                    listener.onCommentLike(data, refreshFun)
                }
                bind.tvLoveCount.setOnClickListener {
                    listener.onCommentLike(data, refreshFun)
                }
                bind.tvRepy.setOnClickListener {
                    listener.onReplyComment(bindingAdapterPosition, data)
                }
                // The toggle flips the stored state, then updates the text and rvSecond right away
                // without waiting for a rebind. For a collapsed row with commentsCount 4, the
                // listener is asked for children, the state becomes true, the text becomes
                // getExpendText(true), and the list shows whatever children are already stored
                // until setExpandList rebinds.
                bind.tvExpand.setOnClickListener {
                    val isExpend = getExpendState(holderPosition)
                    // Every expand, re-expanding included, asks the listener again. Collapsing
                    // only hides rvSecond and leaves the loaded children in expendList.
                    if (!isExpend) {
                        //代表展开，需要获取更多数据
                        listener.onExpandChildComment(holderPosition, data)
                    }
                    setExpendState(holderPosition, !isExpend)
                    bind.tvExpand.text = getExpendText(!isExpend)
                    bind.rvSecond.visibility =
                        if (!isExpend) View.VISIBLE else View.GONE

                }
            }
        }

        override fun onRenderHolder() {
            bind.run {
                this@CommentHolder.run {
                    expandAdapter.getReplyDrawable = getReplyDrawable
                    // Set on every bind, since a recycled holder may now stand for another row.
                    expandAdapter.parentPosition = holderPosition
                    bind.iv.load(data.userHeadImg, com.daltavia.future.home.R.drawable.default_user)
                    tvName.text = if (TextUtils.isEmpty(data.userName))
                        getString(com.daltavia.future.resource.R.string.fos_res_unknow_user)
                    else
                        data.userName
                    tvIsauthor.visibility = if (data.isAuthor) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    tvIsauthor.text =
                        getString(com.daltavia.future.resource.R.string.fos_res_comment_author)

                    //子评论数大于一才需要展开
                    val needExpand = data.commentsCount > 1
                    tvExpand.visibility = if (needExpand) View.VISIBLE else View.GONE
                    // The text is the relative time followed by " ·" and the address, with no
                    // space between the dot and the address.
                    bind.tvTime.text = "${
                        data.createTimeTamp.getRelativeTimeSpanString(
                            itemView.context
                        )
                    } ·${data.address}"
                    ivLove.setBackgroundResource(
                        if (data.isLike) {
                            com.daltavia.future.resource.R.drawable.fos_res_love_on
                        } else {
                            com.daltavia.future.resource.R.drawable.fos_res_comment_love_off
                        }
                    )
                    "${data.likeCount}".apply {
                        tvLoveCount.text = this
                    }
                    // With commentsCount 0 or 1, both tvExpand and rvSecond are hidden, and the
                    // child adapter is left with whatever it last held.
                    if (!needExpand) {
                        rvSecond.visibility = View.GONE
                    } else {
                        // If nothing has been loaded for this position, the child adapter is
                        // refreshed with an empty list, so a recycled holder shows none of the
                        // previous row's children.
                        val isExpend = getExpendState(holderPosition)
                        val childList = getExpendList(holderPosition)
                        expandAdapter.refresh(childList)
                        rvSecond.visibility = if (isExpend) View.VISIBLE else View.GONE
                        bind.tvExpand.text = getExpendText(isExpend)
                    }
                    val content = data.content
                    if (content == null) {
                        tvContent.text = ""
                    } else {
                        content.apply {
                            //查找所有字符串@ 到空格的位置
                            val pattern = Regex("@(.*) ")
                            val matches = pattern.findAll(this)
                            val spannableString = SpannableString(this)
                            matches.forEach {
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.BLUE),
                                    it.range.first,
                                    it.range.last + 1, //range.last 为闭区间，setSpan 的结束位置为开区间，所以+1
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            tvContent.text = spannableString
                        }
                    }
                }
            }
        }


        /**
         * The collapsed text is built as a prefix plus (commentsCount - 1) plus a suffix, so
         * commentsCount 4 shows 3. It reads data, so it needs a bound item.
         */
        private fun getExpendText(isExpend: Boolean): String {
            return if (isExpend)
                getString(com.daltavia.future.resource.R.string.fos_res_video_4)
            else getString(com.daltavia.future.resource.R.string.fos_res_video_2) + (data.commentsCount - 1) + getString(com.daltavia.future.resource.R.string.fos_res_video_3)
        }
    }


    /**
     * These callbacks carry the row's data, and for replies and expansion also its position.
     * onCommentLike also gets the holder's refreshFun so the listener can write a changed comment
     * back to that row.
     */
    interface OnCommentListener {

        fun onProfileClick (userId : String)

        fun onCommentLike(data: CommentData, refreshFun: (CommentData) -> Unit)

        fun onReplyComment(position: Int, data: CommentData)

        fun onExpandChildComment(position: Int, data: CommentData)
    }

}
