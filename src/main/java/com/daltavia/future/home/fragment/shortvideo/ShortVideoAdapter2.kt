/*
 * Shows the short-video feed with every item in a FosVideoHolder and keeps a registry of the
 * holders now attached, driving them through IFosShortMedia callbacks. A holder joins the registry
 * when it is attached or when it calls its addFosMedia hook. It leaves, after being told to
 * release, when it is detached. Refreshing the list or detaching from the RecyclerView releases
 * and clears every entry. Page selection, pausing and glass-state changes are broadcast only to
 * registered holders.
 */
package com.daltavia.future.home.fragment.shortvideo

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.home.holder.FosVideoHolder
import com.daltavia.future.home.view.ShortVideoView
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.service.data.future.FosVideoData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 短视频信息流Adapter
 */
class ShortVideoAdapter2 : FosAdapter() {

    companion object {
        private const val TAG = "ShortVideoAdapter2"
    }

   /**
    * Read when each FosVideoHolder is set up; it must be assigned before the first bind, or Kotlin
    * throws UninitializedPropertyAccessException.
    */
   lateinit var listener: OnShortVideoListener

    /**
     * Same rule as listener: it is handed to every holder in setupHolderParameter and must be
     * assigned first.
     */
    lateinit var holderExtends: FosVideoHolder.FosVideoHolderExtends

    // 当前已注册的媒体holder
    private val fosShowMedia : MutableList<IFosShortMedia> = mutableListOf()

    override fun getHolderType(
        position: Int,
        data: Any?
    ): Int {
        // 所有数据都使用 FosVideoHolder，类型 ID 相同
        return 0
    }

    /**
     * The viewType is ignored, since getHolderType always returns 0.
     */
    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return FosVideoHolder::class.java
    }

    override fun setupHolderParameter(holder: FosHolder) {
        when (holder) {
            is FosVideoHolder -> {
                holder.holderExtends = holderExtends
                holder.listener = listener
                // Lets the holder register itself on demand; addHolder skips duplicates, so this
                // cannot add the holder twice.
                holder.addFosMedia = setAddFosMedia@{
                    addHolder(it)
                }
            }
        }
    }

    override fun <DATA> refresh(list: List<DATA>?) {
        // Old holders are released and the registry is emptied before the new data replaces the
        // list; holders attached afterwards register again.
        release()
        super.refresh(list)
    }

    override fun onViewAttachedToWindow(holder: FosHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is FosVideoHolder -> {
                addHolder(holder)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: FosHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is FosVideoHolder -> {
                removeHolder(holder)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // 停止所有播放
        release()
    }

    /**
     * 添加holder
     */
    private fun addHolder(holder: FosVideoHolder) {
        // A registered holder that is already prepared needs nothing; a registered holder that is
        // not prepared is asked to prepare again.
        if (fosShowMedia.contains(holder)) {
            // 如果包含就不在设置了
            if (holder.isPrepare) {
                return
            }

            // 已注册但未准备，重新准备
            holder.onShortMediaCreateToPrepare()
            return
        }
        fosShowMedia.add(holder)

        // A new holder on its first attach is only registered and has its flag cleared. After a
        // detach removes it, the next attach registers it again and calls
        // onShortMediaCreateToPrepare.
        if (holder.isFirstCreate) {
            // 第一次创建，不需要调用
            holder.isFirstCreate = false
            return
        }

        holder.onShortMediaCreateToPrepare()
    }

    /**
     * 移除holder
     */
    private fun removeHolder(holder: FosVideoHolder) {
        // Release happens before removal; removing a holder that is not in the list leaves the
        // list unchanged.
        holder.onShortMediaRelease()
        fosShowMedia.remove(holder)
    }

    /**
     * 视频上次刷新时间
     */
    var updateTime : Long = -1L
        /**
         * Stays -1 until the first refreshVideoData or loadMoreVideoData copies data.updateTime.
         */
        private set

    /**
     * -1 means no page has been selected; it is also the position that pauseAll broadcasts.
     */
    private var currentPosition = - 1

    /**
     * 展示与停止holder
     *
     */
    @Synchronized
    fun setCurrentPage(position: Int, isForce: Boolean = false) {
        // With currentPosition 3, setCurrentPage(3) returns here, while setCurrentPage(3, true)
        // broadcasts again.
        if (!isForce && currentPosition == position) {
            return
        }
        Log.i(TAG, "setCurrentPage: ShortVideoFragment position = $position isForce = $isForce currentPosition = $currentPosition size = ${fosShowMedia.size}")
        currentPosition = position
        fosShowMedia.forEach {
            it.onShortPageSelect(position)
        }
    }

    /**
     * 暂停当前信息流
     */
    fun pauseAll() {
        // currentPosition is left unchanged, so after a pause at page 3, setCurrentPage(3) is
        // skipped unless isForce is true.
        Log.e(TAG, "pauseAll: ShortVideoFragment")
        fosShowMedia.forEach {
            // position = -1
            it.onShortPageSelect(-1)
        }
    }

    /**
     * 刷新holder的眼镜状态
     */
    fun refreshHolderGlassState(isConnect: Boolean) {
        // Only holders registered at this moment are notified.
        fosShowMedia.forEach {
            it.onGlassConnectState(isConnect)
        }
    }

    /**
     * 刷新视频数据
     */
    suspend fun refreshVideoData(data: FosVideoData) {
        updateTime = data.updateTime
        // Only FutureVideoData items are kept, filtered on the IO dispatcher; refresh then runs
        // back on the caller's context.
        val list = withContext(Dispatchers.IO){
            data.list.filterIsInstance<FutureVideoData>().toMutableList()
        }
        refresh(list)
    }

    /**
     * 加载跟多数据
     */
    fun loadMoreVideoData(data: FosVideoData) {
        updateTime = data.updateTime
        // The batch is appended, then marked as consumed by clearing hasLoadMore and loadMoreList.
        loadMore(data.loadMoreList)
        data.hasLoadMore = false
        data.loadMoreList.clear()
    }


    /**
     * Called by refresh and onDetachedFromRecyclerView; it notifies every registered holder before
     * emptying the registry.
     */
    fun release() {
        // 释放播放相关内容
        fosShowMedia.forEach {
            it.onShortMediaRelease()
        }
        fosShowMedia.clear()
    }

    /**
     * Two of the callbacks take a lambda through which the host reports back a result, comment
     * success or sheet dismissal.
     */
    interface OnShortVideoListener {
        // 展示评论Dialog
        fun onShowCommentPop(
            data: FutureVideoData,
            commentSuccess: (Boolean) -> Unit
        )
        // 分享视频
        fun onVideoShare(
            data: FutureVideoData,
        )

        // 检查初始化
        fun initBehaviorStatus(
            behaviorDismiss: (Boolean) -> Unit
        )

        // 点击标题展开弹窗
        fun onVideoTitleExpandPop(
            data: FutureVideoData,
            shortVideoListener: ShortVideoView.OnShortVideoListener,
        )
    }
}
