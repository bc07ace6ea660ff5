/*
 * A RecyclerView that, on each scroll state change, checks whether the last visible item has
 * reached a threshold near the end of the list and, if so, calls loadMoreListener.
 */
package com.daltavia.kit.component.recycler_view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FosRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        private const val TAG = "FosRecyclerView"

        private const val DEFAULT_LOAD_COUNT_CHECK = 1
    }


    /** 启动加载的数量检测值，默认为1 */
    var loadMoreCountSize = DEFAULT_LOAD_COUNT_CHECK

    var loadMoreListener: OnLoadMoreListener? = null

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        val lm = layoutManager
        // Without a layout manager nothing is checked.
        val manager = lm ?: return

        // A value below 1 is treated as 1. Example: 20 items with loadMoreCountSize = 3 gives 17,
        // so loadMore fires once position 17 or later is visible.
        val count = if (loadMoreCountSize < 1) {
            manager.itemCount - 1
        } else {
            manager.itemCount - loadMoreCountSize
        }

        when (manager) {
            is LinearLayoutManager -> {
                // With no items and the default threshold, count is -1 and
                // findLastVisibleItemPosition returns NO_POSITION (-1), so loadMore still fires.
                if (count <= manager.findLastVisibleItemPosition()) {
                    loadMoreListener?.loadMore()
                }
            }

            else -> {
            }
        }
    }

    interface OnLoadMoreListener {
        fun loadMore()
    }

}
