package com.daltavia.kit.component.recycler_view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the FosAdapter of the list for more data once scrolling forward shows one of its last
 * loadMoreSize() items; it asks once per list size.
 */
abstract class FosRecyclerLoadMoreScrollListener(private val isHorizontal: Boolean) : RecyclerView.OnScrollListener() {

    private var requestedAtCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if ((if (isHorizontal) dx else dy) <= 0) return
        val adapter = recyclerView.adapter as? FosAdapter ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = adapter.itemCount
        if (count == requestedAtCount) return
        if (layoutManager.findLastVisibleItemPosition() >= count - adapter.loadMoreSize()) {
            requestedAtCount = count
            adapter.loadMoreListener?.invoke()
        }
    }
}
