/*
 * Process-wide registry of download tasks keyed by package name. download creates a task with its
 * own DownloadServiceApi on first use, or reuses the existing one, then attaches the listener and
 * starts it. pause also drops the entry from the map, stop keeps it, and finish removes it.
 */
package com.daltavia.module.apkcore.download

import android.util.Log
import com.daltavia.module.apkcore.data.DownloadData
import com.daltavia.module.apkcore.download.listener.DownloadProgressListener

class DownloadRepository {
    companion object {
        private const val TAG = "DownloadRepository"
        val instance by lazy { Holder.INSTANCE }
    }

    /**
     * Plain mutable map with no synchronization, shared by every caller of the singleton.
     */
    private val downloadTasks = mutableMapOf<String, DownloadTask>()

    object Holder {
        val INSTANCE = DownloadRepository()
    }

    fun download(data: DownloadData, listener: DownloadProgressListener) {
        // A second request for the same package adds its listener to the existing task instead of
        // creating a duplicate.
        var task = downloadTasks[data.packageName]
        if (task == null) {
            task = DownloadTask(DownloadServiceApi(data), data)
            downloadTasks[data.packageName] = task
        }
        task.addListener(listener)
        return task.start()
    }

    fun stop(packageName: String) {
        downloadTasks[packageName]?.stop()

        Log.i(TAG, "stop: 22222222222222222222")
    }

    fun stop(task: DownloadTask) {
        task.stop()
    }

    fun finish(task: DownloadTask) {
        downloadTasks.remove(task.getPackageName())
    }

    fun pause(packageName: String) {
        downloadTasks[packageName]?.pause()
        downloadTasks.remove(packageName)
    }

    fun pause(task: DownloadTask,) {
        task.pause()
    }

    fun getDownloadTask(packageName: String): DownloadTask? {
        return downloadTasks[packageName]
    }

    suspend fun stopAll() {
        downloadTasks.forEach {
            it.value.stop()
        }
    }

    fun pauseAll() {
        downloadTasks.forEach {
            it.value.pause()
        }
    }

    fun starAll() {
        downloadTasks.forEach {
            it.value.start()
        }
    }


    /**
     * Returns the live map itself, so callers see later additions and removals.
     */
    fun getDownloadMap(): Map<String, DownloadTask> {
        return downloadTasks
    }

}
