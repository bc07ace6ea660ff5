/*
 * Shows video search results as cards with cover, title, author name and avatar, like count, and a
 * liked or unliked heart background. There is one holder type and no click handling is attached,
 * so rows only display data.
 */
package com.daltavia.future.home.fragment.search

import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureFollowItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.FutureVideoData

class SearchAllVideoAdapter : FosAdapter() {
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return SearchAllVideoHolder::class.java
    }

    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {
    }

    class SearchAllVideoHolder(val bind: FosFutureFollowItemBinding) :
        FosHolder(bind) {
        // Reads the currently bound item on every access, so recycled holders see fresh data.
        val data: FutureVideoData by object : Lazy<FutureVideoData> {
            override val value: FutureVideoData
                get() = runCatching { _data as FutureVideoData }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {
        }

        override fun onRenderHolder() {
            // The count is shown as plain toString output, so 1200 appears as 1200 with no
            // abbreviation.
            bind.tvLoveCount.text = data.likes.toString()
            bind.tvTitle.text = data.title
            bind.tvNicheng.text = data.nickname
            bind.iv.load(data.videoCoverImg)
            bind.ivHead.load(data.userHeadimg)
            bind.ivLove.setBackgroundResource(if (data.isLike) R.drawable.fos_res_love_on else R.drawable.fos_res_love_off)
        }
    }
}
