/*
 * Adapter for the follow video list, rendering every item with a single holder type. The adapter
 * passes its listener to each holder as the holder is set up. Holders report taps by position, and
 * the adapter asks the same listener for more data when a row near the end of the list is
 * attached.
 */
package com.daltavia.future.home.fragment.follow

import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureFollowItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.FutureVideoData

class FollowVideoAdapter : FosAdapter() {
    var listener: OnRecommendVideoListener? = null

    /**
     * Only one holder kind exists, so every view type resolves to FollowVideoHolder.
     */
    override fun getHolderClass(viewType: Int): Class<out FosHolder> = when (viewType) {
        else -> {
            FollowVideoHolder::class.java
        }
    }

    override fun getHolderType(position: Int, data: Any?): Int = 0


    override fun setupHolderParameter(holder: FosHolder) {
        when (holder) {
            is FollowVideoHolder -> {
                holder.listener = listener
            }

            else -> {}
        }
    }

    override fun onViewAttachedToWindow(holder: FosHolder) {
        super.onViewAttachedToWindow(holder)
        if (list.isEmpty()) return
        // Prefetch trigger: with 10 items, attaching position 7, 8 or 9 calls loadData. With fewer
        // than 3 items, every attach does. Nothing here stops repeated calls when rows near the
        // end are attached again.
        if (list.size - 3 <= holder.holderPosition) {
            listener?.loadData()
        }
    }
    class FollowVideoHolder(val bind: FosFutureFollowItemBinding) : FosHolder(bind) {
        var listener: OnRecommendVideoListener? = null

        // Not cached: always reflects the data currently bound to this holder.
        val data: FutureVideoData by object : Lazy<FutureVideoData> {
            override val value: FutureVideoData
                get() = runCatching {
                    (_data ?: Any()) as FutureVideoData
                }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }


        override fun onCreate() {
            // The position is read at click time, so it stays correct after the holder is rebound.
            bind.iv.setOnClickListener {
                listener?.onItemClickListener(holderPosition)
            }
        }

        override fun onRenderHolder() {
            bind.iv.load(data.videoCoverImg, 10)
            if (data.isLike) {
                bind.ivLove.setBackgroundResource(R.drawable.fos_res_love_on)
            } else {
                bind.ivLove.setBackgroundResource(R.drawable.fos_res_love_off)
            }
            bind.tvNicheng.text = data.nickname
            bind.tvLoveCount.text = data.numViews.toString()
        }
    }

    interface OnRecommendVideoListener {
        fun onItemClickListener(position: Int)
        fun loadData()
    }
}
