/*
 * Subclasses override only the refresh, load-more or finish callbacks they need; the rest do
 * nothing.
 */
package com.daltavia.kit.component.refresh

/**
 * Listener of [FosRefreshLayout] with empty defaults.
 */
abstract class RefreshListenerAdapter {
    open fun onRefresh(refreshLayout: FosRefreshLayout?) {}
    open fun onLoadMore(refreshLayout: FosRefreshLayout?) {}
    open fun onFinishRefresh() {}
    open fun onFinishLoadMore() {}
}
