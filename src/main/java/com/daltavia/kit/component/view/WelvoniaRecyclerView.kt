/*
 * Adds page-sized scrolling to a RecyclerView. Whenever a linear or grid layout manager is set,
 * the scroll orientation is derived and kept in scrollOrientation, where -1 means paging is
 * unsupported. A scroll listener keeps the latest scroll offsets. pageUp and pageDown read this
 * state and post a scroll of one view height or width along that orientation.
 */
package com.daltavia.kit.component.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class WelvoniaRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The body runs after the field initializers, so its first statement re-reads any layout
     * manager attached during superclass construction and restores its orientation over the
     * initial -1.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        (layoutManager as? LinearLayoutManager)?.let { scrollOrientation = it.orientation }
        // Stores the X and Y scroll offsets the view reports; pageUp subtracts the view size from
        // them.
        setOnScrollChangeListener { view, scrollX, scrollY, _, _ ->
            currentScrollHeight = scrollY
            currentScrollWidth = scrollX
        }
    }

    /**
     * 滚动监听中记录的当前滚动偏移量
     */
    private var currentScrollHeight = 0
    private var currentScrollWidth = 0

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        // Any orientation other than the two constants maps to -1, which disables paging; a layout
        // manager that is not linear leaves the previous value as it was.
        if (layout is LinearLayoutManager) {
            scrollOrientation = when (layout.orientation) {
                VERTICAL -> VERTICAL
                HORIZONTAL -> HORIZONTAL
                else -> -1
            }
        }
        if (layout is GridLayoutManager) {
            scrollOrientation = when (layout.orientation) {
                VERTICAL -> VERTICAL
                HORIZONTAL -> HORIZONTAL
                else -> -1
            }
        }
    }

    private var scrollOrientation = -1

    /**
     * True only after a linear or grid layout manager with a vertical or horizontal orientation
     * has been seen.
     */
    fun isScrollPageable() = scrollOrientation != -1

    fun pageUp() {
        when (scrollOrientation) {
            VERTICAL -> post {
                // With a recorded offset of 0 and a height of 800, this scrolls by -800, one
                // viewport back; the posted block runs later on the view's message queue, not
                // during the call.
                scrollBy(0, currentScrollHeight - height)
            }

            HORIZONTAL -> post {
                scrollBy(currentScrollWidth - width, 0)
            }

            else -> {
                Log.w(TAG, "pageUp: not support this layout manager")
            }
        }
    }

    fun pageDown() {
        when (scrollOrientation) {
            VERTICAL -> post {
                // Moves forward by exactly one view height, whatever offset was recorded.
                scrollBy(0, height)
            }

            HORIZONTAL -> post {
                scrollBy(width, 0)
            }

            else -> {
                Log.w(TAG, "pageDown: not support this layout manager")
            }
        }
    }

    companion object {
        private const val TAG = "WelvoniaRecyclerView"
    }
}
