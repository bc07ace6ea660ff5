/*
 * Binds comment messages to swipeable rows and reports swipe-delete and row taps back through
 * MessageCommentListener. Every position uses view type 0 and MessageCommentHolder.
 * setupHolderParameter copies the adapter's listener into each holder, and the holder then calls
 * it from its click handlers with the row's MessageDetailBean.
 */
package com.daltavia.future.message.fragment.comment

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.message.MessageTypeExtends
import com.daltavia.future.message.databinding.FosFutureCommentItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.helper.extends_.toDayTimestamp
import com.daltavia.module.api.data.message.MessageDetailBean

class MessageCommentAdapter : FosAdapter() {
    interface MessageCommentListener {
        fun onItemSlideDeleteListener(data: MessageDetailBean)
        fun onClickItem(data: MessageDetailBean)
    }

    var listener: MessageCommentListener? = null
    /**
     * Copies the current reference, so a holder keeps the listener it was given here even if the
     * adapter's listener changes later.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is MessageCommentHolder) return
        holder.listener = listener
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return MessageCommentHolder::class.java
    }

    /**
     * A single row type for all data, matching the single holder class above.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    class MessageCommentHolder(val bind: FosFutureCommentItemBinding) : FosHolder(bind) {
        var listener: MessageCommentListener? = null

        val data: MessageDetailBean by get()
        override fun onCreate() {

        }

        /**
         * Every view is set on each render, with both branches covered, so a holder keeps nothing
         * from an earlier row. An empty head_img falls back to the default avatar, and an empty
         * nickname falls back to the unknown-user string.
         */
        override fun onRenderHolder() {
            bind.messageCommentItemRoot.setIos(false)
            bind.messageCommentItemRoot.setLeftSwipe(true)
            bind.messageCommentItemRoot.setSwipeEnable(true)
            Log.d("onRenderHolder", "data.nickname:${data.nickname}     data.head_img:${data.head_img}")
            if (TextUtils.isEmpty(data.head_img)) {
                bind.iv.setImageResource(R.drawable.default_user)
            } else {
                bind.iv.load(data.head_img)
            }
            bind.tvName.text = if (TextUtils.isEmpty(data.nickname)) getString(R.string.fos_res_unknow_user) else data.nickname
            // The message-type label (its string ends in its separator) and the content, followed
            // by two spaces and the relative time of createtime_ts.
            bind.tvContext.text = "${MessageTypeExtends.initValue(itemView.context, data.msg_type)}${data.content}" + "  " + data.createtime_ts.toLong().getRelativeTimeSpanString(itemView.context, 0, 30.toDayTimestamp())
            bind.ivPhoto.load(data.cover_img, 5)

            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // once the message is read.
            bind.ivRedDot.visibility = if (data.is_read) View.INVISIBLE else View.VISIBLE
            // These click listeners are set again on each render and read data only when clicked,
            // so they report the row that is currently bound.
            bind.slideId.setOnClickListener {
                listener?.onItemSlideDeleteListener(data)
            }
            bind.itemLayout.setOnClickListener {
                listener?.onClickItem(data)
            }
        }
    }
}
