/*
 * Defines the contract between a paged video screen and its adapter delegate. Positions go in, and
 * the delegate looks up the matching video data and forwards comment, share, title, scroll, login
 * and next-video actions.
 */
package com.daltavia.future.home.delegate.adapter

import com.daltavia.future.home.delegate.pop.IDelegateMediaPagePop
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

interface IDelegatePageAdapter{
    fun delegateInitPage(
        listener: IDelegatePageListener,
        delegateMediaPage: IDelegateMediaPagePop,
        delegateLifecycle: IDelegateLifecycle
    )
    fun getVideoData(position:Int):FutureVideoData
    fun showCommentSheet(position: Int, commentSuccess: (Boolean) -> Unit)
    fun refreshData(position:Int,data:FutureVideoData)
    fun showSharePop(position: Int)
    fun showTitlePop(position:Int,addAttention: () -> Unit, cancelAttention: () -> Unit)

    fun delegateOnPageScroll(isUpPage:Boolean)
    fun delegateLogin(isIntent2Login:Boolean):Boolean
    fun playNextVideo()
    fun isPageReady(position: Int):Boolean
    val videoType: VideoType
    var isLogin:Boolean
    /**
     * Read-only here; the implementation backs it with a mutable list that refreshData updates in
     * place.
     */
    val list:List<FutureVideoData>
}
