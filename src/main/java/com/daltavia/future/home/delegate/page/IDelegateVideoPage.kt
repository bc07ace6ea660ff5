/*
 * Contract for a per-page video delegate: bind it to a position and a page adapter under a
 * lifecycle. After that it reads the page's video data, login state and preparation flag, opens
 * comments, and routes scroll events from the player view.
 */
package com.daltavia.future.home.delegate.page

import android.view.View
import com.daltavia.future.home.delegate.adapter.IDelegatePageAdapter
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.module.api.data.video.FutureVideoData

interface IDelegateVideoPage {

    val data : FutureVideoData

    fun getVideoData() : FutureVideoData

    val delegatePage: IDelegatePageAdapter

    var position: Int

    var isPrepare : Boolean

    fun isLogin() : Boolean


    fun delegateInitVideoPage(position: Int,
        delegatePage: IDelegatePageAdapter,
        delegateLifecycle: IDelegateLifecycle,
    )

    fun showCommentSheet(data: FutureVideoData,commentSuccess : ((Boolean) -> Unit))

    fun delegateSetPageViewGenericMotionListener(playerView: View)


}
