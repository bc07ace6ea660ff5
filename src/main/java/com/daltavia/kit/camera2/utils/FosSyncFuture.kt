package com.daltavia.kit.camera2.utils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Hands one value from the thread that makes it to a thread waiting for it.
 */
class FosSyncFuture<T> {
    private val latch = CountDownLatch(1)

    @Volatile
    private var value: T? = null

    fun set(value: T) {
        this.value = value
        latch.countDown()
    }

    fun get(timeout: Long, unit: TimeUnit): T {
        if (!latch.await(timeout, unit)) throw TimeoutException("No value within $timeout $unit")
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
