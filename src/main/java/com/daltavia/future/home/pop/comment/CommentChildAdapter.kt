/*
 * Renders the reply comments nested under one parent comment. The adapter copies its listener, a
 * parent-position supplier and a reply-icon supplier into each holder. Each holder wires click
 * handlers in onCreate and draws its comment in onRenderHolder. When a like is handled, the
 * listener receives refreshFun, which redraws that holder with the updated comment.
 */
package com.daltavia.future.home.pop.comment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureHomeCommentItemSecondBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.module.api.data.video.CommentData

class CommentChildAdapter : FosAdapter() {

    /**
     * Lateinit, so it must be assigned before setupHolderParameter runs, or reading it throws.
     */
    lateinit var getReplyDrawable: () -> Drawable?
    var parentPosition: Int = 0

    override fun setupHolderParameter(holder: FosHolder) {
        // Holders of any other type are left unconfigured.
        if (holder !is HomeCommentChildHolder)
            return
        holder.listener = listener
        // A lambda rather than a copied value, so a holder reads the adapter's current
        // parentPosition at click time.
        holder.getParentPosition = { parentPosition }
        holder.getReplyDrawable = getReplyDrawable
    }
    fun setCommentChildListener(listener: OnCommentChildListener?) {
        this.listener = listener
    }
    private var listener: OnCommentChildListener? = null

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = HomeCommentChildHolder::class.java

    /**
     * There is only one view type, so getHolderClass can ignore viewType.
     */
    override fun getHolderType(position: Int, data: Any?): Int = 0

    interface OnCommentChildListener {
        fun onCommentLike(data: CommentData, refreshFun: (comment: CommentData) -> Unit)
        fun onReplayComment(currentParentPosition: Int, position: Int, data: CommentData)
        fun onProfileClick(userId: String)
    }

    class HomeCommentChildHolder(val bind: FosFutureHomeCommentItemSecondBinding) : FosHolder(bind) {
        val data get() = _data as CommentData

        lateinit var getReplyDrawable: () -> Drawable?

        var listener: OnCommentChildListener? = null
        lateinit var getParentPosition: () -> Int

        private fun getParentPosition() = getParentPosition.invoke()

        /**
         * Hands the updated comment back to setData at the holder's current position, so the like
         * state redraws in place.
         */
        private val refreshFun: (CommentData) -> Unit = {
            setData(this.holderPosition, it)
        }

        @SuppressLint("SetTextI18n")
        override fun onCreate() {
            // setCompoundDrawables keeps the drawable's existing bounds, so the supplied drawable
            // needs bounds set before it can show.
            bind.tvRepy.setCompoundDrawables(getReplyDrawable(), null, null, null)
            bind.ivLove.setOnClickListener {
                listener?.onCommentLike(data, refreshFun)
            }
            bind.tvLoveCount.setOnClickListener {
                listener?.onCommentLike(data, refreshFun)
            }
            bind.tvRepy.setOnClickListener {
                // Passes both the parent comment's position and this reply's position within the
                // nested list.
                listener?.onReplayComment(getParentPosition(), holderPosition, data)
            }
            bind.iv.setOnClickListener {
                listener?.onProfileClick(data.userId)
            }

        }

        override fun onRenderHolder() {
            bind.iv.load(data.userHeadImg)
            bind.tvName.text = data.userName
            bind.tvExpand.text = data.toUserName
            // The reply-target arrow shows only when toUserName is non-empty.
            bind.ivExpand.visibility = if (!data.toUserName.isNullOrEmpty()) View.VISIBLE else View.GONE
            bind.tvIsauthor.visibility = if (data.isAuthor) View.VISIBLE else View.GONE
            bind.tvIsauthor.text = getString(R.string.fos_res_comment_author)
            bind.tvContent.text = data.content
            // Because `.*` is greedy and stops at line ends, a match runs from an @ to the last
            // space on that line, trailing space included.
            val pattern = "@(.*) ".toRegex()
            val sequence: CharSequence = "${data.content}"
            val matchResult = pattern.findAll(sequence)

// 用原始文本创建一个 SpannableString 对象
            val span = SpannableString(sequence)

// 遍历每一个匹配到的子字符串
            for (result in matchResult) {
                // 获取子字符串在原始文本中的起始和结束位置
                val start = result.range.first
                // range.last is inclusive but setSpan's end is exclusive. For example, "@Ann hi"
                // matches 0..4, so the span covers 0 to 5.
                val end = result.range.last + 1
                span.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            bind.tvContent.text = span
            // Produces the relative time, then " ·", then the address.
            bind.tvTime.text = "${data.createTimeTamp.getRelativeTimeSpanString(itemView.context)} ·${data.address}"
            if (data.isLike) {
                bind.ivLove.setBackgroundResource(R.drawable.fos_res_love_on)
            } else {
                bind.ivLove.setBackgroundResource(R.drawable.fos_res_comment_love_off)
            }
            bind.tvLoveCount.text = "${data.likeCount}"

        }
    }
}
