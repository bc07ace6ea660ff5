/*
 * Binds MessageDetailBean rows for the fans message list, with one swipeable holder type. Each
 * holder gets the adapter's listener through setupHolderParameter and reports row taps, follow
 * taps and swipe deletes back through it. The holder reads its bean at click time, so the
 * listeners set in onCreate and onRenderHolder always act on the row's current data.
 */
package com.daltavia.future.message.fragment.fans

import android.text.TextUtils
import android.view.View
import com.daltavia.component.glide.load
import com.daltavia.future.message.MessageTypeExtends
import com.daltavia.future.message.databinding.FosFutureFansItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.helper.extends_.toDayTimestamp
import com.daltavia.module.api.data.message.MessageDetailBean

class MessageFansAdapter: FosAdapter() {

    var listener: MessageFansListener? = null

    override fun getHolderType(position: Int, data: Any?): Int = 0

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = MessageFansHolder::class.java

    /**
     * Copies the listener the adapter holds at the time of the call, so each holder keeps its own
     * reference.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is MessageFansHolder) return
        holder.listener = this.listener
    }

    class MessageFansHolder(val bind: FosFutureFansItemBinding): FosHolder(bind){

        /**
         * Casts the base holder's data, which assumes every item bound here is a
         * MessageDetailBean.
         */
        val data: MessageDetailBean
            get() = _data as MessageDetailBean

        var listener: MessageFansListener? = null

        override fun onCreate() {
            bind.itemLayout.setOnClickListener {
                listener?.onItemClickListener(0,data)
            }
            bind.callbackAttention.setOnClickListener {
                // Taps are ignored while is_follow is set, so only users not yet followed raise a
                // follow request of type 1.
                if (data.is_follow) {
                    return@setOnClickListener
                }
                listener?.onItemClickListener(1,data)
            }
        }

        override fun onRenderHolder() {
            bind.messageFansItemRoot.setIos(false)
            bind.messageFansItemRoot.setLeftSwipe(true)
            bind.messageFansItemRoot.setSwipeEnable(true)
            if (TextUtils.isEmpty(data.head_img)) {
                bind.iv.setImageResource(R.drawable.default_user)
            } else {
                bind.iv.load(data.head_img)
            }
            bind.tvName.text = if (TextUtils.isEmpty(data.nickname)) {
                getString(R.string.fos_res_unknow_user)
            } else {
                data.nickname
            }
            bind.tvContext.text = MessageTypeExtends.initValue(itemView.context,data.msg_type)
            // createtime_ts is shown as relative time, with max set to 30 days.
            bind.tvTimestamp.text = (data.createtime_ts.toLong()).getRelativeTimeSpanString(itemView.context, max = 30.toDayTimestamp())
            // INVISIBLE keeps the dot's space so the row layout does not shift when a message is
            // read.
            bind.ivRedDot.visibility = if (data.is_read) View.INVISIBLE else View.VISIBLE

            // The four branches cover every combination of is_follow and hasbeen_follow, so the
            // button text is always set on reuse.
            if (data.is_follow && data.hasbeen_follow) {
                bind.callbackAttention.text = getString(R.string.fos_res_video_5)
            } else if (data.is_follow && !data.hasbeen_follow) {
                bind.callbackAttention.text = getString(R.string.fos_res_me_53)
            } else if (!data.is_follow && data.hasbeen_follow) {
                bind.callbackAttention.text = getString(R.string.fos_res_message_6)
            } else if (!data.is_follow && !data.hasbeen_follow) {
                bind.callbackAttention.text = getString(R.string.fos_res_me_54)
            }

            // The delete listener is reset on each render and reads data when clicked, so it
            // always reports the row currently shown.
            bind.slideId.setOnClickListener {
                listener?.onItemSlideDeleteListener(data)
            }
        }
    }

    interface MessageFansListener {

        fun onItemClickListener(operatorType: Int,item: MessageDetailBean)
        fun onItemSlideDeleteListener(data: MessageDetailBean)
    }
}
