/*
 * Builds a strip of video thumbnails, one per range step of the video, and tracks which one is
 * selected. setVideoPath reads the duration and size and setRangeTime clamps the step, and both
 * then call refreshFrame, which fills the list with one empty slot per step. Each VideoFrameHolder
 * decodes its frame through Glide at (position + 1) times the step, then stores the bitmap back as
 * its data so later renders reuse it. Holders read adapter state only through the shared operator
 * object. A click flows through that object to the listener and to every registered holder, so
 * only the clicked holder shows as selected.
 */
package com.daltavia.metaverse.video.fragment.media.public_

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.kit.helper.io.VideoFrameHelper
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoHolderVideoFrameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoFrameAdapter: FosAdapter() {

    companion object{
        private const val TAG : String = "VideoFrameAdapter"
        private const val DEFAULT_DURATION_RANGE = 1000L
    }

    interface OnVideoFrameItemClickListener{
        fun onSelectFrame(position: Int)
    }

    var listener: OnVideoFrameItemClickListener? = null

    private var videoDuration: Long = 0
    private var videoPath: String = ""
    private var videoSize: Size = Size(0, 0)
    private var rangeTime = DEFAULT_DURATION_RANGE
    /**
     * Index of the selected frame; -1 means none, and refreshFrame resets it to -1 whenever the
     * slots are rebuilt.
     */
    private var currentSelect = -1
    private val holderSelector  : MutableList<FrameHolderSelector> = ArrayList()
    /**
     * Single object handed to every holder, so holders always read the adapter's current path,
     * size, step and selection instead of copies taken at bind time.
     */
    private val operator = object : OnVideoFrameOperator{
        override fun onSelectFrame(position: Int) {
            currentSelect = position
            listener?.onSelectFrame(position)
            holderSelector.forEach { it.onSelectFrame(position) }
        }

        override val videoRangeTime : Long get() { return rangeTime}
        override val videoDuration: Long get() = this@VideoFrameAdapter.videoDuration
        override val videoPath: String get() = this@VideoFrameAdapter.videoPath
        override val videoSize: Size get() = this@VideoFrameAdapter.videoSize
        override val selectFramePosition: Int get() = currentSelect
    }

    interface OnVideoFrameOperator{
        fun onSelectFrame(position: Int)
        val videoRangeTime : Long
        val videoDuration: Long
        val videoPath: String
        val selectFramePosition: Int
        val videoSize: Size
    }

    interface FrameHolderSelector{
        fun onSelectFrame(position: Int)
    }

    /**
     * Each holder is added to holderSelector at most once, so a rebound holder does not receive
     * the selection callback twice.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        if(holder !is VideoFrameHolder) return
        holder.operator = operator
        if(holderSelector.contains(holder)) return
        holderSelector.add(holder)
    }

    class VideoFrameHolder(
        val bind: FosMetaverseVideoHolderVideoFrameBinding
    ): FosHolder(bind), FrameHolderSelector {
        /**
         * Set by the adapter's setupHolderParameter; a click or render before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var operator: OnVideoFrameOperator
        // The cached frame if one has been stored, otherwise a plain placeholder object
        private val bitmap: Any get() {
            return _data ?: Any()
        }

        companion object{
            private const val ITEM_SIZE = 10
        }

        override fun onCreate() {
            bind.root.setOnClickListener { operator.onSelectFrame(holderPosition) }
        }

        override fun onRenderHolder() {
            this.onSelectFrame(operator.selectFramePosition)
            // A frame decoded earlier is shown directly, which avoids seeking into the video again
            // for that position.
            if(bitmap is Bitmap){
                Glide.with(bind.ivVideoFrame)
                    .load(bitmap)
                    .into(bind.ivVideoFrame)
            }else{
                // The first slot starts one step in rather than at zero. For example, with a step
                // of 2000, position 0 maps to 2000 and position 4 maps to 10000.
                val duration =  (holderPosition + 1) * operator.videoRangeTime
                launch {
                    val videoSize = operator.videoSize
                    Glide.with(bind.ivVideoFrame)
                        .setDefaultRequestOptions(
                            RequestOptions()
                                .override((videoSize.width * 0.65F).toInt(), (videoSize.height * 0.65F).toInt())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .frame(duration * 1000))
                        .asBitmap()
                        .load(operator.videoPath)
                        .into(object : BitmapImageViewTarget(bind.ivVideoFrame){
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                super.onResourceReady(resource, transition)
                                // Keeps the bitmap as this position's data so that the Bitmap
                                // branch above is taken next time. Any exception from setData is
                                // swallowed by runCatching.
                                runCatching {setData(holderPosition, resource, false) }
                            }
                        })
                }
            }
        }

        override fun onSelectFrame(position: Int) {
            // Every holder runs this on each selection, so the previously selected holder clears
            // its own state.
            bind.root.isSelected = position == holderPosition
        }
    }

    fun setRangeTime(time: Long){
        // Clamps the step to a minimum of 1000. For example, 500 becomes 1000, while 2500 stays
        // 2500.
        rangeTime = if(time < DEFAULT_DURATION_RANGE) DEFAULT_DURATION_RANGE else time
        refreshFrame()
    }

    fun getOriginFrameImage(context: Context, position: Int, block: (bitmap: Bitmap?) -> Unit){
        // Uses the same position-to-time mapping as the holders, but with no size override and no
        // disk cache, so the frame comes back at full resolution.
        val duration =  (position + 1) * operator.videoRangeTime
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).frame(duration * 1000)
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .asBitmap()
            .load(operator.videoPath)
            .addListener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        block(resource)
                    }else{
                        block(null)
                    }
                    // Returning true tells Glide the result was handled, so no target receives it;
                    // the bitmap reaches the caller only through block.
                    return true
                }

            })
            .submit()
    }

    fun setVideoPath(path: String){
        this.videoPath = path
        // Duration and size must be read before refreshFrame, because it computes the slot count
        // from videoDuration and the holders read the size.
        this.videoDuration = VideoFrameHelper.getVideoDuration(path)
        this.videoSize = VideoFrameHelper.getVideoSize(path)
        refreshFrame()
    }

    override fun getHolderClass(viewType: Int) = VideoFrameHolder::class.java

    /**
     * Every slot uses the single VideoFrameHolder type.
     */
    override fun getHolderType(position: Int, data: Any?) = 0

    private fun refreshFrame(): Job? {
        // Returns null and does nothing when no lifecycle scope is available.
        return getLifecycleScope()?.launch(Dispatchers.IO) {
            currentSelect = -1
            // One empty slot per range step of the video
            val selected = videoDuration.toInt() / rangeTime.toInt()
            // For example, a duration of 10500 with a step of 1000 gives 10 null slots, and the
            // last slot decodes the frame at 10000.
            refreshNull(arrayOfNulls<Any>(selected).toMutableList())
        }
    }
}
