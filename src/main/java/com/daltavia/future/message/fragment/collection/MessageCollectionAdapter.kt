/*
 * Supplies the rows for the collection message list. Each row shows an item's sender, message
 * type, relative time, cover image and unread dot. The adapter copies its listener into every
 * holder it sets up, and each holder forwards swipe-delete and item taps to that listener with the
 * item bound at the time of the click.
 */
package com.daltavia.future.message.fragment.collection

import android.text.TextUtils
import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.message.MessageTypeExtends
import com.daltavia.future.message.databinding.FosFutureFragmentCollectionItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.helper.extends_.toDayTimestamp
import com.daltavia.module.api.data.message.MessageDetailBean

class MessageCollectionAdapter : FosAdapter() {

    var listener: MessageCollectListener? = null

    /**
     * Every position uses view type 0, so getHolderClass ignores viewType and always returns
     * MessageCollectionHolder.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return MessageCollectionHolder::class.java
    }

    override fun setupHolderParameter(holder: FosHolder) {
        // Holders of any other class are left without a listener.
        if (holder !is MessageCollectionHolder) return
        holder.listener = listener
    }

    interface MessageCollectListener {
        fun onItemSlideDeleteListener(data: MessageDetailBean)
        fun onClickItem(data: MessageDetailBean)
    }


    class MessageCollectionHolder(val bind: FosFutureFragmentCollectionItemBinding) :
        FosHolder(bind) {

        var listener: MessageCollectListener? = null

        // Reads the item currently bound to this holder on every access
        val data: MessageDetailBean by object : Lazy<MessageDetailBean> {
            // The cast fails when nothing is bound, because Any() is substituted, or when the item
            // is of another type. getOrNull then gives null, and !! throws a NullPointerException.
            override val value: MessageDetailBean
                get() = runCatching { (_data ?: Any()) as MessageDetailBean }.getOrNull()!!

            // Reports itself initialised only while an item is bound.
            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {
            // ignore
        }

        /**
         * Sets the swipe layout to left swipe with swiping enabled before it fills the row.
         */
        override fun onRenderHolder() {
            bind.messageCollectItemRoot.ios = false
            bind.messageCollectItemRoot.leftSwipe = true
            bind.messageCollectItemRoot.swipeEnable = true

            // An empty or null head_img falls back to the default avatar. The nickname is handled
            // the same way, falling back to the unknown-user string.
            if (TextUtils.isEmpty(data.head_img)) {
                bind.iv.setImageResource(com.daltavia.future.resource.R.drawable.default_user)
            } else {
                bind.iv.load(data.head_img)
            }
            bind.tvName.text = if (TextUtils.isEmpty(data.nickname)) {
                getString(com.daltavia.future.resource.R.string.fos_res_unknow_user)
            } else {
                data.nickname
            }
            bind.tvContext.text = MessageTypeExtends.initValue(itemView.context, data.msg_type)
            // createtime_ts is converted to a Long and passed along with a 30-day maximum.
            bind.tvTime.text = data.createtime_ts.toLong().getRelativeTimeSpanString(
                itemView.context,
                max = 30.toDayTimestamp()
            );
            bind.ivPhoto.load(data.cover_img, 5);
            // INVISIBLE keeps the dot's space, so the row layout does not shift between read and
            // unread states.
            bind.ivRedDot.visibility = if (data.is_read) View.INVISIBLE else View.VISIBLE

            // The listeners are set again on every render. Since data is read inside them when the
            // click happens, they report the item bound at that moment.
            bind.slideId.setOnClickListener {
                listener?.apply {
                    onItemSlideDeleteListener(data)
                }
            }
            bind.itemLayout.setOnClickListener {
                listener?.apply {
                    onClickItem(data)
                }
            }
        }
    }

}
