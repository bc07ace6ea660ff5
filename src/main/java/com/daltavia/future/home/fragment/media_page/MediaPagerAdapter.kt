/*
 * Feeds a ViewPager2 with one VideoPageFragment per FutureVideoData item, while the item list and
 * all page behaviour live in a DelegatePageAdapterImpl that every IDelegatePageAdapter member
 * forwards to. New data arrives through loadMoreVideoData, which appends, or refreshVideoData,
 * which replaces, and both record the given updateTime. The list is saved to and restored from a
 * Bundle under the key "videoData". Each fragment gets its position and this adapter at creation.
 */
package com.daltavia.future.home.fragment.media_page

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltavia.future.home.delegate.adapter.DelegatePageAdapterImpl
import com.daltavia.future.home.delegate.adapter.IDelegatePageAdapter
import com.daltavia.future.home.delegate.adapter.IDelegatePageListener
import com.daltavia.future.home.delegate.pop.IDelegateMediaPagePop
import com.daltavia.future.home.fragment.media_page.page.VideoPageFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.store.IDelegateStateListener
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.constants.VideoType

class MediaPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle),
    IDelegatePageAdapter, IDelegateStateListener {

    companion object {
        private const val TAG = "VideoPagerAdapter"
    }

    /**
     * Owns the backing list: getItemCount, both loading methods and state restore all go through
     * the list property to delegate.list.
     */
    private val delegate = DelegatePageAdapterImpl()

    /**
     * Stays -1 until the first load or refresh, and only those two methods change it.
     */
    var updateTime: Long = -1
        private set

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): VideoPageFragment {
        // The fragment is built from its position and this adapter, and does not receive an item
        // here.
        return VideoPageFragment.newInstance(position, this)
    }

    /**
     * updateTime is stored even when the page is empty, but an empty page changes nothing and
     * sends no notification.
     */
    fun loadMoreVideoData(list: List<FutureVideoData>, updateTime: Long) {
        this.updateTime = updateTime
        if (list.isNotEmpty()) {
            // Captured before addAll so it marks the insert start: with 10 items and 5 new, this
            // reports notifyItemRangeInserted(10, 5).
            val size = this.list.size
            this.list.addAll(list)
            notifyItemRangeInserted(size, list.size)
        }
    }

    /**
     * An empty list clears every page; the whole data set is reported changed rather than per-item
     * ranges.
     */
    fun refreshVideoData(list: List<FutureVideoData>, updateTime: Long) {
        this.updateTime = updateTime
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onSavedInstanceState(bundle: Bundle) {
        // The whole list is written, so every item must be Parcelable.
        bundle.putParcelableArray("videoData", list.toTypedArray())
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        list.clear()
        // API 33 and above use the typed overload; older versions read an untyped array that is
        // cast item by item below.
        val array = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArray("videoData", FutureVideoData::class.java)
        } else {
            bundle.getParcelableArray("videoData")
        }
        // A missing key leaves the list empty, and no change notification is sent after the
        // restore.
        array?.map { it as FutureVideoData }?.let { list.addAll(it) }
    }

    /****************************************************************************************
     * IDelegatePageAdapter
     ****************************************************************************************/

    override val list: MutableList<FutureVideoData>
        get() = delegate.list
    override val videoType: VideoType
        get() = delegate.videoType

    override fun delegateInitPage(
        listener: IDelegatePageListener,
        delegateMediaPage: IDelegateMediaPagePop,
        delegateLifecycle: IDelegateLifecycle
    ) {
        return delegate.delegateInitPage(listener, delegateMediaPage, delegateLifecycle)
    }

    override fun delegateLogin(isIntent2Login: Boolean): Boolean {
        return delegate.delegateLogin(isIntent2Login)
    }

    override fun delegateOnPageScroll(isUpPage: Boolean) {
        delegate.delegateOnPageScroll(isUpPage)
    }

    override fun getVideoData(position: Int): FutureVideoData {
        return delegate.getVideoData(position)
    }

    override var isLogin: Boolean
        get() = delegate.isLogin
        set(login) {
            delegate.isLogin = login
        }

    override fun isPageReady(position: Int): Boolean {
        return delegate.isPageReady(position)
    }

    override fun playNextVideo() {
        delegate.playNextVideo()
    }

    override fun refreshData(position: Int, data: FutureVideoData) {
        delegate.refreshData(position, data)
    }

    override fun showCommentSheet(position: Int, commentSuccess: (Boolean) -> Unit) {
        delegate.showCommentSheet(position, commentSuccess)
    }

    override fun showSharePop(position: Int) {
        delegate.showSharePop(position)
    }

    override fun showTitlePop(position: Int, addAttention: () -> Unit, cancelAttention: () -> Unit) {
        delegate.showTitlePop(position, addAttention, cancelAttention)
    }
}
