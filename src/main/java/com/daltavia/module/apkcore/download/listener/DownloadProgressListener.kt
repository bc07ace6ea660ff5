package com.daltavia.module.apkcore.download.listener

/**
 * Progress of one download, told on the main thread; a listener overrides only the steps it needs.
 */
abstract class DownloadProgressListener {

    /** The transfer starts; [count] is the whole length in bytes. */
    open fun onStart(count: Long) {}

    /** [read] of [count] bytes are written. */
    open fun update(read: Long, count: Long) {}

    /** Paused after [read] bytes; the part written so far is kept. */
    open fun onPause(read: Long) {}

    open fun onStop() {}

    open fun onComplete() {}

    open fun onThrow(throwable: Throwable) {}
}
