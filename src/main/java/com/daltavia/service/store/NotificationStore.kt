/*
 * Stores a single timestamp under metaverseTime: the epoch milliseconds of the last updateTime()
 * call. It reads 0 until first written.
 */
package com.daltavia.service.store

import com.daltavia.kit.component.store.FosStore
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 通知存储类
 */
class NotificationStore(
    mmkv: MMKV,
    gson: Gson
) : FosStore(mmkv, gson) {

    companion object {
        private const val TAG = "NotificationMMKV"
        private const val KEY_METAVERSE_UPDATE_TIME = "metaverseTime"  //时间
    }

    fun getUpdateTime() = getLong(KEY_METAVERSE_UPDATE_TIME, 0L)

    //当前时间
    fun updateTime() {
        setLong(KEY_METAVERSE_UPDATE_TIME, System.currentTimeMillis())
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with getUpdateTime().
     */
    @get:JvmName("updateTimeValue") val updateTime get() = getUpdateTime()

    override fun getTag(): String {
        return "FosNotificationStore"
    }
}
