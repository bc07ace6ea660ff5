/*
 * Callbacks for one download's lifecycle; subclasses must handle progress, errors and completion,
 * while the other events default to no-ops.
 */
package com.daltavia.kit.network2.listener

abstract class FosDownloadProgressListener {

    open fun onStart(count: Long) {}
    abstract fun update(read: Long, count: Long)
    open fun onPause(read: Long) {}
    abstract fun onThrow(e: Throwable)
    open fun onStop() {}
    abstract fun onComplete()
}
