/*
 * Renders MessageDetailBean items as list rows in one of two layouts, chosen by the bean's
 * messageType. getHolderType returns messageType as the view type, and getHolderClass maps it to a
 * common or system holder. setupHolderParameter copies the adapter's current listener into common
 * holders, so a later change to listener reaches only holders set up after it. Common rows report
 * swipe-delete and taps through that listener. System rows open the system message list
 * themselves.
 */
package com.daltavia.future.message

import android.view.View
import androidx.core.view.isVisible
import com.daltavia.component.glide.load
import com.daltavia.future.message.databinding.FosFutureMessageItem2Binding
import com.daltavia.future.message.databinding.FosFutureSystemItem1Binding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.extends_.getRelativeTimeSpanString
import com.daltavia.kit.helper.extends_.toDayTimestamp
import com.daltavia.module.api.data.message.MessageDetailBean
import com.daltavia.service.FosServiceFactory

class HomeMessageListAdapter : FosAdapter() {
    var listener: MessageHomeListener? = null
    /**
     * Non-bean data throws here. A bean whose messageType is neither COMMON nor SYSTEM passes here
     * but then throws in getHolderClass.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return when {
            data is MessageDetailBean -> {
                return data.messageType
            }

            else -> throw IllegalArgumentException("Data not match $data")
        }
    }

    /**
     * Only the two MessageConstant codes are accepted; for example, a messageType of 2 ends in
     * IllegalArgumentException.
     */
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return when (viewType) {
            MessageConstant.COMMON -> {
                HomeMessageHolder::class.java
            }

            MessageConstant.SYSTEM -> {
                HomeSystemMessageHolder::class.java
            }

            else -> {
                throw IllegalArgumentException("Data not match")
            }
        }
    }

    /**
     * System holders get no listener because their click goes straight to the message service.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is HomeMessageHolder) {
            holder.listener = listener
        }
    }

    class HomeMessageHolder(val bind: FosFutureMessageItem2Binding) : FosHolder(bind) {
        var listener: MessageHomeListener? = null

        // Read from the holder's current data on every access, not cached
        val data: MessageDetailBean by object : Lazy<MessageDetailBean> {
            // A null _data gives a fresh empty MessageDetailBean. If _data holds another type, the
            // cast fails, runCatching yields null, and the !! throws NullPointerException.
            override val value: MessageDetailBean
                get() = runCatching {
                    (_data ?: MessageDetailBean()) as MessageDetailBean
                }.getOrNull()!!

            // Reports whether real data is attached, even though value is never cached.
            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {

        }

        /**
         * Swipe settings are applied again on every render because holders are reused across rows.
         */
        override fun onRenderHolder() {
            bind.messageHomeRoot.ios = false
            bind.messageHomeRoot.setLeftSwipe(true)
            //滑动菜单是否生效
            bind.messageHomeRoot.setSwipeEnable(true)
            // A local copy runs the getter once, and the click lambdas below capture this bean
            // rather than whatever the holder shows when tapped.
            val data = data
            bind.videoShareLayout.visibility = View.VISIBLE
            bind.iconMessageView.load(data.cover_img, 5)
            // A null or empty avatar URL falls back to the default user drawable.
            if (data.head_img.isNullOrEmpty()) {
                bind.iv.setImageResource(com.daltavia.future.resource.R.drawable.default_user)
            } else bind.iv.load(data.head_img)
            bind.tvVideoTitle.text = data.title
            bind.tvPraiseNum.text = data.likes_count.toString()
            // The badge shows only for unread messages.
            bind.tvNumFans.visibility = if (data.is_read) View.GONE else View.VISIBLE
            // A null or empty nickname is replaced by the unknown-user string.
            bind.tvName.text = data.nickname.run {
                return@run if (this.isNullOrEmpty()) getString(com.daltavia.future.resource.R.string.fos_res_unknow_user) else this
            }
            // An unknown msg_type yields an empty subtitle.
            bind.tvSubtitle.text = MessageTypeExtends.initValue(itemView.context, data.msg_type)
            // createtime_ts is converted to Long and formatted relative to now, with 30 passed
            // through toDayTimestamp as the max bound.
            bind.tvTime.text = data.createtime_ts.toLong().getRelativeTimeSpanString(
                itemView.context,
                max = (30).toDayTimestamp()
            )
            // With no listener set, swipe-delete and item taps do nothing.
            bind.slideId.setOnClickListener {
                listener?.onItemSlideDeleteListener(data)
            }
            bind.itemLayout.setOnClickListener {
                listener?.onClickItem(data)
            }
        }

    }

    /**
     * The implementer receives the bean of the row that was swiped or tapped.
     */
    interface MessageHomeListener {
        fun onItemSlideDeleteListener(data: MessageDetailBean)
        fun onClickItem(data: MessageDetailBean)
    }

    class HomeSystemMessageHolder(val bind: FosFutureSystemItem1Binding) : FosHolder(bind) {
        // Read from the holder's current data on every access, not cached
        val data: MessageDetailBean by object : Lazy<MessageDetailBean> {
            override val value: MessageDetailBean
                get() = runCatching {
                    (_data ?: MessageDetailBean()) as MessageDetailBean
                }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {
        }

        override fun onRenderHolder() {
            val data = data
            bind.tvName.text = itemView.context.getString(com.daltavia.future.resource.R.string.fos_res_message_5)
            bind.iv.setImageResource(R.drawable.svg_system_message_icon)
            // A likes_count of 1 or more shows the badge; 0 or below hides it.
            bind.tvNumFans.isVisible = if (data.likes_count < 1) false else true
            bind.tvSubtitle.text = data.content
            // This tap bypasses the listener and opens the system message list through the service
            // factory.
            bind.systemMessageRoot.setOnClickListener {
                FosServiceFactory.getInstance().getFosFutureMessageService()
                    .intentSystemMessageListPage(itemView.context)
            }
        }

    }
}
