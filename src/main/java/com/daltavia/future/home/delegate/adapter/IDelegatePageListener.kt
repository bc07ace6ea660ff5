/*
 * Lists the callbacks the page adapter delegate forwards to its host; comment sheets receive the
 * resolved video data rather than a position.
 */
package com.daltavia.future.home.delegate.adapter

import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

interface IDelegatePageListener {
    fun onPageScroll(isUpPage:Boolean)
    fun isPageReady(position:Int):Boolean
    fun isLogin(isIntent2Login:Boolean):Boolean
    fun showCommentSheet(data:FutureVideoData,commentSuccess: (Boolean) -> Unit)
    val videoType: VideoType
    fun onPageNextVideo()
}
