/*
 * Keeps the video list behind a paged player and turns page positions into calls on a page
 * listener and a media-page pop delegate. Both references are set by delegateInitPage and cleared
 * when the lifecycle delegate reports destroy. After that, forwarded actions do nothing and
 * queries fall back to false or NONE. Position -1 means there is no page and is rejected before
 * any indexing.
 */
package com.daltavia.future.home.delegate.adapter

import androidx.lifecycle.LifecycleOwner

import com.daltavia.future.home.delegate.pop.IDelegateMediaPagePop
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

class DelegatePageAdapterImpl : IDelegatePageAdapter {
    companion object{
        private const val TAG = "[Delegate]Page"
    }

    override val list = mutableListOf<FutureVideoData>()

    private var listener:IDelegatePageListener? = null

    private var delegateMediaPage:IDelegateMediaPagePop? = null
    override fun delegateInitPage(
        listener: IDelegatePageListener,
        delegateMediaPage: IDelegateMediaPagePop,
        delegateLifecycle: IDelegateLifecycle
    ) {
        this.listener = listener
        this.delegateMediaPage = delegateMediaPage
        // Dropping both references on destroy stops the adapter from holding the listener and pop
        // delegate after their owner is gone.
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                this@DelegatePageAdapterImpl.listener = null
                this@DelegatePageAdapterImpl.delegateMediaPage = null
            }
        })
    }

    override var isLogin: Boolean = false

    override val videoType: VideoType get() = listener?.videoType ?: VideoType.NONE

    override fun isPageReady(position: Int): Boolean {
        if(position == -1){
            return false
        }
        return listener?.isPageReady(position) ?: false
    }

    /**
     * There is no bounds check here, so callers must pass an index in 0 until list.size.
     */
    override fun getVideoData(position: Int): FutureVideoData {
        return list[position]
    }

    override fun showCommentSheet(position: Int, commentSuccess: (Boolean) -> Unit) {
        if(position == -1){
            return
        }
        listener?.showCommentSheet(getVideoData(position),commentSuccess)
    }

    override fun refreshData(position: Int, data: FutureVideoData) {
        if(position == -1){
            return
        }
        // Positions past the end are ignored, so a refresh can replace an entry but never grows
        // the list.
        if(position >= list.size){
            return
        }
        list[position] = data
    }

    override fun showSharePop(position: Int) {
        if(position == -1){
            return
        }

        delegateMediaPage?.showSharePop(
            getVideoData(position)
        )
    }

    override fun showTitlePop(position: Int, addAttention: () -> Unit, cancelAttention: () -> Unit) {
        if(position == -1){
            return
        }
        delegateMediaPage?.showTitlePop(
            getVideoData(position),
            addAttention = addAttention,
            cancelAttention = cancelAttention
        )
    }

    private var pageScrollTime = 0L
    override fun delegateOnPageScroll(isUpPage: Boolean) {
        val currentTime = System.currentTimeMillis()
        // Ignore scroll events arriving within 1250 ms of the last handled one
        if((currentTime - pageScrollTime) < 1250){
            return
        }
        // Only handled events move the timestamp. With events at 0, 1000 and 1300 ms, the second
        // is dropped and the third is handled 1300 ms after the first. The very first event always
        // passes because the stored time starts at 0.
        pageScrollTime = currentTime
        listener?.onPageScroll(isUpPage)
    }

    override fun delegateLogin(isIntent2Login: Boolean): Boolean {
        return listener?.isLogin(isIntent2Login) ?: false
    }

    override fun playNextVideo() {
        listener?.onPageNextVideo()
    }
}
