/*
 * Binds one video page to its adapter by position and forwards data reads, login checks, comment
 * requests and mouse-wheel scrolls to that adapter. delegateInitVideoPage must run first: it
 * stores the adapter and the position, and it registers a destroy listener that drops the adapter
 * and clears isPrepare.
 */
package com.daltavia.future.home.delegate.page

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.daltavia.future.home.delegate.adapter.IDelegatePageAdapter
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.module.api.data.video.FutureVideoData

class DelegateVideoPageImpl : IDelegateVideoPage{

    companion object {
        private const val TAG = "DelegateVideoPageImpl"
    }

    private var delegateRef : IDelegatePageAdapter? = null

    /**
     * Reading this before delegateInitVideoPage, while delegateRef is still null, throws. The
     * first successful read is then cached by lazy.
     */
    override val delegatePage: IDelegatePageAdapter by lazy {
        delegateRef!! }

    /**
     * Volatile, so a change made on one thread is seen by others. The destroy listener resets it
     * to false.
     */
    @Volatile
    override var isPrepare = false

    /**
     * -1 means the page is not yet bound, and showCommentSheet does nothing while it holds.
     */
    override var position: Int = -1

    /**
     * Fetched once, on first read, from the adapter at the current position. Later changes to
     * position do not refresh it.
     */
    override val data: FutureVideoData by lazy { getVideoData() }

    override fun delegateInitVideoPage(position: Int, delegatePage: IDelegatePageAdapter,
            delegateLifecycle: IDelegateLifecycle,) {
        this.delegateRef = delegatePage
        this.position = position
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener{
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                delegateRef = null
                isPrepare = false
            }
        })
    }

    override fun getVideoData() : FutureVideoData {
        return delegatePage.getVideoData(position)
    }

    override fun isLogin(): Boolean {
        return delegatePage.isLogin
    }

    override fun showCommentSheet(data: FutureVideoData, commentSuccess : ((Boolean) -> Unit)){
        if (position == -1){ return }
        this.delegatePage.showCommentSheet(position = position,commentSuccess)
    }

    override fun delegateSetPageViewGenericMotionListener(playerView: View) {
        playerView.setOnGenericMotionListener { v, event ->
            val action = event?.action

            val hScroll = event?.getAxisValue(MotionEvent.AXIS_HSCROLL)
            val vScroll = event?.getAxisValue(MotionEvent.AXIS_VSCROLL)
            Log.i(TAG, "onGenericMotion: action = $action [$hScroll,$vScroll]")
            if (event?.action == MotionEvent.ACTION_SCROLL) {

                // Only vertical scroll is used: 1.0 pages with true and -1.0 with false. Exactly
                // 0.0 returns false, so the event is not consumed, and a fractional value such as
                // 0.5 is consumed without paging.
                val axisValue = event.getAxisValue(MotionEvent.AXIS_VSCROLL)
                if (axisValue >= 1.0f) {
                    delegatePage.delegateOnPageScroll(true)
                } else if (axisValue <= -1.0f) {
                    delegatePage.delegateOnPageScroll(false)
                }
                else if (axisValue == 0.0f){
                    return@setOnGenericMotionListener false
                }



                true
            } else {
                false
            }

        }
    }

}
