/*
 * Adapter for praise-message rows that uses one holder type for every position. Each
 * MessageZanHolder receives the adapter's listener in setupHolderParameter. On render, the holder
 * fills avatar, name, message text, relative time, cover and unread dot from its bound
 * MessageDetailBean. It also forwards swipe-delete and row clicks back through that listener.
 */
package com.daltavia.future.message.fragment.zan

import android.text.TextUtils
import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.message.MessageTypeExtends
import com.daltavia.future.message.databinding.FosFutureZanItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.helper.extends_.toDayTimestamp
import com.daltavia.module.api.data.message.MessageDetailBean

class MessageZanAdapter : FosAdapter() {

    /**
     * Copied into each holder in setupHolderParameter, so it should be assigned before holders are
     * set up.
     */
    var listener: MessageZanListener? = null

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return MessageZanHolder::class.java
    }

    /**
     * Always 0, so getHolderClass is only ever asked for MessageZanHolder.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is MessageZanHolder) return
        holder.listener = listener
    }

    class MessageZanHolder(val bind: FosFutureZanItemBinding) : FosHolder(bind) {
        var listener: MessageZanListener? = null
        override fun onCreate() {

        }

        // Read the currently bound item on every access, since holders are recycled
        val data: MessageDetailBean by object : Lazy<MessageDetailBean> {
            // The cast throws if the bound item is null or not a MessageDetailBean.
            override val value: MessageDetailBean
                get() = _data as MessageDetailBean

            override fun isInitialized(): Boolean = _data != null
        }

        override fun onRenderHolder() {
            // The swipe settings are reapplied on every render, because a recycled view keeps
            // whatever was set before.
            bind.messageZanItemRoot.setIos(false)
            bind.messageZanItemRoot.setLeftSwipe(true)
            bind.messageZanItemRoot.setSwipeEnable(true)

            // An empty or null head_img falls back to the default avatar drawable.
            if (TextUtils.isEmpty(data.head_img)) {
                bind.iv.setImageResource(R.drawable.default_user)
            } else {
                bind.iv.load(data.head_img)
            }

            bind.tvName.text = if (TextUtils.isEmpty(data.nickname)) getString(R.string.fos_res_unknow_user) else data.nickname
            bind.tvContext.text = MessageTypeExtends.initValue(itemView.context, data.msg_type)

            // createtime_ts is converted to Long, and 30 days is passed as the max for the
            // relative-time formatter.
            bind.tvTime.text =
                data.createtime_ts.toLong().getRelativeTimeSpanString(itemView.context, max = 30.toDayTimestamp())

            bind.ivPhoto.load(data.cover_img, 5)

            // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift when
            // an item is read.
            bind.ivRedDot.visibility = if (data.is_read) View.INVISIBLE else View.VISIBLE

            bind.slideId.setOnClickListener {
                // Because data is read when the click happens, the callback receives the item
                // bound at click time.
                listener?.onItemSlideDeleteListener(data)
            }

            bind.itemLayout.setOnClickListener {
                listener?.onClickItem(data)
            }

        }
    }

    interface MessageZanListener {
        //item滑动删除事件
        fun onItemSlideDeleteListener(data: MessageDetailBean)

        //item点击
        fun onClickItem(data: MessageDetailBean)
    }

}
