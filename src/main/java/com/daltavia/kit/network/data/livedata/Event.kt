/*
 * Wraps a value that should be consumed once. It has two separate one-shot flags, one for handling
 * the data and one for showing loading.
 */
package com.daltavia.kit.network.data.livedata

/**
 * 用于发生一次性事件的时候，比如是弹出Toast，发生了Crash
 */
data class Event<out T>(
    @get:JvmName("dataValue")
    val data: T,
    private var hasBeenHandled: Boolean = false,
    private var isShowLoading: Boolean = false
) {
    /**
     * 返回未处理过的内容，并设置为已处理过
     */
    fun getDataIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The flag flips on the first read, so a later call or a read of dataIfNotHandled
            // returns null. getData still returns data.
            hasBeenHandled = true
            data
        }
    }

    /**
     * [getDataIfNotHandled] read as a property
     */
    @get:JvmName("dataIfNotHandledValue")
    val dataIfNotHandled: T?
        get() = getDataIfNotHandled()

    /**
     * 返回未处理过的内容，表示需要设置正在加载
     */
    fun getProgressLoading(): T? {
        return if (isShowLoading) {
            null
        } else {
            // This flag is separate from hasBeenHandled, so this method and getDataIfNotHandled
            // each return data once.
            isShowLoading = true
            data
        }
    }

    /**
     * 返回内容，不改变处理状态
     */
    fun getData(): T = data
}
