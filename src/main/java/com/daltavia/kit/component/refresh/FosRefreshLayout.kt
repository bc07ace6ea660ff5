/*
 * Takes vertical drags from its first child when the child cannot scroll further that way, then
 * decides on release. A drag of at least triggerDistance down starts a refresh, and one up starts
 * a load more. The isRefreshing and isLoadingMore flags block repeat requests until the matching
 * finish call clears them, and a disabled direction is ignored.
 */
package com.daltavia.kit.component.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.daltavia.kit.component.R

/**
 * Pull-to-refresh container: dragging down while its content is at the top asks for a refresh,
 * dragging up while the content is at the bottom asks for more. One request runs at a time until
 * finishRefreshing()/finishLoadmore().
 */
class FosRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: RefreshListenerAdapter? = null
    private var enableRefresh = true
    private var enableLoadMore = true
    private var isRefreshing = false
    private var isLoadingMore = false
    private var downY = 0f
    /**
     * Taken from tr_head_height, otherwise 80dp, which is 160 px at density 2.
     */
    private val triggerDistance: Float
    /**
     * Movement within this distance is treated as a tap, not a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout, defStyleAttr, 0)
        enableRefresh = array.getBoolean(R.styleable.RefreshLayout_tr_enable_refresh, true)
        enableLoadMore = array.getBoolean(R.styleable.RefreshLayout_tr_enable_loadmore, true)
        triggerDistance = array.getDimension(R.styleable.RefreshLayout_tr_head_height, 80 * resources.displayMetrics.density)
        array.recycle()
    }

    fun setOnRefreshListener(listener: RefreshListenerAdapter) {
        this.listener = listener
    }

    fun setEnableRefresh(enable: Boolean) {
        enableRefresh = enable
    }

    fun setEnableLoadmore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun startRefresh() {
        // Returns while a refresh is still open, so a second drag does not call onRefresh again.
        if (isRefreshing || !enableRefresh) return
        isRefreshing = true
        listener?.onRefresh(this)
    }

    fun startLoadMore() {
        if (isLoadingMore || !enableLoadMore) return
        isLoadingMore = true
        listener?.onLoadMore(this)
    }

    fun finishRefreshing() {
        // Finishing without an open refresh does not call onFinishRefresh.
        if (!isRefreshing) return
        isRefreshing = false
        listener?.onFinishRefresh()
    }

    fun finishLoadmore() {
        if (!isLoadingMore) return
        isLoadingMore = false
        listener?.onFinishLoadMore()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Stored here because after interception onTouchEvent never sees this down event.
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                val content = getChildAt(0)
                // A down-drag past the slop is taken when the content is at its top or there is no
                // child; the next line does the same for an up-drag at the bottom.
                if (dy > touchSlop && content?.canScrollVertically(-1) != true) return true
                if (dy < -touchSlop && content?.canScrollVertically(1) != true) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                // Returning true keeps the rest of the gesture coming here when no child took the
                // touch.
                return true
            }
            MotionEvent.ACTION_UP -> {
                val dy = event.y - downY
                // With a 160 px trigger, a release 170 px below the press refreshes, one 170 px
                // above loads more, and 100 px does nothing.
                if (dy >= triggerDistance) startRefresh() else if (-dy >= triggerDistance) startLoadMore()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
