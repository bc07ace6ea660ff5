/*
 * Binds FutureVideoData items to a single ShortVideoHolder view type and ties each PlayHolder's
 * player to the view lifecycle. When a PlayHolder is set up, it receives the shared LiveData for
 * play position, page visibility, login and glass connection, plus the listener and the current
 * VideoType. Attaching creates the player, detaching releases it, and recycling releases the
 * holder. The listener must be assigned before any holder is set up.
 */
package com.daltavia.future.home.fragment.shortvideo

import androidx.lifecycle.LiveData

import com.daltavia.future.home.holder.PlayHolder
import com.daltavia.future.home.holder.ShortVideoHolder
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

/**
 * 短视频信息流Adapter
 *
 */
@Deprecated("Use ShortVideoAdapter2 instead")
class ShortVideoAdapter(
    private val playPosition: LiveData<Int>,
    private val pageShow: LiveData<Boolean>,
    private val isLogin: LiveData<Boolean>,
    private val isConnectGlass: LiveData<Boolean>,
    ) : FosAdapter() {

   /**
    * Read in setupHolderParameter, so reading it before assignment throws
    * UninitializedPropertyAccessException.
    */
   lateinit var listener: OnShortVideoListener

   interface OnShortVideoListener {
       // 展示评论Dialog
       fun onShowCommentPop(
           data: FutureVideoData,
           commentSuccess: (Boolean) -> Unit
       )
       fun onVideoShare(
           data: FutureVideoData,
       )
   }

    /**
     * Copied into each holder only at setup time, so a later setVideoType affects only holders set
     * up after it.
     */
    private var currentType : VideoType = VideoType.NONE

    fun setVideoType(type: VideoType) {
        currentType = type
    }


    /**
     * Every FutureVideoData maps to VideoType.SHORT.ordinal; any other item, null included,
     * throws.
     */
    override fun getHolderType(
        position: Int,
        data: Any?
    ): Int {
        return when (data) {
            is FutureVideoData -> {
                VideoType.SHORT.ordinal
            }

            else -> throw IllegalArgumentException("view type not found,")
        }
    }

    /**
     * The viewType is ignored, since only one holder class exists.
     */
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return ShortVideoHolder::class.java
    }

    override fun setupHolderParameter(holder: FosHolder) {
        when (holder) {
            is PlayHolder -> {
                holder.listener = listener
                holder.isLogin = isLogin
                holder.pageShow = pageShow
                holder.playPosition = playPosition
                holder.videoType = currentType
                holder.isConnectGlass = isConnectGlass
            }
        }
    }

    override fun onViewAttachedToWindow(holder: FosHolder) {
        super.onViewAttachedToWindow(holder)
        // With no data there is nothing to play, so no player is created.
        if (list.isEmpty()) {
            return
        }
        when (holder) {
            is PlayHolder -> {
                holder.createPlayer()
            }
        }
    }
    override fun onViewDetachedFromWindow(holder: FosHolder) {
        when (holder) {
            is PlayHolder -> {
                holder.releasePlayer()
                return
            }
        }
        super.onViewDetachedFromWindow(holder)
    }
    override fun onViewRecycled(holder: FosHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is PlayHolder -> {
                // 释放播放相关内容
                holder.release()
            }
        }
    }
}
