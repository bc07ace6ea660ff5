/*
 * Shows local videos in a list where every row uses the same holder type. That holder writes the
 * video's duration as a time string and loads a thumbnail from the video's path. It reads its
 * VideoData from the bound item on each access instead of caching it.
 */
package com.daltavia.future.home.fragment.local

import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureLocalItemBinding
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.data.VideoData
import com.daltavia.kit.helper.extends_.getMediaTimeStr

class LocalVideoAdapter : FosAdapter() {

    companion object {

        private const val TAG = "LocalVideoAdapter"
    }

    class LocalVideoHolder(val bind: FosFutureLocalItemBinding) : FosHolder(bind) {

        // Read from the holder's bound data on every access; a fresh instance stands in while none is bound
        val data: VideoData by object : Lazy<VideoData> {
            // A bound item that is not a VideoData makes the cast throw. runCatching turns that
            // into null, and the trailing !! then throws NullPointerException. With nothing bound,
            // an empty VideoData is returned.
            override val value: VideoData
                get() = runCatching {
                    _data?.let { it as VideoData } ?: VideoData("", "", 0, null)
                }.getOrNull()!!

            // This only tracks whether an item is bound, and value answers in either case.
            override fun isInitialized(): Boolean = _data != null
        }

        override fun onCreate() {

        }

        override fun onRenderHolder() {
            bind.tvDuration.text = data.duration.getMediaTimeStr()
            bind.iv.load(data.path, 10)
        }
    }

    override fun setupHolderParameter(holder: FosHolder) {

    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return LocalVideoHolder::class.java
    }

    /**
     * Always 0, so getHolderClass only ever sees viewType 0, and LocalVideoHolder serves every
     * row.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }
}
