// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// its keyed event bus: one LiveData per key.
package com.jiangdg.ausbc.utils.bus

import androidx.lifecycle.MutableLiveData

object EventBus {
    private val channels = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>
}
