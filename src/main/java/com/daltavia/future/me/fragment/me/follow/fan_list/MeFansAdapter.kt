/*
 * Renders fans list rows through FosAdapter, with one holder class for every row. The adapter
 * hands its listener to each holder at setup. The holder draws the name, the avatar and a button
 * styled by the item's type, and clicks forward the bound item to the listener.
 */
package com.daltavia.future.me.fragment.me.follow.fan_list

import com.daltavia.component.glide.load
import com.daltavia.future.me.databinding.FosFutureMeFollowItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.future.resource.R as FutureResource

class MeFansAdapter : FosAdapter() {

    /**
     * Copied into each holder at setup, so assign it before rows are created; holders set up
     * earlier keep the old value.
     */
    var listener: MeFansListener? = null

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = MeFansHolder::class.java

    override fun getHolderType(position: Int, data: Any?): Int = 0

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder !is MeFansHolder) {
            return
        }
        holder.listener = listener
    }

    class MeFansHolder(val bind: FosFutureMeFollowItemBinding) : FosHolder(bind) {

        // Read from the holder's bound item on every access; fails if it is missing or of another type
        val data: GetFansListData
            get() = runCatching { (_data ?: Any()) as GetFansListData }.getOrNull()!!
        var listener: MeFansListener? = null

        /**
         * Handlers are set once per holder but read data and holderPosition at click time, so they
         * follow whichever item is bound after recycling.
         */
        override fun onCreate() {
            bind.tvText.setOnClickListener {
                listener?.replyFollow(data = data, position = holderPosition)
            }
            bind.cons.setOnClickListener {
                listener?.jumpOtherUser(data.id)
            }
        }

        override fun onRenderHolder() {
            bind.tvName.text = data.nickname
            bind.iv.load(data.headimg)
            // Both branches set text, colour and background so a recycled row never keeps the
            // previous look; any type but "3", even empty, gets the blue style.
            if (data.type == "3") {
                bind.tvText.setText(FutureResource.string.fos_res_video_5)
                bind.tvText.setTextColor(
                    requestContext().getColor(FutureResource.color.fos_res_future_161616)
                )
                bind.tvText.setBackgroundResource(FutureResource.drawable.fos_res_bg5_grey)
            } else {
                bind.tvText.setText(FutureResource.string.fos_res_message_6)
                bind.tvText.setTextColor(
                    requestContext().getColor(FutureResource.color.fos_res_white)
                )
                bind.tvText.setBackgroundResource(FutureResource.drawable.fos_res_bg5_blue)
            }
        }
    }

    interface MeFansListener {
        fun replyFollow(data: GetFansListData, position: Int)
        fun jumpOtherUser(userId: String)
    }
}
