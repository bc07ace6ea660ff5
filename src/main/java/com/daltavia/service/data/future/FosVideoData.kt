/*
 * Holds one paged video list's state: the entries, a separate load-more buffer, page number,
 * loading and end flags, and an update timestamp. The helpers find, insert, remove and replace
 * entries in list only, and reset returns every field to its default.
 */
package com.daltavia.service.data.future

/**
 * @description: 视频列表业务数据
 */
data class FosVideoData(
    var page: Int = 0,
    var list: MutableList<Any> = ArrayList(),
    var hasLoadMore: Boolean = false,
    var loadMoreList: MutableList<Any> = ArrayList(),
    var isLoading: Boolean = false,
    @Volatile var isEnd: Boolean = false,
    var updateTime: Long = 0
) {

    fun refreshTime() {
        updateTime = System.currentTimeMillis()
    }


    /**
     * Scans in order and returns the first matching index, or null when nothing matches or the
     * list is empty.
     */
    fun filterFirstIndex(filter: (Any) -> Boolean): Int? {
        list.forEachIndexed { index, item ->
            if (filter.invoke(item)) return index
        }
        return null
    }

    fun filterFirst(filter: (Any) -> Boolean): Pair<Int, Any>? {
        list.forEachIndexed { index, item ->
            if (filter.invoke(item)) return index to item
        }
        return null
    }

    fun removeAt(position: Int) {
        // runCatching swallows the exception from an out-of-range position, so the call then does
        // nothing.
        kotlin.runCatching {
            list.removeAt(position)
        }
    }

    fun removeData(data: Any) {
        kotlin.runCatching {
            list.remove(data)
        }
    }

    fun add(position: Int, data: Any) {
        kotlin.runCatching {
            list.add(position, data)
        }
    }

    fun update(position: Int, data: Any) {
        // Replaces only when the current entry is itself a FosVideoData; an out-of-range position
        // throws here, as nothing catches it.
        list[position].takeIf { it is FosVideoData } ?: return
        list[position] = data
    }

    fun reset() {
        page = 0
        list.clear()
        hasLoadMore = false
        loadMoreList.clear()
        isLoading = false
        isEnd = false
        updateTime = 0
    }

    companion object {
        private const val TAG = "FosVideoData"
    }
}
