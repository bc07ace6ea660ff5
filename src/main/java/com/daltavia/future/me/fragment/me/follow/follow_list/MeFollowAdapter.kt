/*
 * Shows each follow-list entry as a row with a nickname and an avatar, using one holder kind for
 * every position. The adapter keeps a listener and hands it to each holder during holder setup.
 * Both of the holder's click targets report through that listener: the text area passes the whole
 * entry, and the row passes only its id.
 */
package com.daltavia.future.me.fragment.me.follow.follow_list

import com.daltavia.component.glide.load
import com.daltavia.future.me.databinding.FosFutureMeFollowItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.GetFansListData

class MeFollowAdapter() :
    FosAdapter() {

    var listener: MeFollowListener? = null

    interface MeFollowListener {
        fun onItemClickListener(data: GetFansListData)
        fun jumpOtherUser(userId: String)
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    /**
     * The holder keeps the reference passed here, so a later change to the adapter's listener
     * reaches a holder only when this runs for it again.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        when (holder) {
            is MeFollowHolder -> {
                holder.listener = this.listener
            }
        }
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return MeFollowHolder::class.java
    }

    class MeFollowHolder(val bind: FosFutureMeFollowItemBinding) : FosHolder(bind) {
        // Read from the holder's current item on every access, so a recycled holder sees its new data
        val data: GetFansListData by object : Lazy<GetFansListData> {
            // With no current item this returns a new empty entry, so a click before binding still
            // passes a non-null value.
            override val value: GetFansListData
                get() = (_data as GetFansListData?) ?: GetFansListData()

            override fun isInitialized(): Boolean = _data != null
        }

        var listener: MeFollowListener? = null

        override fun onRenderHolder() {
            bind.tvName.text = data.nickname
            bind.iv.load(data.headimg)

        }

        /**
         * The click handlers are attached once, but they read data at click time, so they act on
         * whichever item the holder currently shows; nothing happens while listener is null.
         */
        override fun onCreate() {
            bind.tvText.setOnClickListener {
                listener?.onItemClickListener(data)
            }
            bind.cons.setOnClickListener {
                listener?.jumpOtherUser(data.id)

            }
        }

    }
}
